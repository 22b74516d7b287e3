/*
 * Loads every video, song and image the media provider lists once, off the main thread, into
 * entries, then filters that list by file name as the query changes. A tap stores the file as a
 * favourite on the IO dispatcher, reloads the favourites, then closes. Files without a path are
 * dropped while loading, and images get a zero duration.
 */
package com.dalvato.castto.tv.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.viewmodel2.CastViewModel
import app.viewmodel2.addFavoriteCoroutine
import com.dalvato.castto.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Finds the phone's videos, songs and photos by name; a tap adds the file to the favorites and
 * goes back to them.
 */
class SearchActivity : AppCompatActivity() {
    private val viewModel: CastViewModel by inject()

    /** One file: its path, duration and the favorites' type ("video", "audio", "image"). */
    class Entry(val path: String, val duration: Long, val type: String) {
        // The list shows and filters this name, so the folders in the path never match a query.
        override fun toString(): String = File(path).name
    }

    private val entries = ArrayList<Entry>()
    private lateinit var adapter: ArrayAdapter<Entry>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The adapter gets its own list, not entries, so clearing it in show never empties the
        // loaded files.
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        val list = findViewById<ListView>(R.id.list_result)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val entry = adapter.getItem(position) ?: return@setOnItemClickListener
            // The favorites reload once the file is stored, so their screen shows it on return.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { addFavoriteCoroutine(entry.path, viewModel, entry.duration, entry.type) }
                viewModel.loadFavorites()
                Toast.makeText(this@SearchActivity, R.string.added_to_favorite, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        val query = findViewById<EditText>(R.id.edt_query)
        query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Text typed before the load finishes filters an empty list; the load then reapplies
            // the current text.
            override fun afterTextChanged(s: Editable?) = show(s.toString())
        })
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                val media = viewModel.mediaProvider
                media.getVideosByBucket(null).mapNotNull { v -> v.path?.let { Entry(it, v.duration, "video") } } +
                    media.getAudiosByAlbum(null).mapNotNull { a -> a.path?.let { Entry(it, a.duration, "audio") } } +
                    media.getImagesByBucket(null).mapNotNull { i -> i.path?.let { Entry(it, 0, "image") } }
            }
            entries.addAll(found)
            // Reapplying the box's text here shows the files as soon as they arrive, matched to
            // whatever was typed meanwhile.
            show(query.text.toString())
        }
    }

    /** Lists the files whose name holds the query, ignoring case. */
    private fun show(query: String) {
        adapter.clear()
        // The query is trimmed first: " CAT " becomes "CAT" and matches "cat.mp4"; an empty box
        // lists every file.
        adapter.addAll(entries.filter { it.toString().contains(query.trim(), ignoreCase = true) })
    }
}
