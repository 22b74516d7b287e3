/*
 * A base RecyclerView adapter that holds a mutable row list and a LayoutInflater for the given
 * context. Subclasses create and bind the holders; the base counts the rows and replaces them.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list adapters: the rows (T) and an inflater for the holders (VH). The adapter
 * keeps its own copy of the list it is given.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(context: Context, list: List<T>) :
    RecyclerView.Adapter<VH>() {

    @JvmField
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    @JvmField
    var items: MutableList<T> = ArrayList(list)

    override fun getItemCount(): Int = items.size

    // Drops every row and redraws the list
    fun clearItems() {
        items.clear()
        // Redraws everything, because no per-row change is reported.
        notifyDataSetChanged()
    }

    // Appends rows and redraws the list
    fun addItems(list: Collection<T>) {
        items.addAll(list)
        notifyDataSetChanged()
    }
}
