/*
 * Handles a tap on a language row. It stores that row's language as the adapter's
 * selectedLanguage, then redraws every row so the selection marker moves.
 */
package app.adapter

import android.view.View
import app.language.LanguageModel

class LanguageClickListener(adapter: LanguageAdapter, languageModel: LanguageModel) :
    View.OnClickListener {

    val adapter: LanguageAdapter
    val languageModel: LanguageModel

    init {
        this.adapter = adapter
        this.languageModel = languageModel
    }

    override fun onClick(v: View) {
        val language = languageModel.language
        adapter.selectedLanguage = language
        adapter.notifyDataSetChanged()
    }
}
