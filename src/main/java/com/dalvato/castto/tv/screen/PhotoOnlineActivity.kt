/*
 * Searches photos online by a typed keyword and shows them in a grid that loads more as the user
 * scrolls. A tapped photo is cast to the connected device. Search-key presses reset the paging
 * fields and post a delayed message to searchHandler, which calls searchPhotos. Scrolling to the
 * end advances the paging and calls it again. openPhoto either opens ShowImageActivity or first
 * shows a device scan dialog.
 */
package com.dalvato.castto.tv.screen

import app.adapter.PhotoOnlineAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.media.MediaBaseActivity
import app.callback.IntentInitializer
import callbacks.PhotoDialogCallback
import callbacks.SearchPhotosRequest
import dalvino.ScanDevicesDialog
import com.dalvato.castto.tv.model.ImageModel
import app.binding.SearchListBinding
import insets.WindowInsetsHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import images.ImageItem
import utils.DeviceConnectHelper
import java.util.ArrayList

class PhotoOnlineActivity : MediaBaseActivity<SearchListBinding>() {
    override fun createBinding(): SearchListBinding {
        return SearchListBinding.inflate(LayoutInflater.from(this))
  }

  override fun initData() {
    adapter = PhotoOnlineAdapter(this, ArrayList())
    adapter.onItemClickListener = { photoOnline: ImageItem -> openPhoto(photoOnline) }
    (binding as SearchListBinding).rcvData.adapter = adapter
  }

  lateinit var adapter: PhotoOnlineAdapter
  override fun initListeners() {
    (binding as SearchListBinding).ivBack.setOnClickListener {
      onBackPressed()
    }
    (binding as SearchListBinding).ivCast.setOnClickListener { showCastDialog(true) }
    (binding as SearchListBinding).ivCleanSearch.setOnClickListener {
      (binding as SearchListBinding).edtSearch.setText("")
    }
    (binding as SearchListBinding).edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        (binding as SearchListBinding).ivCleanSearch.setVisibility(
          if (TextUtils.isEmpty(view?.text)) View.INVISIBLE else View.VISIBLE
        )
        // A new search restarts paging from offset 0 with a page size of 30.
        hasMore = true
        pageOffset = 0
        pageSize = 30
        // Removing any pending message before posting debounces the key. Pressing search twice
        // within 700 ms runs only one search, 700 ms after the last press.
        searchHandler.removeMessages(searchWhat)
        searchHandler.sendEmptyMessageDelayed(searchWhat, searchDelayMillis)
        return@OnEditorActionListener true
      }
      false
    })
    (binding as SearchListBinding).rcvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // GridLayoutManager is a LinearLayoutManager, so this cast gives access to
        // findLastCompletelyVisibleItemPosition.
        val layoutManager: LinearLayoutManager = recyclerView.layoutManager as GridLayoutManager
        if (hasMore && dy > 0) {
          // Load the next page once the last item is fully visible
          if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.items.size - 1) {
            // The offset advances by the current size, then the size doubles. From offset 0 and
            // size 30, the next request uses offset 30 and size 60, then offset 90 and size 120.
            pageOffset += pageSize
            pageSize += pageSize
            searchPhotos()
          }
        }
      }
    })
  }

  override fun initViews() {
    WindowInsetsHelper.applyInsets((binding as SearchListBinding).rootLayout, this)
    window.statusBarColor = Color.WHITE
  }

  var pageOffset = DEFAULT_INDEX
  val searchWhat: Int = 1
  val searchDelayMillis: Long = 700

  var hasMore = true
  val searchHandler = @SuppressLint("HandlerLeak") object : Handler() {
    override fun handleMessage(msg: Message) {
      if (msg.what == searchWhat) {
        // The offset is reset here as well, so each delayed search starts from the first page.
        pageOffset = DEFAULT_INDEX
        searchPhotos()
      }
    }
  }
  var pageSize = 30

  companion object {
    const val DEFAULT_INDEX = 0

    fun PhotoOnlineActivity.searchPhotos() {
      val key = (binding as SearchListBinding).edtSearch.text.toString()
      // An empty key sends no request; instead, it clears the list and shows the empty-state
      // image.
      if (TextUtils.isEmpty(key)) {
        adapter.clearItems()
        (binding as SearchListBinding).ivNoFile.setVisibility(View.VISIBLE)
        (binding as SearchListBinding).rcvData.setVisibility(View.INVISIBLE)
      } else {
        setLoadingVisible(true)
        // The request runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(
          Dispatchers.IO,
          block = SearchPhotosRequest(
            key,
            this@searchPhotos,
            null
          )
        )
      }
    }

    fun PhotoOnlineActivity.openPhoto(item: ImageItem) {
      // run yields Unit when a device is connected and null when not, and that decides below
      // whether to open the photo or ask for a device.
      var i: Unit? = viewModel.connectedDevice?.run {
        viewModel.currentPlaylistItem.postValue(null)
        viewModel.currentImage.postValue(ImageModel(item.url))
        val intent = Intent(this@openPhoto, ShowImageActivity::class.java)
        IntentInitializer.invoke(intent)
        // A negative request code means no result returns to onActivityResult, so this acts as a
        // plain start.
        startActivityForResult(intent, -1, null)
      }
      if (i == null) {
        // With no connected device, the scan dialog is shown, and PhotoDialogCallback is given
        // this activity and the photo as its onSuccess handler.
        DeviceConnectHelper.prepare(this)
        ScanDevicesDialog(this).apply {
          onSuccess = PhotoDialogCallback(this@openPhoto, item)
        }.show()
      }
    }
  }
}
