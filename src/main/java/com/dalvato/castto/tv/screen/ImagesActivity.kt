/*
 * Shows the device's images grouped by album, filters the current album by file name, and casts a
 * tapped image to a connected device. The view model loads albums into the popup's adapter, and
 * the first album, or one picked in the popup, is passed to loadImagesByBucket. Its results arrive
 * through the imageList observer, which fills both the grid adapter and allImages, the backing
 * list the search box filters. adapter, folderPopup and dirAlbumAdapter are lateinit, so initViews
 * must assign them before any listener or data callback touches them.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import app.adapter.DirectoryAdapter
import app.adapter.PhotoAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.util2.AnalyticsLogger
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.media.MediaBaseActivity
import app.ads.AdsState
import cast.MediaDownloader
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.ImageModel
import app.ui.BaseActivity
import app.binding.VideosBinding
import dalvino.DownloadingDialog
import dalvino.ScanDevicesDialog
import util.FileNameUtil
import utils.DeviceConnectHelper
import utils.StatusBarUtils
import app.media.picker.FileFunctionSheet
import app.callback.ImageItemActionHandler
import utils.UriUtils
import utils.ViewUtils
import java.util.Locale

class ImagesActivity : MediaBaseActivity<VideosBinding>() {
    lateinit var adapter: PhotoAdapter
    lateinit var folderPopup: ListPopupWindow
    lateinit var dirAlbumAdapter: DirectoryAdapter
    /**
     * Full, unfiltered image list of the current album; every search filters from here, so
     * clearing the search restores all of it.
     */
    private val allImages = ArrayList<ImageModel>()

    override fun createBinding(): VideosBinding {
        return VideosBinding.inflate(LayoutInflater.from(this))
    }

    fun onItemClickListener(imageModel: ImageModel) {
        // The recent entry is added before the connection check, so it is recorded even when the
        // scan dialog is shown instead of the viewer.
        imageModel.path?.let { viewModel.addRecent(it, 0, "image") }
        if (imageModel.path == null) return
        // The fallback runs when the inner let yields null, which is the case when connectedDevice
        // is null; onSuccess then calls this method again, so the image is cast once a device is
        // chosen.
        imageModel.path?.let {
            viewModel.connectedDevice?.let {
                with(viewModel) {
                    // postValue applies on a later main-thread pass, while value assignments take
                    // effect at once, before ShowImageActivity starts.
                    currentVideo.postValue(null)
                    currentImage.postValue(imageModel)
                    currentAudio.value = null
                    currentPlaylistItem.value = null
                    launchActivity<ShowImageActivity>()
                }
            }
        } ?: run {
            DeviceConnectHelper.prepare(this)
            ScanDevicesDialog(this).apply {
                onSuccess = {
                    onItemClickListener(imageModel)
                }
            }.show()
        }
        // Logged on every tap, whether the viewer opened or the scan dialog was shown.
        AnalyticsLogger.logEvent("Cast", "Image")
    }
    override fun initData() {
        // display directories
        viewModel.loadAlbums { list ->
            with(dirAlbumAdapter) {
                buckets.clear()
                buckets.addAll(list)
                notifyDataSetChanged()
                // Clearing the search text fires onTextChanged, which resets the search icon
                // before the new album's images arrive.
                binding.edtSearch.setText("")
                if (list.isNotEmpty()) {
                    // The first album is shown by default; an empty album list leaves the grid as
                    // it was.
                    viewModel.loadImagesByBucket(list[0])
                    binding.tvTitle.setText(list[0].title)
                }
            }
        }
        // display images
        viewModel.imageList.observe(this) { images ->

            adapter.clearItems()
            adapter.addItems(images)
            if (adapter.items.isNullOrEmpty()) {
                binding.layoutEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.layoutEmpty.setVisibility(View.GONE)
            }

            // allImages is refreshed so later searches cover the newly loaded album; text already
            // in the search box is not reapplied here.
            allImages.clear()
            allImages.addAll(images)
            if (adapter.items.isNullOrEmpty()) {
                binding.layoutEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.layoutEmpty.setVisibility(View.GONE)
            }

        }
    }

    override fun initListeners() {
        binding.imgBack.setOnClickListener { finish() }
        binding.tvTitle.setOnClickListener {
            folderPopup.show()
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Example: typing " Cat " trims and lowercases to "cat", which matches a file
                // named "MyCat.jpg" because its name is lowercased too; only the file name is
                // compared, not the folder path.
                val files = ArrayList<ImageModel>()
                // An empty query restores the whole album and shows the search icon; any other
                // text shows the close icon, which clears the query when tapped.
                if (TextUtils.isEmpty(s)) {
                    binding.imgSearch.setImageResource(R.drawable.ic_search_black)
                    files.addAll(allImages)
                } else {
                    binding.imgSearch.setImageResource(R.drawable.ic_close)
                    val filteredList = allImages.filter {
                        FileNameUtil.getFileName(it.path).lowercase(Locale.getDefault())
                            .contains(s.toString().trim().lowercase(Locale.getDefault()))
                    }
                    files.addAll(filteredList)
                }
                adapter.clearItems()
                adapter.addItems(files)
                if (adapter.items.isNullOrEmpty()) {
                    binding.layoutEmpty.setVisibility(View.VISIBLE)
                } else {
                    binding.layoutEmpty.setVisibility(View.GONE)
                }
            }
        })
        binding.imgSearch.setOnClickListener {
            binding.edtSearch.setText("")
        }
        binding.optionButton.setOnClickListener {
            // Checks the adapter's items, which are the filtered list, so a search with no matches
            // also shows the toast.
            if (adapter.items.isNullOrEmpty()) {
                Toast.makeText(this, resources.getText(R.string.there_are_no_images), Toast.LENGTH_SHORT).show()
            } else {
                SelectionActivity.startActivity<ImageModel, ImagesActivity>(this, "image")
            }
        }
        binding.premiumButton.setOnClickListener(app.clicklisteners.ActionClickListener(this, 5))
    }

    override fun initViews() {
        ViewUtils.setupUI(binding.root, this)
        BaseActivity.applyFullScreen(this@ImagesActivity)
        binding.layoutHeader.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // The second callback opens a FileFunctionSheet for the item; after the chosen action
        // runs, only that row is redrawn.
        adapter = PhotoAdapter(this, ArrayList(), ::onItemClickListener) { item, position ->
            FileFunctionSheet(item) {
                ImageItemActionHandler(this, item, position).onAction(it)
                adapter.notifyItemChanged(position)
            }.show(supportFragmentManager, FileFunctionSheet::class.java.name)
        }
        binding.recyclerView.adapter = adapter

        // The adapter starts from an empty list, so the empty layout shows until the first
        // imageList update.
        if (adapter.items.isNullOrEmpty()) {
            binding.layoutEmpty.setVisibility(View.VISIBLE)
        } else {
            binding.layoutEmpty.setVisibility(View.GONE)
        }
        // Tapping the empty view opens GalleryActivity and closes this screen.
        binding.layoutEmpty.setOnClickListener {
            launchActivity<GalleryActivity>()
            finish()
        }

       DownloadingDialog(this).requestWindowFeature(Window.FEATURE_NO_TITLE)
        // image shared from another app
        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let {
            val imageModel = ImageModel(UriUtils.getRealPathFromUri(this, it))
            imageModel.isSelected = true
            onItemClickListener(imageModel)
        }
        //popup
        dirAlbumAdapter = DirectoryAdapter(ArrayList(), "image")
        folderPopup = ListPopupWindow(this).apply {
            width = ListPopupWindow.MATCH_PARENT
            height = resources.getDimensionPixelSize(R.dimen._250sdp)
            anchorView = binding.tvTitle
            setAdapter(dirAlbumAdapter)
            isModal = true
            setDropDownGravity(Gravity.BOTTOM)
            // Picking an album reloads images for it; the grid refills through the imageList
            // observer.
            setOnItemClickListener { _, _, position, _ ->
                val bucket = dirAlbumAdapter.buckets[position]
                viewModel.loadImagesByBucket(bucket)
                binding.tvTitle.setText(bucket.title)
                folderPopup.dismiss()
            }
        }


        binding.marqueeText.apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // A limit of -1 repeats the marquee without end; isSelected must be true for the
            // marquee to scroll.
            marqueeRepeatLimit = -1
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            setHorizontallyScrolling(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A banner is requested only for non-premium users and only when the ad config allows ad
        // requests; premium users get the ad area hidden.
        if (!AdsState.isPremium()){
        if (AdConfigProvider.getInstance(this).canRequestAds()){
        val bannerAdConfig = BannerAdConfig().apply {
            setAdUnitId(getString(R.string.banner_all))
            adSize = BannerAdSize.Adaptive
        }
         AdManager.getInstance().loadBanner(this,findViewById<ViewGroup>(R.id.banner_all),findViewById<ViewGroup>(R.id.shimmer),bannerAdConfig)
        }
        }
        else{
            binding.layoutAds.setVisibility(View.GONE)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Media is closed and the downloader released when the activity is destroyed.
        viewModel.closeMedia {}
        MediaDownloader.release()
    }

    override fun onResume() {
        super.onResume()
        // Premium is checked again on every resume, so a premium state gained after onCreate hides
        // the ad area and the premium button.
        if (AdsState.isPremium()){
            binding.layoutAds.setVisibility(View.GONE)
        }
        binding.premiumButton.setVisibility(if (!AdsState.isPremium()) View.VISIBLE else View.GONE)
    }
}
