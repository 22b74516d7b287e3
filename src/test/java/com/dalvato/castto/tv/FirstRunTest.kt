package com.dalvato.castto.tv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A first run starts from the launcher, and after a language is chosen and the intro paged
 * through, passes the permission and premium offers and reaches the main screen; the next start
 * skips the language screen.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the activity the intent names as the host would, and lets its delays run. */
    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return activity
    }

    /** The screen the app started last, started as the host would. */
    private fun nextScreen(expected: String): Activity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected, intent?.component?.shortClassName?.substringAfterLast('.'))
        return start(intent)
    }

    private fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstRunReachesMain() {
        connectWifi(app)
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

        val language = nextScreen("LanguageActivity")
        language.findViewById<RecyclerView>(R.id.rcv_data).getChildAt(0).performClick()
        tap(language, R.id.iv_done)

        val intro = nextScreen("IntroActivity")
        tap(intro, R.id.btnNext)
        tap(intro, R.id.btnNext)
        tap(intro, R.id.btnStart)

        tap(nextScreen("PermissionActivity"), R.id.tv_continue)
        tap(nextScreen("PremiumActivity"), R.id.close_button)
        nextScreen("MainActivity")

        // The language is set now, so a second start goes from the splash straight to the intro.
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        nextScreen("IntroActivity")
    }
}
