package app.ui.callbacks;

import events.ItemClickListener;

import fp.a0_2;

/**
 * Adapts progress and result events to one optional ItemClickListener.
 */
public final class ProgressListener implements hd.b_2, ek.b_2 {
    public final ItemClickListener callback;

    @Override
    public final void a(hd.a_2 progress) {
        ItemClickListener callback = this.callback;
        if (w.g_2.b(progress.e) == 1 && callback != null) {
            long total = progress.d;
            // A zero total is guarded against division. For example, 256 of 1024 bytes reports
            // 25.0.
            double percentage = (total == 0L ? 0.0 : (double) progress.f / total) * 100.0;
            callback.onResult(percentage);
        }
    }

    @Override
    public final void accept(Object result) {
        ItemClickListener callback = this.callback;
        if (((a0_2) result).a.f == 202 && callback != null) {
            callback.onResult(Boolean.valueOf(true));
        }
    }

    public ProgressListener(ItemClickListener callback) {
        this.callback = callback;
    }
}
