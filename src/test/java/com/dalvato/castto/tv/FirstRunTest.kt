/*
 * Follows a fresh install from the launcher intent through the language choice, intro, permission
 * and premium screens to Main, checking German strings on the way, then launches again to check
 * that the saved language skips the choice. The locale is restored afterwards so the chosen
 * language stays within this test.
 */
package com.dalvato.castto.tv

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.await
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/**
 * A first run starts from the launcher, and after a language is chosen and the intro paged
 * through, passes the permission and premium offers and reaches the main screen; the intro, Main,
 * the menu and a list screen show that language. The next start skips the language screen.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured per test instance, before the language choice can change the default.
     */
    private val locale = Locale.getDefault()

    /**
     * Puts the default Locale back so German doesn't carry into other tests.
     */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** Starts the app from its launcher as the host would, and lets the splash's delays run. */
    private fun launch() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) }

    @Test
    fun firstRunReachesMain() {
        connectWifi(app)
        launch()

        val language = nextScreen("LanguageActivity")
        language.findViewById<RecyclerView>(R.id.rcv_data).getChildAt(3).performClick() // Deutsch
        tap(language, R.id.iv_done)

        val intro = nextScreen("IntroActivity")
        assertTrue(texts(intro.window.decorView).contains("Streame Fotos, Videos und Musik auf deinen Fernseher"))
        // Two Next taps move through the intro pages; Start leaves it.
        tap(intro, R.id.btnNext)
        tap(intro, R.id.btnNext)
        tap(intro, R.id.btnStart)

        tap(nextScreen("PermissionActivity"), R.id.tv_continue)
        tap(nextScreen("PremiumActivity"), R.id.close_button)
        val main = nextScreen("MainActivity")
        assertTrue(texts(main.window.decorView).containsAll(listOf("Auf einen Fernseher streamen", "Bilder")))
        tap(main, R.id.ic_menu)
        val menu = nextScreen("MenuActivity")
        assertTrue(texts(menu.window.decorView).containsAll(listOf("Letzte Dateien", "Sprache")))
        tap(menu, R.id.layout_playlist)
        val playlists = nextScreen("PlaylistActivity")
        // The playlists load asynchronously, so the empty-state text is awaited rather than
        // asserted.
        await { texts(playlists.window.decorView).takeIf { "Noch keine Playlists" in it } }

        // The language is set now, so a second start goes from the splash straight to the intro.
        launch()
        nextScreen("IntroActivity")
    }
}
