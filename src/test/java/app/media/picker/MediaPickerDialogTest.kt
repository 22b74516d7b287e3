/*
 * Shows MediaPickerDialog over a Robolectric activity with two queued videos and the first marked
 * current. A tap on a row must make that video current both in the shared CastViewModel and in the
 * adapter. Close icons must then remove items until the dialog dismisses itself once the queue is
 * empty. Rows are reached through the RecyclerView after a forced layout. The main looper is
 * drained wherever the fragment manager has pending work.
 */
package app.media.picker

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.CastViewModel
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun row(dialog: MediaPickerDialog<*>, position: Int): RecyclerView.ViewHolder {
        val list = dialog.binding.recyclerView
        // Measuring and laying out the list by hand creates the row views, so
        // findViewHolderForAdapterPosition can return one; the !! fails at once if the row is
        // absent.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun tappedItemBecomesCurrentAndRemovingTheLastItemCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val first = VideoModel(name = "a.mp4", path = "/media/a.mp4")
        val second = VideoModel(name = "b.mp4", path = "/media/b.mp4")
        val dialog = MediaPickerDialog(listOf(first, second), "/media/a.mp4")
        dialog.show(activity.supportFragmentManager, "queue")
        idle()

        row(dialog, 1).itemView.performClick()
        assertEquals(second, GlobalContext.get().get<CastViewModel>().currentVideo.value)
        assertEquals("/media/b.mp4", dialog.adapter().currentPath)

        // With no item playing, a close icon takes its item out of the queue
        dialog.adapter().currentPath = ""
        row(dialog, 0).itemView.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(listOf(second), dialog.items)
        // The count label follows the list size, one item here.
        assertEquals("1", dialog.binding.countText.text.toString())

        row(dialog, 0).itemView.findViewById<View>(R.id.iv_close).performClick()
        // Dismissal goes through the fragment manager, so the looper must run before isAdded turns
        // false.
        idle()
        assertFalse(dialog.isAdded)
    }
}
