/*
 * When the dialog it is attached to is dismissed, the main screen's ad container becomes visible
 * again.
 */
package app.callback

import android.content.DialogInterface
import android.view.View
import com.dalvato.castto.tv.screen.MainActivity

class MainDismissListener(
    private val mainActivity: MainActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {
        mainActivity.binding.frAds.visibility = View.VISIBLE
    }

}
