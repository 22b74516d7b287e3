/*
 * Dismisses the AdManager's dialog, but only if it exists, is showing and its activity is not
 * destroyed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

public final class DismissDialogRunnable implements Runnable {

    public final AdManager manager;

    public final Context context;

    public DismissDialogRunnable(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        // context must be an Activity, or the cast throws. The isDestroyed check stops a dismiss
        // call on a window that is already gone.
        if (manager.dialog != null && manager.dialog.isShowing() && !((Activity) context).isDestroyed()) {
            manager.dialog.dismiss();
        }
    }
}
