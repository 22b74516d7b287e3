/*
 * Base for view-binding screens: onCreate builds the binding from the subclass's createBinding and
 * sets it as content. It then runs initViews, initData and initListeners in that order, and hides
 * the navigation bar in sticky immersive mode, which is reapplied whenever the window regains
 * focus. Shared helpers include a permission request, a yes/no discard dialog, one reusable
 * loading dialog and main-thread toasts. The permission request keeps one stored callback,
 * answered at once or from the result under request code 111.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui2.LoadingDialog
import com.dalvato.castto.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    /** The binding, as the screens call it. */
    fun binding(): B = binding

    /**
     * Only one pending permission callback is kept; a new requestPermission call replaces it even
     * if an earlier request has not answered yet.
     */
    var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Non-null only while a dialog made by setLoadingVisible(true) is current; hiding clears it.
     */
    var loadingDialog: LoadingDialog? = null


    companion object {
        const val NO_FLAGS: Int = 0
        /**
         * Lets content draw behind a transparent status bar; the translucent-status flag is
         * cleared before the colour is set because the system ignores statusBarColor while that
         * flag is on.
         */
        fun applyFullScreen(activity: FragmentActivity) {
            val window = activity.window
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            val newUiOptions = uiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.decorView.systemUiVisibility = newUiOptions
            clearTranslucentStatus(activity)
            window.statusBarColor = Color.TRANSPARENT
        }

        fun clearTranslucentStatus(activity: Activity) {
            val window = activity.window
            val params = window.attributes
            // ANDing with the inverted flag clears only that bit and keeps every other window
            // flag; reassigning attributes applies the change.
            params.flags = params.flags and android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            window.attributes = params
        }

    }

    open fun fullScreenImmersive(view: View) {
        // Assignment, not OR, so this replaces any earlier flags, such as the layout flags set by
        // applyFullScreen.
        view.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    open fun applyImmersiveMode(window: Window?) {
        window?.let {
            fullScreenImmersive(it.decorView)
        }
    }

    abstract fun createBinding(): B

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(null)
        binding = createBinding()
        setContentView(binding.root)
        initViews()
        initData()
        initListeners()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    abstract fun initViews()
    abstract fun initData()


    abstract fun initListeners()

    fun requestPermission(complete: (Boolean) -> Unit, vararg permissions: String) {
        permissionCallback = complete
        // An empty permission list passes all() and answers true at once, with no system prompt.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            complete(true)
        } else if (!permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            ActivityCompat.requestPermissions(this, arrayOf(*permissions), 111)
        }
    }

    val activityResultLauncher: ActivityResultHelper<Intent, ActivityResult> =
        ActivityResultHelper(this, ActivityResultContracts.StartActivityForResult())

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The outcome comes from rechecking each requested permission's current status, not from
        // grantResults; other request codes are ignored.
        if (requestCode == 111) {
            if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
                permissionCallback?.invoke(true)
            } else {
                permissionCallback?.invoke(false)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplied each time focus returns, for example after a dialog closes, so the
            // navigation bar stays hidden.
            applyImmersiveMode(window)
        }
    }

    fun showDiscardDialog(
        result: (Boolean) -> Unit,
    ) {
        // Cancelling the dialog without pressing a button calls result with neither value.
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.discard_edit))
            setNegativeButton(
                getString(R.string.cancel),
                NegativeClickListener(result)
            )
            setPositiveButton(
                getString(R.string.discard),
                PositiveClickListener(result)
            )
            create().show()
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        // BadTokenException, thrown when the activity's window is no longer valid, is swallowed,
        // so loading changes during teardown do nothing.
        try {
            if (isFinishing) {
                return
            }
            if (visible) {
                if (loadingDialog == null) {
                    val builder = LoadingDialog.Builder(this)
                    loadingDialog = LoadingDialog(builder.context, builder)
                    loadingDialog?.show()
                }
            } else loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                loadingDialog = null
            }
        } catch (e: WindowManager.BadTokenException) {
            // Ignore silently.
        }
    }

    fun showToast(msg: String?) {
        val context = this
        // The toast runs on the main dispatcher in lifecycleScope, so it is skipped if that scope
        // is cancelled first; null or empty messages show nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
