/*
 * Forwards an RxJava value or error to an optional ItemClickListener, with the branch picked by
 * the mode given at construction. Mode 0 casts the value to FolderMetadata and passes it on, and
 * any other mode treats the value as a Throwable and reports false. A null callback makes both
 * branches do nothing.
 */
package app.callbacks2;

import io.reactivex.functions.Consumer;
import events.ItemClickListener;
import com.dropbox.core.v2.files.FolderMetadata;

public final class CallbackConsumer implements Consumer {
    public final int mode;
    public final ItemClickListener callback;

    public CallbackConsumer(ItemClickListener itemClickListener, int i) {
        this.mode = i;
        this.callback = itemClickListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                FolderMetadata result = (FolderMetadata) obj;
                ItemClickListener itemClickListener = this.callback;
                if (itemClickListener != null) {
                    itemClickListener.onResult(result);
                    return;
                }
                return;
            default:
                // The error itself is dropped, so the listener can't tell what failed.
                Throwable th = (Throwable) obj;
                ItemClickListener itemClickListener2 = this.callback;
                if (itemClickListener2 != null) {
                    itemClickListener2.onResult(false);
                    return;
                }
                return;
        }
    }
}
