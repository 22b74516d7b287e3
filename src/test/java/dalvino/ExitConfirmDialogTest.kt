/*
 * A Robolectric test of ExitConfirmDialog's two buttons, each tried on its own dialog that shares
 * one counting ActionWrapper. No only dismisses, while Yes runs the action once and dismisses.
 */
package dalvino

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.media.ActionWrapper
import app.media.DialogType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExitConfirmDialogTest {

    @Test
    fun noOnlyClosesAndYesRunsTheActionAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var exits = 0
        // Each call builds and shows a new dialog over the same activity, so one button's result
        // cannot hide the other's.
        val confirm = { ExitConfirmDialog(activity, DialogType.INTER, ActionWrapper { exits++ }).apply { show() } }

        val refused = confirm()
        refused.binding.btnNo.performClick()
        val accepted = confirm()
        accepted.binding.btnYes.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A count of exactly one shows that only the Yes dialog ran the action.
        assertEquals(1, exits)
        assertFalse(refused.isShowing)
        assertFalse(accepted.isShowing)
    }
}
