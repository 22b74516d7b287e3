/*
 * Serves two separate click cases chosen by type, with context and dialog typed as Any and cast
 * inside each branch. For type 0, context must be an AudioAdapter and dialog an AudioModel. For
 * any other type, context must be a PermissionActivity and dialog a Dialog, or the casts throw.
 */
package app.adapter

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.permission.PermissionActivity

class SwitchClickListener(
    val type: Int,
    val context: Any,
    val dialog: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: audio item click; otherwise opens the app settings from the permission dialog
        when (type) {
            0 -> {
                (context as AudioAdapter)
                    .onItemClickListener
                    .invoke(dialog as AudioModel)
            }
            else -> {
                AppOpenManager.g().d(PermissionActivity::class.java)
                // Opens the system app-details settings screen for this package. The activity
                // receives the outcome through its result callback with the request code given
                // below, and the dialog is closed after the launch.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data =
                    Uri.fromParts("package", (context as PermissionActivity).applicationContext.packageName, null)
                context.startActivityForResult(intent, 1117)
                (dialog as Dialog).dismiss()
            }
        }
    }
}
