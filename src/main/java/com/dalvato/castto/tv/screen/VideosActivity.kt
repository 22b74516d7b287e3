/*
 * Lists the device's videos grouped into albums, filters them by file name as the user types, and
 * casts a tapped video. If no device is connected, it opens a device scan first. initViews builds
 * the video adapter, the album popup and the marquee, and handles a video shared from another app.
 * initData fills the album popup and loads the first album's videos, which arrive through
 * viewModel.videos into both the adapter and videoList. It also mirrors the cast play state on the
 * control bar. The bucket callback and the observers use the lateinit adapter and dirAlbumAdapter,
 * so both must be assigned in initViews before those callbacks run.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.adapter.DirectoryAdapter
import app.adapter.VideoAdapter
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.util2.AnalyticsLogger
import app.media.MediaBaseActivity
import dalvino.DownloadingDialog
import dalvino.ScanDevicesDialog
import app.click.ViewClickListener
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.NavClickListener
import com.connectsdk.service.capability.MediaControl
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.Bucket
import com.dalvato.castto.tv.model.VideoModel
import app.ui.BaseActivity
import app.binding.VideosBinding
import util.FileNameUtil
import utils.DeviceConnectHelper
import utils.StatusBarUtils
import app.callback.VideosAlbumItemClickListener
import app.callback.VideoMenuListener
import app.ads.AdsState
import cast.MediaDownloader
import app.click.screens.ClickListener
import app.click.screens.ScreenClickListener
import app.media.picker.FileFunctionSheet
import app.media.picker.ViewClickAdapter
import utils.ViewUtils
import utils.UriUtils
import com.dalvato.castto.tv.screen.PlayStateCallback
import java.util.Locale

class VideosActivity : MediaBaseActivity<VideosBinding>() {
    /**
     * Set by the last Playing or Paused state; a Finished state leaves it unchanged.
     */
    var isPlaying = false
    lateinit var adapter : VideoAdapter
    var dirPopup: ListPopupWindow? = null
    /**
     * The full, unfiltered list from the latest viewModel.videos emission. The search watcher
     * filters this copy, not the adapter's items, so clearing the query brings back every video.
     */
    private var videoList: ArrayList<VideoModel> = ArrayList()
    lateinit var dirAlbumAdapter : DirectoryAdapter
    override fun createBinding(): VideosBinding {
        return VideosBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Records a video with a path as recent. If a device is connected, it publishes the video as
     * the current one and opens PlayVideoActivity. Otherwise it shows a scan dialog and retries
     * the same video after a successful connection.
     */
    fun onItemClickListener(video: VideoModel) {
        video.path?.let {path ->
            viewModel.addRecent(path,video.duration.toLong(), "video")
        }
        // A video without a path stops here, so it is neither cast nor logged.
        if (video.path == null) return
        if (viewModel.connectedDevice!=null && video.path!=null) {
            // Current audio and image are cleared so the video is the only current media item.
            viewModel.currentAudio.postValue(null)
            viewModel.currentImage.postValue(null)
            viewModel.currentVideo.postValue(video)
            val intent = Intent(this@VideosActivity, PlayVideoActivity::class.java)
            startActivityForResult(intent, -1)
        } else {
            DeviceConnectHelper.prepare(this@VideosActivity)
            val dialog = ScanDevicesDialog(this)
            // Calls this method again, so once the scan connects, the second call takes the
            // connected branch.
            dialog.onSuccess = { onItemClickListener(video) }
            dialog.show()
        }
        AnalyticsLogger.logEvent("Cast","Video")
    }

    override fun initData() {
        // When buckets arrive, the popup contents are replaced and the search text is cleared. The
        // first bucket's videos are then loaded and its title shown. An empty bucket list keeps
        // the previous title and videos.
        viewModel.loadVideoBuckets({ bucketList: List<Bucket> ->
            dirAlbumAdapter.buckets.clear()
            dirAlbumAdapter.buckets.addAll(bucketList)
            dirAlbumAdapter.notifyDataSetChanged()
            // Clearing the text fires onTextChanged, which refills the adapter from videoList with
            // no filter.
            binding().edtSearch.setText("")
            if (bucketList.isNotEmpty()) {
                val bucket = bucketList[0]
                viewModel.loadVideosByBucket(bucket)
                binding().tvTitle.text = bucketList[0].title
            }
        })
        // Each emission replaces the adapter items. For example, 5 videos hide layoutEmpty, while
        // 0 videos show it.
        viewModel.videos.observe(
            this,
            Observer { list ->
                adapter.clearItems()
                adapter.addItems(list)
                if (adapter.items.isNullOrEmpty()) {
                    binding().layoutEmpty.visibility = View.VISIBLE
                } else {
                    binding().layoutEmpty.visibility = View.GONE
                }

                // Kept in step with each emission so later searches filter the newest album.
                videoList.clear()
                videoList.addAll(list)
                if (adapter.items.isNullOrEmpty()) {
                    binding().layoutEmpty.visibility = View.VISIBLE
                } else {
                    binding().layoutEmpty.visibility = View.GONE
                }
            })
        viewModel.playState.observe(
            this,
            Observer { playStateStatus: MediaControl.PlayStateStatus? ->
                when (playStateStatus) {
                    MediaControl.PlayStateStatus.Playing -> {
                        isPlaying = true
                        binding().imgPlayPause.setImageResource(R.drawable.ic_pause_cast)
                    }
                    MediaControl.PlayStateStatus.Paused -> {
                        isPlaying = false
                        binding().imgPlayPause.setImageResource(R.drawable.ic_play_cast)
                    }
                    // Finished only hides the control bar; the icon and isPlaying keep their last
                    // values.
                    MediaControl.PlayStateStatus.Finished -> {
                        binding().layoutControl.visibility = View.GONE
                    }
                     else ->{}
                }
            })
    }

    override fun initListeners() {

        binding.premiumButton.setOnClickListener(ActivityClickListener(this, 10))
        // Rebuilds the adapter on every keystroke from videoList.
        binding().edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val arrayList: ArrayList<VideoModel> = ArrayList()
                // An empty query shows every video with the search icon. Any other text switches
                // the icon to close and filters.
                if (TextUtils.isEmpty(sequence)) {
                    binding().imgSearch.setImageResource(R.drawable.ic_search_black)
                    arrayList.addAll(videoList)
                } else {
                    binding().imgSearch.setImageResource(R.drawable.ic_close)
                    val videoSearchArrayList: ArrayList<VideoModel> = ArrayList()
                    for (videoModel in videoList) {
                        // Case-insensitive match on the trimmed query. For example, if getFileName
                        // returns "Holiday.mp4" and the query is " HOL ", then "hol" is found in
                        // "holiday.mp4" and the video stays.
                        if (FileNameUtil.getFileName(videoModel.path).lowercase(Locale.getDefault())
                                .contains(sequence.toString().trim().lowercase(Locale.getDefault()))
                        ) {
                            videoSearchArrayList.add(videoModel)
                        }
                    }
                    arrayList.addAll(videoSearchArrayList)
                }
                adapter.clearItems()
                adapter.addItems(arrayList)
                if (adapter.items.isNullOrEmpty()) {
                    binding().layoutEmpty.visibility = View.VISIBLE
                } else {
                    binding().layoutEmpty.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.imgSearch.setOnClickListener(NavClickListener(this, 10))
        binding.tvTitle.setOnClickListener(ClickListener(this, 10))
        // Does nothing when mediaControl is null.
        binding.imgStop.setOnClickListener { viewModel.mediaControl?.stop(null) }
        binding.imgPlayPause.setOnClickListener(app.ui.callbacks.ClickListener(this, 12))
        binding.layoutControl.setOnClickListener(ScreenClickListener(this, 7))
        binding.imgBack.setOnClickListener(app.click.screens.ClickListener2(this, 11))
        binding.optionButton.setOnClickListener(ViewClickListener(this, 4))
    }


    override fun initViews() {
        ViewUtils.setupUI(binding.root, this)
        BaseActivity.applyFullScreen(this)
        binding().layoutHeader.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // The first lambda casts a tapped video. The second opens the file menu sheet with the
        // video and its position for VideoMenuListener.
        adapter = VideoAdapter(this, ArrayList(), { video -> onItemClickListener(video) }) { videoModel: VideoModel,i:Int ->
            FileFunctionSheet(videoModel,VideoMenuListener(this,videoModel,i)).show(
                supportFragmentManager, FileFunctionSheet::class.java.name
            )
        }

        binding.recyclerView.setAdapter(adapter)
        binding().tvTitle.text = resources.getString(R.string.videos)
        // The adapter was just created from an empty list, so the empty layout shows until the
        // first videos arrive.
        if (adapter.items.isNullOrEmpty()) {
            binding().layoutEmpty.visibility = View.VISIBLE
        } else {
            binding().layoutEmpty.visibility = View.GONE
        }

        binding().layoutEmpty.setOnClickListener(ViewClickAdapter(this, 5))
        DownloadingDialog(this).requestWindowFeature(1)


        // A video shared from another app is cast right away
        val fromSocial: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
        // A shared stream is resolved to a file path, marked selected, and sent through the same
        // cast flow as a tap.
        if (fromSocial != null) {
            val videoModel = VideoModel(this, UriUtils.getRealPathFromUri(this, fromSocial))
            videoModel.isSelected = true
            onItemClickListener(videoModel)
        }
        val dirAlbumArrayList: ArrayList<Bucket> = ArrayList()
        // Starts empty; the loadVideoBuckets callback in initData fills it.
        dirAlbumAdapter = DirectoryAdapter(dirAlbumArrayList, "video")
        // Album picker anchored below the title
        val popup = ListPopupWindow(this)
        popup.width = ListPopupWindow.MATCH_PARENT
        // The height is fixed rather than wrapped, so long album lists scroll inside the popup.
        popup.height = resources.getDimensionPixelSize(R.dimen._250sdp)
        popup.anchorView = binding.tvTitle
        popup.setAdapter(dirAlbumAdapter)
        popup.isModal = true
        popup.setDropDownGravity(Gravity.BOTTOM)
        // Choosing an album is handled by VideosAlbumItemClickListener, which receives this
        // activity.
        popup.setOnItemClickListener(VideosAlbumItemClickListener(this))
        dirPopup = popup

        // A marquee only scrolls while the view is single-line, selected and focusable. A repeat
        // limit of -1 makes it scroll indefinitely.
        binding.marqueeText.setSingleLine(true)
        binding.marqueeText.ellipsize=(TextUtils.TruncateAt.MARQUEE)
        binding.marqueeText.marqueeRepeatLimit=(-1)
        binding.marqueeText.isSelected=(true)
        binding.marqueeText.isFocusable=(true)
        binding.marqueeText.isFocusableInTouchMode=(true)
        binding.marqueeText.setHorizontallyScrolling(true)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The banner loads only for non-premium users when AdConfigProvider allows ad requests.
        // Premium users have the ad container hidden instead.
        if (!AdsState.isPremium()) {
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                BannerAdConfig().apply {
                    setAdUnitId(getString(R.string.banner_all))
                    adSize = BannerAdSize.Adaptive
                    AdManager.getInstance().loadBanner(
                        this@VideosActivity,
                        findViewById(R.id.banner_all),
                        findViewById(R.id.shimmer),
                        this
                    )
                }
            }
        } else {
            binding().layoutAds.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending task and releases MediaDownloader when the screen is destroyed.
        pendingTask?.cancel()
        MediaDownloader.release()
    }

    override fun onResume() {
        super.onResume()
        // Asks the connected device for its current play state, handing the answer to a
        // PlayStateCallback built on viewModel.
        viewModel.mediaControl?.getPlayState(PlayStateCallback(viewModel))
        // Premium status is rechecked on each resume, so premium gained while away hides the ads
        // and the premium button.
        if (AdsState.isPremium()) {
            binding().layoutAds.visibility = View.GONE
        }
        binding.premiumButton.visibility = if (AdsState.isPremium()) View.GONE else View.VISIBLE
    }

}
