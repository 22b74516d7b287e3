/*
 * Click handler that opens this app's system details page in Settings and then dismisses the
 * dialog.
 */
package app.callback

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.screen.MainActivity

class SettingsClickListener(
    private val mainActivity: MainActivity, private val requestCode: Int, private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        AppOpenManager.g()!!.d(MainActivity::class.java)
        val intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // The settings screen uses this package:<app package name> URI to know which app to show.
        val uri: Uri = Uri.fromParts(
            "package", mainActivity.applicationContext.packageName, null
        )
        intent.data = uri
        // requestCode lets MainActivity match the result when the user returns from Settings.
        mainActivity.startActivityForResult(intent, requestCode)
        dialog.dismiss()
    }
}
