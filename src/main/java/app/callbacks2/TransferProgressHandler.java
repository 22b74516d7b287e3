package app.callbacks2;

import app.listeners.ItemClickListener;
import b8.f0_2;
import w.g_2;

public final class TransferProgressHandler implements ek.b_2, hd.b_2 {
    public final int mode;
    public final ItemClickListener callback;

    public TransferProgressHandler(ItemClickListener itemClickListener, int i) {
        this.mode = i;
        this.callback = itemClickListener;
    }

    @Override
    public final void a(hd.a_2 progress) {
        ItemClickListener itemClickListener = this.callback;
        // Only progress updates whose state maps to 1 through g_2.b reach the callback.
        if (g_2.b(progress.e) == 1 && itemClickListener != null) {
            long transferred = progress.f;
            long total = progress.d;
            // The percent is sent as a double. For example, 512 of 2048 gives 25.0. A zero total
            // gives 0.0 rather than dividing by zero.
            itemClickListener.onResult(((total == 0 ? 0.0d : (double) transferred / total) * 100.0d));
        }
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 forwards the metadata. Other modes report false for an error. A null callback
        // drops both.
        switch (this.mode) {
            case 0:
                f0_2 metadata = (f0_2) obj;
                ItemClickListener itemClickListener = this.callback;
                if (itemClickListener != null) {
                    itemClickListener.onResult(metadata);
                    return;
                }
                return;
            default:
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
