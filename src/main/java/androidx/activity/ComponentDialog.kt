/*
 * A Dialog that carries its own LifecycleRegistry and OnBackPressedDispatcher, so lifecycle
 * observers and back callbacks can attach to a dialog as they would to an activity. Back presses
 * go into the dispatcher. On API 33 and above, onCreate also hands the platform back-invoked
 * dispatcher to it. onCreate reports ON_CREATE, onStart reports ON_RESUME and onStop reports
 * ON_DESTROY. onStop then drops the registry, so any later use builds a fresh one.
 */
package androidx.activity

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import org.jetbrains.annotations.NotNull

open class ComponentDialog(@NotNull context: Context, themeResId: Int) : Dialog(context, themeResId), LifecycleOwner, OnBackPressedDispatcherOwner {
    /**
     * Null until first use and again after onStop; each reader creates and stores a new registry
     * when it finds null.
     */
    @JvmField
    var c: LifecycleRegistry? = null
    @NotNull
    final override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher(g_2(this, 0))
    @NotNull
    final override fun getLifecycle(): Lifecycle {
        var lifecycle = c
        if (lifecycle == null) {
            lifecycle = LifecycleRegistry(this)
            c = lifecycle
        }
        return lifecycle!!
    }

    companion object {
        /**
         * Static route to Dialog's own onBackPressed, bypassing the dispatcher override below.
         */
        @JvmStatic
        fun a(dialog: ComponentDialog) {
            dialog.callSuperOnBackPressed()
        }
    }

    @CallSuper
    final override fun onBackPressed() { onBackPressedDispatcher.b() }
    /**
     * The platform dispatcher is stored in the dispatcher's e field before c() is called, and only
     * after super.onCreate has run.
     */
    @CallSuper public override fun onCreate(bundle: Bundle?) { super.onCreate(bundle); if (Build.VERSION.SDK_INT >= 33) { val dispatcher = onBackPressedDispatcher; dispatcher.e = onBackInvokedDispatcher; dispatcher.c() }
        var lifecycle = c
        if (lifecycle == null) { lifecycle = LifecycleRegistry(this); c = lifecycle }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE) }

    @CallSuper public override fun onStart() { super.onStart(); var lifecycle = c
        if (lifecycle == null) { lifecycle = LifecycleRegistry(this); c = lifecycle }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }

    @CallSuper public override fun onStop() { var lifecycle = c
        if (lifecycle == null) { lifecycle = LifecycleRegistry(this); c = lifecycle }
        // Clearing c after ON_DESTROY means a reopened dialog starts from a new registry rather
        // than a destroyed one.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY); c = null; super.onStop() }

    private fun callSuperOnBackPressed() { super.onBackPressed() }
}
