/*
 * Reaches MenuActivity through MainActivity's menu button and checks where each row leads. It
 * checks that a high rating removes the rate row. It also checks how a language chosen in
 * LanguageActivity is stored and shown on later screens. Choosing a language changes the default
 * Locale for the whole JVM, so the default is saved when the test instance is built and restored
 * after each test. The chosen language is read back from Preferences under "language_config".
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.texts
import app.viewmodel2.await
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.picker.RatingDialog
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.Preferences
import java.util.Locale

/** The menu, reached from the main screen, and the language chosen from its settings row. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, before any test changes the default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun onWifi() = connectWifi(app)

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Each call starts a new MainActivity, so the menu is built from the current preferences and
     * locale.
     */
    private fun menu(): MenuActivity {
        tap(start<MainActivity>(), R.id.ic_menu)
        return nextScreen("MenuActivity") as MenuActivity
    }

    @Test
    fun rowsReachTheirScreensAndRatingHidesTheRateRow() {
        val menu = menu()
        val reached = listOf(R.id.layout_playlist, R.id.layout_recent, R.id.layout_favorite, R.id.layout_premium, R.id.layout_setting).map {
            tap(menu, it)
            // The simple class name of the activity the row started.
            shadowOf(app).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(listOf("PlaylistActivity", "RecentActivity", "FavoriteActivity", "PremiumActivity", "LanguageActivity"), reached)

        // More apps leaves the app for the store's page.
        tap(menu, R.id.layout_more_app)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)
        // Nothing in the test environment handles the store link, so the intent is only checked,
        // not followed.
        assertNull(app.packageManager.resolveActivity(store, 0))

        // A high rating asks for Play's review; the menu stays, and from now on has no rate row.
        tap(menu, R.id.layout_rate)
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        dialog.binding.ratingBar.rating = 5f
        dialog.binding.rateButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("rated", false))
        assertFalse(menu.isFinishing)
        // A newly started menu is checked, since it is built after rated was stored.
        val again = start<MenuActivity>()
        assertEquals(View.GONE, again.findViewById<View>(R.id.layout_rate).visibility)
        // The other rows stay shown, so only the rate row is gone.
        assertTrue(again.findViewById<View>(R.id.layout_playlist).isShown)

        tap(menu, R.id.ic_back)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun languageFromSettingsIsStoredAppliedAndLeadsBackToMain() {
        // As after the first run, where English was chosen.
        app.getSharedPreferences("dataCastTV", 0).edit().putBoolean("lang", true).commit()
        Preferences.sharedPreferences.edit().putString("language_config", "en").commit()
        val menu = menu()
        tap(menu, R.id.layout_setting)
        val language = nextScreen("LanguageActivity") as LanguageActivity
        // The back arrow is visible when the language screen is reached from the menu's settings
        // row.
        assertEquals(View.VISIBLE, language.binding.ivBack.visibility)

        // Rows are picked by child index, so this depends on the list order: English at 0, Español
        // at 1.
        language.findViewById<RecyclerView>(R.id.rcv_data).getChildAt(1).performClick() // Español
        tap(language, R.id.iv_done)

        // Done stores the language code, finishes the language screen, and starts MainActivity.
        assertEquals("es", Preferences.sharedPreferences.getString("language_config", null))
        assertTrue(language.isFinishing)
        val main = nextScreen("MainActivity")
        // Both the new activity's configuration and the JVM default locale are Spanish, which is
        // why restoreLocale runs after each test.
        assertEquals("es", main.resources.configuration.locales[0].language)
        assertEquals("es", Locale.getDefault().language)
        // Main, the menu and a list screen show their texts in Spanish
        assertTrue(texts(main.window.decorView).containsAll(listOf("Transmitir a un televisor", "Imágenes")))
        val spanish = menu()
        assertTrue(texts(spanish.window.decorView).containsAll(listOf("Archivos recientes", "Idioma")))
        tap(spanish, R.id.layout_playlist)
        val playlists = nextScreen("PlaylistActivity")
        // The playlist screen fills its empty-state text later, so the check waits for it.
        await { texts(playlists.window.decorView).takeIf { "Aún no hay listas de reproducción" in it } }

        // English chosen again brings the English texts back
        tap(spanish, R.id.layout_setting)
        val again = nextScreen("LanguageActivity")
        // Row 0 is English.
        again.findViewById<RecyclerView>(R.id.rcv_data).getChildAt(0).performClick()
        tap(again, R.id.iv_done)
        assertTrue(texts(nextScreen("MainActivity").window.decorView).containsAll(listOf("Cast to a TV", "Images")))
        assertTrue(texts(menu().window.decorView).containsAll(listOf("Recent files", "Language")))
    }
}
