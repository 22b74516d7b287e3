/*
 * Extends BaseListAdapter with radio rows. A row counts as selected when its language code equals
 * selectedLanguage, and that row gets both the checked radio and the visible tick. Both the row
 * and its radio get the same click listener.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRadioBinding
import app.language.LanguageModel
import base.BaseListAdapter

/**
 * The language list: one row per language, the chosen one (selectedLanguage, a code such as "en")
 * checked and ticked. Tapping a row only changes the choice; the screen saves it.
 */
class LanguageAdapter(context: Context, list: MutableList<LanguageModel>) :
    BaseListAdapter<LanguageModel, LanguageAdapter.LanguageViewHolder>(context, list) {

    /**
     * The screen sets this before binding; a null value matches no row.
     */
    var selectedLanguage: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(ItemRadioBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = items[position]
        val selected = model.language == selectedLanguage
        holder.binding.title.text = model.name
        holder.binding.radio.isChecked = selected
        // INVISIBLE rather than GONE keeps the tick's space, so titles line up whether or not a
        // row is selected.
        holder.binding.tick.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // Both targets share one listener, so tapping the radio does the same as tapping the row.
        val listener = LanguageClickListener(this, model)
        holder.binding.root.setOnClickListener(listener)
        holder.binding.radio.setOnClickListener(listener)
    }

    class LanguageViewHolder(val binding: ItemRadioBinding) : RecyclerView.ViewHolder(binding.root)
}
