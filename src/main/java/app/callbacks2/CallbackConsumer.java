package app.callbacks2;

import ek.b_2;
import events.ItemClickListener;
import b8.v_2;

public final class CallbackConsumer implements b_2 {
    public final int mode;
    public final ItemClickListener callback;

    public CallbackConsumer(ItemClickListener itemClickListener, int i) {
        this.mode = i;
        this.callback = itemClickListener;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 forwards a success value. Any other mode treats the value as an error and reports
        // false. A null callback drops both.
        switch (this.mode) {
            case 0:
                v_2 result = (v_2) obj;
                ItemClickListener itemClickListener = this.callback;
                if (itemClickListener != null) {
                    itemClickListener.onResult(result);
                    return;
                }
                return;
            default:
                // The throwable itself is not passed on.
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
