/*
 * Forwards the chosen popup menu item's id to the callback and always reports the click as
 * handled.
 */
package ui

import android.view.MenuItem
import android.widget.PopupMenu
import events.ItemClickListener

class MenuItemClickListener(@JvmField val callback: ItemClickListener<in Any>?) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        callback?.onResult(item.itemId)
        return true
    }
}
