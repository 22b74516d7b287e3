/*
 * A Robolectric test that each tutorial screen closes through either its got-it button or its back
 * arrow. The mirroring tutorial is reached through MirroringActivity's tutorial icon; the cast
 * tutorial is started directly.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.widget.TextView

/** The tutorials: each a single page, closed by its back or "got it" button. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tutorialsOpenAndClose() {
        connectWifi(app)
        val mirroring = start<MirroringActivity>()
        tap(mirroring, R.id.ic_tutorial)
        val tutorial = nextScreen("TutorialMirroringActivity")
        // The got-it button shows the got_it string.
        assertEquals(app.getString(R.string.got_it), tutorial.findViewById<TextView>(R.id.button_got_it).text.toString())
        tap(tutorial, R.id.button_got_it)
        assertTrue(tutorial.isFinishing)
        // The first tutorial is already finishing, so a second one is opened to try the back
        // arrow.
        tap(mirroring, R.id.ic_tutorial)
        val again = nextScreen("TutorialMirroringActivity")
        tap(again, R.id.iv_back)
        assertTrue(again.isFinishing)

        // Nothing in the app opens the cast tutorial; started as it would be, it closes the same ways.
        val cast = start<TutorialCastActivity>()
        tap(cast, R.id.button_got_it)
        assertTrue(cast.isFinishing)
        val castAgain = start<TutorialCastActivity>()
        tap(castAgain, R.id.iv_back)
        assertTrue(castAgain.isFinishing)
    }
}
