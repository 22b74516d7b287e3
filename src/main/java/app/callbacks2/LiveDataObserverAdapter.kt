/*
 * Adapts LiveData changes either to a plain callback or to the file manager's selection mode,
 * picked by type. For types 0, 1 and 2, target must be a one-argument function, and it receives
 * the value as is. Any other type treats target as FileManagerActivity and value as a
 * selection-mode flag.
 */
package app.callbacks2

import android.view.View
import androidx.lifecycle.Observer
import app.binding.FileManagerBinding
import app.ui.ViewVisibility
import com.cloud.filecloudmanager.activity.fileManager.FileManagerActivity

class LiveDataObserverAdapter(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(value)
            }

            1 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(value)
            }

            2 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(value)
            }

            else -> {
                val fileManagerActivity = target as FileManagerActivity
                // A null or non-Boolean value throws here.
                val it = value as Boolean
                // true swaps the default header for the selection header and shows the selection
                // actions; false reverses all three.
                if (it) {
                    ViewVisibility.hide((fileManagerActivity.binding as FileManagerBinding).defaultHeader)
                    ViewVisibility.show((fileManagerActivity.binding as FileManagerBinding).selectionHeader)
                    (fileManagerActivity.binding as FileManagerBinding).selectionActions.setVisibility(View.VISIBLE)
                } else {
                    ViewVisibility.show((fileManagerActivity.binding as FileManagerBinding).defaultHeader)
                    ViewVisibility.hide((fileManagerActivity.binding as FileManagerBinding).selectionHeader)
                    (fileManagerActivity.binding as FileManagerBinding).selectionActions.setVisibility(View.GONE)
                }
                // Leaving selection mode also drops every selected path, clears select-all and
                // refreshes the adapter, so the next selection starts empty.
                if (!it) {
                    fileManagerActivity.selectedPaths.clear()
                    fileManagerActivity.updateSelectAll(false)
                    fileManagerActivity.adapter.refresh()
                }
            }
        }
    }
}
