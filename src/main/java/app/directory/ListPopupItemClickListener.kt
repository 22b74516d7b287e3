/*
 * Handles a tap in the directory popup. The tapped position indexes activity.directories, so the
 * popup's rows must keep that list's order. That directory is posted as the selection, then the
 * popup closes.
 */
package app.directory

import android.view.View
import android.widget.AdapterView
import com.ezteam.baseproject.photopicker.PickImageActivity

class ListPopupItemClickListener (val activity: PickImageActivity)   : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.selectedDirectory.postValue(activity.directories[position])
        activity.listPopupWindow.dismiss()
    }

}
