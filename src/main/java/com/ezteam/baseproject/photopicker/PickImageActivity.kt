/*
 * Loads the phone's image albums into PickerViewModel on a background thread and shows one album's
 * photos in a three-column grid, with the picked photos in a horizontal strip. Three LiveData
 * values drive the screen: directories fills the album popup and selects the first album if none
 * is chosen, selectedDirectory refills the grid and title, and selectedPhotos refills the strip.
 * Taps in either list toggle a photo in selectedPhotos.
 */
package com.ezteam.baseproject.photopicker

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.click.screens.ClickListener
import app.click.screens.ClickListener2
import app.directory.Directory
import app.directory.ImageAdapter
import app.directory.DirectoryAdapter
import app.directory.ListPopupItemClickListener
import app.directory.Photo
import app.directory.PickerViewModel
import app.directory.loadImages
import app.ui.BaseActivity
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R

/**
 * Picks photos from the phone album by album: a tap on a photo picks or unpicks it, done returns
 * the picked photos (ClickListener case 1, at least maxCount of them), back closes
 * (ClickListener2 case 1), and the album title opens the album list.
 */
class PickImageActivity : BaseActivity<ViewBinding>() {
    lateinit var viewModel: PickerViewModel
    val directories = ArrayList<Directory>()
    lateinit var listPopupWindow: ListPopupWindow
    /**
     * A Lazy, not a delegated property: callers read maxCount.value, and a missing "max_count"
     * extra gives 1.
     */
    val maxCount = lazy { intent.getIntExtra("max_count", 1) }
    // Three photos a row; the picked strip marks its photos as picked
    private val photoAdapter by lazy { ImageAdapter(this, ArrayList(), 3, false) { photo -> togglePhoto(photo) } }
    val selectedAdapter by lazy { ImageAdapter(this, ArrayList(), 5, true) { photo -> togglePhoto(photo) } }

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_pick_image, null)
        // The inflated root is wrapped as a ViewBinding by SAM conversion; views are then found by
        // id rather than through generated fields.
        return ViewBinding { root }
    }

    override fun initViews() {
        // Scoped to this activity, so the view model and its lists outlive a configuration change.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[PickerViewModel::class.java]
        findViewById<RecyclerView>(R.id.rcv_photos).apply {
            layoutManager = GridLayoutManager(this@PickImageActivity, 3)
            adapter = photoAdapter
        }
        findViewById<RecyclerView>(R.id.rcv_selected).apply {
            layoutManager = LinearLayoutManager(this@PickImageActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectedAdapter
        }
        listPopupWindow = ListPopupWindow(this).apply {
            anchorView = findViewById(R.id.tv_album)
            setAdapter(DirectoryAdapter(Glide.with(this@PickImageActivity), directories))
            isModal = true
            setDropDownGravity(Gravity.BOTTOM)
            setOnItemClickListener(ListPopupItemClickListener(this@PickImageActivity))
        }
    }

    override fun initData() {
        viewModel.directories.observe(this) { list ->
            directories.clear()
            directories.addAll(list)
            // Only the first delivery with a non-empty list picks an album; later reloads keep the
            // user's choice.
            if (viewModel.selectedDirectory.value == null && list.isNotEmpty()) {
                viewModel.selectedDirectory.value = list[0]
            }
        }
        viewModel.selectedDirectory.observe(this) { directory ->
            findViewById<TextView>(R.id.tv_album).text = directory.name
            // Items in the album that aren't Photo are left out of the grid.
            photoAdapter.items = directory.images.filterIsInstance<Photo>().toMutableList()
            photoAdapter.notifyDataSetChanged()
        }
        viewModel.selectedPhotos.observe(this) { photos ->
            selectedAdapter.items = photos.toMutableList()
            selectedAdapter.notifyDataSetChanged()
        }
        Thread { loadImages(viewModel) }.start()
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.tv_album).setOnClickListener(app.ui.callbacks.ClickListener(this, 2))
        findViewById<TextView>(R.id.tv_done).setOnClickListener(ClickListener(this, 1))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickListener2(this, 1))
    }

    private fun togglePhoto(photo: Photo) {
        val picked = viewModel.selectedPhotos.value ?: ArrayList()
        // Photos match by path: with [a, b] picked, tapping b leaves [a], and tapping c then gives
        // [a, c]; a new photo goes to the end.
        if (!picked.removeAll { it.path == photo.path }) picked.add(photo)
        // Reassigning the same list still notifies observers, which refills the strip.
        viewModel.selectedPhotos.value = picked
    }
}
