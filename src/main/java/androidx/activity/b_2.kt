package androidx.activity

import android.util.Log

import com.applovin.exoplayer2.ui.d_2
import com.appsflyer.internal.AFa1cSDK
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.SplashActivity

import app.ads.AdManager

import messaging.IntentDispatcher
import scheduling.DeferredAction

class b_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
) : Runnable {

    /**
     * Runs one of several unrelated actions chosen by c; any c outside 0..5 takes the default
     * branch.
     */
    override fun run() {
        when (c) {
            0 -> { (d as ComponentActivity).invalidateOptionsMenu(); return }
            1 -> { d_2.a(d as d_2?); return }
            2 -> { AFa1cSDK.d(d as AFa1cSDK?); return }
            3 -> {
                val wrapper = d as IntentDispatcher.Request
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${wrapper.intent.action} Releasing WakeLock.")
                // Completes the request with a null result after the timeout warning.
                wrapper.resultSource.trySetResult(null)
                return
            }

            4 -> {
                val suite = d as com.ironsource.mediationsdk.testSuite.a_2
                val view = suite.c
                if (view != null) {
                    view.removeAllViews()
                }
                // If a yields no activity, only the child views are cleared.
                val activity = suite.a.get()
                if (activity != null) {
                    val container = activity.container
                    if (container != null) {
                        container.removeView(suite.c)
                    }
                }
                // Dropping c makes a repeat run skip both removals.
                suite.c = null
                return
            }

            5 -> {
                val splash = d as SplashActivity
                AdManager.getInstance().requestInterstitial(splash, splash.getString(R.string.inter_splash), splash.adCallback)
                return
            }

            else -> { DeferredAction.Dispatch.run(d as DeferredAction?); return }
        }
    }
}

/**
 * A splash step run later (once consent is gathered): kind 6 moves on to the next screen, the
 * language screen until a language was picked, then the intro. It stands beside b_2, which holds
 * the splash's other deferred step (kind 5), and comes in with it and the splash.
 */
class ActivityRunnable(
    private val activity: SplashActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // 6 is the only kind the splash's callers post.
        if (kind == 6) {
            activity.launchNextScreen(activity)
        }
    }
}
