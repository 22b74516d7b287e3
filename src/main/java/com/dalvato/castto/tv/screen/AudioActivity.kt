/*
 * Lists the device's audio files one folder ("bucket") at a time and casts the chosen file to a
 * connected device. initData loads the folder list into the popup adapter and selects the first
 * folder. The audioList observer then fills both the list adapter and the allAudios snapshot, and
 * the search watcher filters that snapshot by file name. Tapping a file either hands the folder's
 * list to PlayQueue and opens PlayAudioActivity, or, with no device connected, opens a scan dialog
 * and retries after a successful connection. initData uses the adapters built in initViews, so
 * initViews must run first.
 */
package com.dalvato.castto.tv.screen

import app.adapter.AudioAdapter
import app.adapter.DirectoryAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.util2.AnalyticsLogger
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
import androidx.appcompat.widget.ListPopupWindow
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.ui.BaseActivity
import androidx.viewbinding.ViewBinding
import app.callback.AudioMenuListener
import app.callback.AudioAlbumClickListener
import dalvino.DownloadingDialog
import dalvino.ScanDevicesDialog
import cast.MediaDownloader
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.NavClickListener
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.Bucket
import app.binding.VideosBinding
import util.FileNameUtil
import utils.DeviceConnectHelper
import utils.StatusBarUtils
import app.media.MediaBaseActivity
import app.media.picker.FileFunctionSheet
import app.ads.AdsState
import queue.PlayQueue
import app.click.screens.ClickListener
import app.click.screens.ClickListener2
import utils.UriUtils
import utils.ViewUtils
import java.util.Locale

class AudioActivity : MediaBaseActivity<VideosBinding>() {


    companion object {

        const val DEFAULT_POSITION: Int = 0

        /**
         * Every view access in this class goes through this cast, which throws ClassCastException
         * if binding is not a VideosBinding.
         */
        fun getBinding(activity: AudioActivity) = activity.binding as VideosBinding
    }

    /**
     * Created in initViews with an empty list; it shows either the whole folder or the current
     * search result.
     */
    lateinit var adapter: AudioAdapter
    lateinit var dirAlbumAdapter: DirectoryAdapter
    lateinit var dirPopupWindow: ListPopupWindow
    /**
     * Holds the unfiltered list of the current folder, so every search keystroke filters from the
     * full set and clearing the query restores it.
     */
    private val allAudios = ArrayList<AudioModel>()

    override fun initData() {
        viewModel.loadBuckets { list ->
            dirAlbumAdapter.buckets.clear()
            dirAlbumAdapter.buckets.addAll(list)
            dirAlbumAdapter.notifyDataSetChanged()
            // If the search watcher is attached, clearing the text runs its empty-query branch,
            // which refills the adapter from allAudios before the new folder's list arrives.
            getBinding(this).edtSearch.setText("")
            if (list.isNotEmpty()) {
                // Only the first folder is opened automatically. An empty folder list leaves the
                // title and the list as they were.
                viewModel.getAudioListOfBucket(list[0])
                getBinding(this).tvTitle.text = (list[0].title)
            }
        }
        viewModel.audioList.observe(this) { list ->
            adapter.clearItems()
            adapter.addItems(list)
            if (adapter.items.isNullOrEmpty()) {
                getBinding(this).layoutEmpty.visibility = View.VISIBLE
            } else {
                getBinding(this).layoutEmpty.visibility = View.GONE
            }
            // The snapshot is replaced after the adapter so that later searches run against this
            // folder.
            allAudios.clear()
            allAudios.addAll(list)
            if (adapter.items.isNullOrEmpty()) {
                getBinding(this).layoutEmpty.visibility = View.VISIBLE
            } else {
                getBinding(this).layoutEmpty.visibility = View.GONE
            }
        }
    }

