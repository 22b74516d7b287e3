/*
 * A transparent-background, cancelable dialog that shows the connection animation and starts a
 * ConnectionAnimTimer on itself when it is created.
 */
package dalvino

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import app.binding.DownloadingDialogBinding

class DownloadingDialog(context: Context) : AlertDialog(context) {
    lateinit var binding: DownloadingDialogBinding
    /**
     * The animation step, 0 to 2, which the timer reads and advances on each tick.
     */
    var state = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        binding = DownloadingDialogBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        // Started after the binding is assigned, because onTick reads the binding's views.
        ConnectionAnimTimer(this).start()
    }
}
