package ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import f.StartForResultContract
import androidx.viewbinding.ViewBinding

/**
 * Base activity that inflates a view binding and keeps the window in immersive full screen.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    private val activityLauncher = ActivityResultHelper(this, StartForResultContract())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved view or fragment state is
        // handed back to the framework.
        super.onCreate(null)
        val viewBinding: B = createBinding()
        // The binding is assigned before the init hooks run, so subclasses may use it in all
        // three.
        this.binding = viewBinding
        setContentView(viewBinding.root)

        // White status bar drawn by the window
        val window = window
        // The status bar colour only shows with this flag set and translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.WHITE

        // Initialize components
        initPresenter()
        initViews()
        initListeners()
    }

    /**
     * Called at the end of onCreate(Bundle), before initViews().
     */
    abstract fun initPresenter()

    /**
     * Called at the end of onCreate(Bundle), after initPresenter().
     */
    abstract fun initViews()

    /**
     * Called at the end of onCreate(Bundle), after initViews().
     */
    abstract fun initListeners()

    /**
     * This is final so subclasses cannot drop it. Immersive mode is reapplied every time the
     * window regains focus.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window?.let { fullScreenImmersive(it.decorView) }
        }
    }

    /** Hides the navigation bar in sticky immersive mode and uses dark status bar icons. */
    open fun fullScreenImmersive(view: View) {
        // A light status bar gives dark icons, which stay readable on the white bar set in
        // onCreate.
        view.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    /**
     * Inflates the view binding; called first in onCreate(Bundle).
     */
    abstract fun createBinding(): B

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    fun showMessage(message: String?) {
        // The message is posted to the UI thread, so callers may be on any thread.
        runOnUiThread(j1.DispatchRunnable(1, message, this))
    }

}
