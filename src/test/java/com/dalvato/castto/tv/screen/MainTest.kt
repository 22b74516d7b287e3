/*
 * Exercises MainActivity's entries, its media permission request, and its rating and exit flows,
 * with Wi-Fi connected before each test. Each tap is checked by reading the intent the app started
 * right after it. Analytics events are read back from the log. Exits are caught by exitStatus, so
 * a test can go on after the app quits. Rating state is checked through the "data" shared
 * preferences: "counts" after leaving, "rated" after a rating.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.events
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.media.picker.RatingDialog
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import dialogs.PickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** The main screen: its entries, the media permission, the rate dialog and leaving the app. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The three media permissions MainActivity is expected to request together, in this order,
     * when a media entry is tapped without them.
     */
    private val media = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
    )

    @Before
    fun onWifi() = connectWifi(app)

    /** Runs block and gives the status the app exited with (null if it did not): the app's
     *  exitProcess would end the test's JVM, so it is stopped where it would exit. */
    private fun exitStatus(block: () -> Unit): Int? {
        // A local exception type lets the catch tell this exit apart from any other
        // SecurityException.
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Every other permission check passes, so only exits are stopped while the manager is
             * installed.
             */
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        return try {
            block()
            null
        } catch (e: Exit) {
            e.status
        } finally {
            // Removed in finally, so later code and tests run without it even if block throws
            // something else.
            System.setSecurityManager(null)
        }
    }

    private fun rate(dialog: RatingDialog, stars: Float) {
        // Setting the bar and then clicking rate acts as a user choosing stars; idling runs what
        // the click posted.
        dialog.binding.ratingBar.rating = stars
        dialog.binding.rateButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun categoriesOpenTheirScreensAndLogTheirEvents() {
        // Media access was allowed, with the storage write the lists ask for too.
        shadowOf(app).grantPermissions(*media, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Permissions are granted before start, so the taps open screens instead of asking.
        val main = start<MainActivity>()

        val opened = listOf(
            R.id.images, R.id.videos, R.id.audios, R.id.drive, R.id.you_tobe, R.id.image_online,
            R.id.ctr_mirror, R.id.ctr_cast, R.id.ic_menu, R.id.ic_premium
        ).map { id ->
            tap(main, id)
            // Each tap starts one activity, and reading it at once pairs that intent with the id
            // just tapped.
            val intent = shadowOf(app).nextStartedActivity
            // A "from" extra, when present, is added in parentheses, e.g. PremiumActivity(web), to
            // tell apart entries that open the same screen.
            intent.component!!.shortClassName.substringAfterLast('.') + (intent.getStringExtra("from")?.let { "($it)" } ?: "")
        }

        assertEquals(
            listOf(
                "ImagesActivity", "VideosActivity", "AudioActivity", "AuthAccountActivity", "WebMediaActivity",
                "PhotoOnlineActivity", "PremiumActivity(web)", "PremiumActivity(cast)", "MenuActivity", "PremiumActivity"
            ),
            opened
        )
        // Only Main_OnCreate from the start and the six media entries log an App__ event; mirror,
        // cast, menu and premium add none. Events keep their logging order.
        assertEquals(
            listOf("Main_OnCreate", "Main_Image", "Main_Video", "Main_Audio", "Main_Drive", "Main_Youtube", "Main_Image_Online"),
            events().filter { it.startsWith("App__") }.map { it.removePrefix("App__") }
        )
    }

    @Test
    fun deniedMediaAccessShowsTheDialogWhoseAllowOpensTheAppSettings() {
        val main = start<MainActivity>()
        tap(main, R.id.images)
        // Without granted permissions, the images tap requests them instead of opening a screen.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(media.toList(), asked.requestedPermissions.toList())

        // The user refuses.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        // The refusal shows the dialog and hides the ad frame while it is up.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, main.binding.frAds.visibility)

        dialog.findViewById<View>(R.id.tv_allow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Allow starts the app's details settings for a result, with this package as data; the
        // dialog then closes and the ad frame returns.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        assertEquals(1117, settings.requestCode)
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, main.binding.frAds.visibility)
    }

    @Test
    fun backOffersTheRateDialogThenExitsAndNextTimeExitsAtOnce() {
        val main = start<MainActivity>()
        // The first back shows the rating dialog instead of exiting, so no status is caught.
        assertNull(exitStatus { main.onBackPressed() })
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(dialog.isShowing)

        // Later closes the app with status 0 and finishes the activity; counts then reads 2.
        assertEquals(0, exitStatus { dialog.binding.laterButton.performClick() })
        assertTrue(main.isFinishing)
        assertEquals(2, app.getSharedPreferences("data", 0).getInt("counts", 0))

        // The next time the app is left, it closes without asking.
        val again = start<MainActivity>()
        assertEquals(0, exitStatus { again.onBackPressed() })
        // The latest dialog is still the earlier one, proving that no new rate dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertTrue(again.isFinishing)
    }

    @Test
    fun lowRatingIsThankedAndHighRatingAsksForTheStoreReview() {
        val main = start<MainActivity>()
        tap(main, R.id.rate_layout)
        // Two stars opens the picker dialog fragment and a thank-you toast, but leaves rated
        // false.
        rate(ShadowDialog.getLatestDialog() as RatingDialog, 2f)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(PickerDialogFragment::class.java.name))
        assertEquals(app.getString(R.string.Thank_for_your_rate), ShadowToast.getTextOfLatestToast())
        assertFalse(app.getSharedPreferences("data", 0).getBoolean("rated", false))

        tap(main, R.id.rate_layout)
        // Five stars sets rated and goes to the review flow; rated from the rate row, the activity
        // does not finish.
        rate(ShadowDialog.getLatestDialog() as RatingDialog, 5f)
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("rated", false))
        // Play's review flow (here with no Play Store to answer it) ends and the app goes on.
        assertNotNull(main.reviewManager)
        assertFalse(main.isFinishing)

        // Having rated, the user leaves with no dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Comparing the count of shown dialogs before and after proves that back opened none once
        // the user had rated.
        assertEquals(0, exitStatus { main.onBackPressed() })
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun highRatingOnTheWayOutClosesTheAppOnceTheReviewFlowEnds() {
        val main = start<MainActivity>()
        // Back only shows the dialog here, so it is called outside exitStatus.
        main.onBackPressed()
        // A five-star rating from the dialog that back opened ends in an exit with status 0 once
        // the review flow completes.
        assertEquals(0, exitStatus { rate(ShadowDialog.getLatestDialog() as RatingDialog, 5f) })
        assertTrue(main.isFinishing)
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("rated", false))
    }
}