    override fun initListeners() {
        getBinding(this).premiumButton.setOnClickListener(ActionClickListener(this, 4))
        getBinding(this).tvTitle.setOnClickListener(ActivityClickListener(this, 3))
        getBinding(this).imgBack.setOnClickListener(NavClickListener(this, 4))
        getBinding(this).edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // Each change rebuilds the result from allAudios, so filters never stack. For example,
            // typing "so" and then "son" filters the full list twice, not the previous result. A
            // null or empty query shows everything and restores the search icon.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

                val filteredAudios = ArrayList<AudioModel>()
                if (android.text.TextUtils.isEmpty(charSequence)) {
                    getBinding(this@AudioActivity).imgSearch.setImageResource(R.drawable.ic_search_black)
                    filteredAudios.addAll(allAudios)
                } else {
                    getBinding(this@AudioActivity).imgSearch.setImageResource(R.drawable.ic_close)
                    val filteredViewAudios = ArrayList<AudioModel>()
                    for (audio in allAudios) {
                        // Matching is on the file name only, lowercased with the default locale.
                        // The query is trimmed and lowercased the same way, so matching ignores
                        // case. For "Song.mp3", both "song" and "Song" match.
                        if (FileNameUtil.getFileName(audio.path).lowercase(Locale.getDefault())
                                .contains(charSequence.toString().trim().lowercase(Locale.getDefault()))
                        ) {
                            filteredViewAudios.add(audio)
                        }
                    }
                    filteredAudios.addAll(filteredViewAudios)
                }

                // The empty-state layout follows the filtered result, so a query with no matches
                // shows it.
                adapter.clearItems()
                adapter.addItems(filteredAudios)
                if (adapter.items.isNullOrEmpty()) {
                    getBinding(this@AudioActivity).layoutEmpty.visibility = View.VISIBLE
                } else {
                    getBinding(this@AudioActivity).layoutEmpty.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        getBinding(this).imgSearch.setOnClickListener(ClickListener(this, 4))
        getBinding(this).optionButton.setOnClickListener(ClickListener2(this, 4))

    }

    override fun initViews() {

        ViewUtils.setupUI(getBinding(this).rootLayout, this)

        BaseActivity.applyFullScreen(this)
        // The activity is drawn full screen, so the header is pushed down by the status bar height
        // to keep its content below the bar.
        getBinding(this).layoutHeader.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // Row taps go to onItemClickListener and the row menu goes to onItemFuncClickListener.
        adapter = AudioAdapter(this, ArrayList(), ::onItemClickListener, ::onItemFuncClickListener)
        getBinding(this).recyclerView.adapter = adapter
        getBinding(this).recyclerView.adapter = adapter
        getBinding(this).tvTitle.text = resources.getString(R.string.audio)
        if (adapter.items.isNullOrEmpty()) {
            getBinding(this).layoutEmpty.visibility = View.VISIBLE
        } else {
            getBinding(this).layoutEmpty.visibility = View.GONE
        }
        getBinding(this).layoutEmpty.setOnClickListener(app.ui.callbacks.ClickListener(this, 5))
        val dialogDownloadingBinding = DownloadingDialog(this)

        dialogDownloadingBinding.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val intent = intent
        // When launched with a shared stream, the file's resolved path is treated like a tapped
        // item, so it is cast at once or the scan dialog opens.
        val uri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
        if (uri != null) {
            onItemClickListener(AudioModel(this, UriUtils.getRealPathFromUri(this, uri)))
        }
        val directories = ArrayList<Bucket>()
        dirAlbumAdapter = DirectoryAdapter(directories,"audio")
        // The folder picker drops down under the title at full width and a fixed height, and it is
        // modal. The chosen folder is handled by AudioAlbumClickListener.
        val listPopup = ListPopupWindow(this)
        listPopup.width =
            ViewGroup.LayoutParams.FILL_PARENT

        listPopup.height = resources.getDimensionPixelSize(R.dimen._250sdp)
        listPopup.anchorView =
            getBinding(this).tvTitle
        listPopup.setAdapter(dirAlbumAdapter)
        listPopup.isModal = true
        listPopup.setDropDownGravity(Gravity.BOTTOM)
        listPopup.setOnItemClickListener(AudioAlbumClickListener(this))

        dirPopupWindow = listPopup

            // A marquee scrolls only on a single selected, focusable line. A repeat limit of -1
            // makes it scroll indefinitely.
            getBinding(this).marqueeText.isSingleLine = true
            getBinding(this).marqueeText.ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
            getBinding(this).marqueeText.marqueeRepeatLimit = -1
            getBinding(this).marqueeText.isSelected = true
            getBinding(this).marqueeText.isFocusable = true
            getBinding(this).marqueeText.isFocusableInTouchMode = true
            getBinding(this).marqueeText.setHorizontallyScrolling(true)

    }


    /**
     * A launch hook that leaves the intent unchanged. It is applied to the PlayAudioActivity
     * intent just before that activity starts.
     */
    private object LaunchIntentConfigurer : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
        }
    }


    /**
     * With a null path nothing else happens, and no analytics event is logged. Otherwise the file
     * is recorded as recent on every call, including the retry after connecting.
     */
    fun onItemClickListener(audioModel: AudioModel) {
        audioModel.path?.let { viewModel.addRecent(it, audioModel.duration, "audio") }
        if (audioModel.path == null) return
        viewModel.connectedDevice?.let {
            if (audioModel.path != null) {
                // Clearing the current image and video leaves audio as the only active media.
                viewModel.currentImage.postValue(null)
                viewModel.currentVideo.postValue(null)
                viewModel.currentAudio.postValue(audioModel)
            

            viewModel.apply {
                currentImage.postValue(null)
                currentVideo.postValue(null)
                currentAudio.postValue(audioModel)
                videoQueue.value = null
            }

            // The queue is the whole folder list from the view model, not the filtered search
            // result. This throws if audioList has no value yet.
            val current = viewModel.audioList.value!!
            // This is the tapped file's position in the folder. For example, with paths a, b and
            // c, tapping b gives 1. A file that is not in the folder, such as a shared stream,
            // gives -1.
            val indexInQueue = current.indexOfFirst { it.path == audioModel.path }
            PlayQueue.setQueue(indexInQueue, current)
            viewModel.audioQueue.value = current
            val launchIntentConfigurer: (Intent) -> Unit = LaunchIntentConfigurer
            val intent = Intent(this, PlayAudioActivity::class.java)

                launchIntentConfigurer.invoke(intent)
                // In Android a negative request code starts the activity without expecting a
                // result.
                startActivityForResult(intent, -1, null)
            } else null
        } ?: run {
            // With no connected device the scan dialog opens, and a successful connection calls
            // this method again with the same file.
            DeviceConnectHelper.prepare(this)
            ScanDevicesDialog(this).apply {
                onSuccess = {
                    onItemClickListener(audioModel)
                }
                show()
            }
        }


        // Logged once per call with a non-null path, whether or not a device was connected.
        AnalyticsLogger.logEvent(
            "Cast",
            "Audio"
        )

    }

    private fun onItemFuncClickListener(audioModel: AudioModel, position: Int) {
        // The position is passed on so the menu actions know which row they apply to.
        val fileSheet = FileFunctionSheet(audioModel, AudioMenuListener(this, audioModel, position))
        fileSheet.show(supportFragmentManager, FileFunctionSheet::class.java.name)
    }


    override fun createBinding(): VideosBinding {
        return VideosBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A banner is requested only for non-premium users when ad requests are allowed. Otherwise
        // the ad area stays as laid out, and for premium users it is hidden.
        if (!AdsState.isPremium()) {
            if (AdConfigProvider.getInstance(this)
                    .canRequestAds()
            ) {
                val bannerAdConfig = BannerAdConfig()
                bannerAdConfig.setAdUnitId(getString(R.string.banner_all))
                bannerAdConfig.adSize = BannerAdSize.Adaptive
                val adManager = AdManager.getInstance()
                adManager.loadBanner(
                    this,
                    findViewById<ViewGroup>(R.id.banner_all),
                    findViewById<ViewGroup>(R.id.shimmer),
                    bannerAdConfig
                )
            }
        } else {
            getBinding(this).layoutAds.visibility = View.GONE
        }
    }

    /**
     * super.onDestroy() runs before the cast file's server is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including when the activity is recreated.
        MediaDownloader.release()
    }

    override fun onResume() {
        super.onResume()
        // Premium state is checked again on each resume, so a purchase made elsewhere hides the
        // ads and the premium button on return. The ad layout is never shown again here.
        if (AdsState.isPremium()) {
            getBinding(this).layoutAds.visibility = View.GONE
        }
        getBinding(this).premiumButton.visibility = if (!AdsState.isPremium()) View.VISIBLE else View.GONE
    }



}
