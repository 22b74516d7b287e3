/*
 * A Robolectric test of CreatePlaylistDialog's save button. An empty name sets an error on the
 * field, calls no callback and keeps the dialog open. A padded name reaches onSaveCallback trimmed
 * and closes the dialog.
 */
package dalvino

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreatePlaylistDialogTest {

    @Test
    fun emptyNameIsRefusedAndGoodNameIsSavedTrimmed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val saved = mutableListOf<String>()
        val dialog = CreatePlaylistDialog("Create playlist")
        dialog.onSaveCallback = { saved += it }
        dialog.show(activity.supportFragmentManager, "create")
        // show commits its fragment transaction asynchronously; idling runs it, so the binding
        // exists before it is used.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.tvSave.performClick()
        assertNotNull(dialog.binding.edtName.error)
        assertTrue(saved.isEmpty())
        assertTrue(dialog.isAdded)

        dialog.binding.edtName.setText("  Road  ")
        dialog.binding.tvSave.performClick()
        // Idling lets the dismissal's transaction finish before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Road"), saved)
        assertNull(activity.supportFragmentManager.findFragmentByTag("create"))
    }
}
