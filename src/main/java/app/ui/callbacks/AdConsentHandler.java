/*
 * Serves as one callback object for three listener interfaces: a dialog button click, a boolean
 * notice through e, and a failed consent-info update. A click always dismisses the dialog,
 * whatever kind holds. A true flag sets y8.k.a and then calls y8.k.a(), while a false one does
 * nothing. A failure is only logged.
 */
package app.ui.callbacks;

import android.util.Log;

import com.cloud.filecloudmanager.cloud.googleDrive.GoogleDriverActivity;
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity;

import app.click.screens.DialogDescriptor;

public final class AdConsentHandler implements DialogDescriptor.Builder.OnButtonClickListener, com.facebook.internal.l_2.a_2, cd.c_2.a_2 {
    public final int kind;

    public AdConsentHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogDescriptor dialog) {
        switch (kind) {
            case 0:
                int state = GoogleDriverActivity.DEFAULT_STATE;
                dialog.dismiss();
                return;
            default:
                int state2 = OneDriveActivity.DEFAULT_STATE;
                dialog.dismiss();
        }
    }

    @Override
    public final void e(boolean enabled) {
        if (enabled) {
            y8.k.a.set(true);
            y8.k.a();
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(cd.e_2 error) {
        Log.w("AD_HANDLER", error.a + ": " + error.b);
    }
}
