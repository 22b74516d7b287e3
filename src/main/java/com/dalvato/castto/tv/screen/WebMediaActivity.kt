/*
 * An in-app browser that watches page loads and gathers video URLs the user can cast to a TV.
 * Videos reach the shared videoList in two ways. shouldInterceptRequest adds any request whose
 * file extension maps to a video MIME type, and on YouTube pages a FetchVideosCoroutine is started
 * on the IO dispatcher. The WebView callbacks, that coroutine and the UI reach the list from
 * different threads, so every access in this file locks on the list itself. The list is emptied
 * when a page starts and when the YouTube page URL changes. A picked video is either played on the
 * connected device or preceded by a device scan.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import actions.FetchVideosCoroutine
import app.callback.IntentInitializer
import app.callback.VideoActionListener
import dalvino.DownloadingDialog
import dalvino.ExitConfirmDialog
import dalvino.ScanDevicesDialog
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel
import app.binding.WebMediaBinding
import video.VideoInfo
import app.media.picker.SelectDialog
import util.FileNameUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.ActionWrapper
import app.media.DialogType
import app.media.MediaBaseActivity
import utils.DeviceConnectHelper
import utils.StatusBarUtils

class WebMediaActivity : MediaBaseActivity<WebMediaBinding>() {
    /**
     * This list is touched from the WebView's request thread, from background fetches and from the
     * UI, so hold its lock for every read or write.
     */
    val videoList = ArrayList<VideoModel>()
    /**
     * This is the last YouTube page URL seen by onLoadResource. It starts empty, so the first
     * YouTube page always triggers a fetch.
     */
    private var mCurrentUrl: String = ""

    override fun createBinding(): WebMediaBinding =
        WebMediaBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        applyFullScreen(this)
        binding.rootLayout.setPadding(
            0, StatusBarUtils.getStatusBarHeight(this),
            0,
            0
        )
        // Back, forward and the video list stay disabled until onPageFinished first sets them from
        // the WebView's state.
        binding.buttonBack.isEnabled = false
        binding.buttonForward.isEnabled = false
        DownloadingDialog(this).requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.buttonListVideo.isEnabled = false
    }

    override fun initListeners() {
        binding.icBack.setOnClickListener { finish() }
        binding.buttonBack.setOnClickListener { binding.webView.goBack() }
        binding.buttonForward.setOnClickListener { binding.webView.goForward() }
        binding.buttonHome.setOnClickListener { binding.webView.loadUrl("https://youtube.com") }
        binding.buttonReload.setOnClickListener { binding.webView.reload() }
        binding.buttonListVideo.setOnClickListener {
            // A copy taken under the lock gives the dialog a fixed list while the page may keep
            // adding to the original.
            val videos = synchronized(videoList) { ArrayList(videoList) }
            if (videos.isEmpty()) {
                showToast(getString(R.string.you_haven_t_selected_songs_to_play))
            } else {
                val selectVideoDialog =
                    SelectDialog.newInstance(videos, "Found")
                selectVideoDialog.setVideoSelectedCallback(VideoSelectedAction(this))
                selectVideoDialog.show(supportFragmentManager, "video_select_dialog")
            }
        }
        binding.icCast.setOnClickListener({ showCastDialog(true)
        })
        binding.edtUrl.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled and consumed. Any other action
                // returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val edtUrl = binding.edtUrl.text
                    if (edtUrl != null) {
                        var url = edtUrl.toString()
                        if (!edtUrl.startsWith("https://")) {
                            url = "https://google.com/search?q=${Uri.encode(edtUrl.toString())}"
                        }
                        val newUrl = URLUtil.isValidUrl(url)
                        if (newUrl) {
                            binding.webView.loadUrl(url)
                        }
                    }
                    return true
                }
                return false
            }
        })
        binding.edtUrl.addTextChangedListener(EmptyTextWatcher())
        binding.buttonClear.setOnClickListener { binding.edtUrl.text?.clear() }
    }

    override fun initData() {
        // JavaScript and DOM storage are enabled so pages that depend on them can run. The wide
        // viewport with overview mode fits desktop-width pages to the screen.
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        binding.webView.webViewClient = MediaWebViewClient()
        binding.webView.loadUrl("https://youtube.com")
    }

    override fun onBackPressed() {
        // Back walks the page history first. Only at the start of the history does the exit
        // confirmation appear, and its action finishes the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            ExitConfirmDialog(
                this,
                DialogType.INTER,
                ActionWrapper{finish()}
            ).show()
        }
    }

    private inner class MediaWebViewClient : WebViewClient() {

        /**
         * This runs off the main thread for each resource request. The request is only observed
         * and then passed on to default handling unchanged.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val url = request!!.url.toString()
            // The extension is read from the URL text with any query string removed. So
            // ".../clip.mp4?x=1" gives "mp4", then "video/mp4", and is added, while a URL without
            // a known video extension is skipped.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            Log.e("Web URL", url)
            if (mime != null && mime.startsWith("video/")) {
                Log.e("Video File", url)
                addVideo(this@WebMediaActivity, url)
            }
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Each new page start shows its URL in the address bar and drops the videos collected on
         * the previous page.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.edtUrl.setText(url.toString())
            // Clear ALl:
            synchronized(videoList) { videoList.clear() }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.edtUrl.setText(url.toString())
            // After each load, the back and forward states mirror the WebView history. The video
            // list button stays enabled from the first finished page on.
            binding.buttonBack.isEnabled = binding.webView.canGoBack()
            binding.buttonForward.isEnabled = binding.webView.canGoForward()
            binding.buttonListVideo.isEnabled = true
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            val currentUrl = view?.url ?: return

            if (currentUrl.contains("youtube.com") && currentUrl != "m.youtube.com") {
                // view.url is the shown page rather than the loading resource, so the many
                // resource loads of one page share it. The first load on ".../watch?v=A" clears
                // the list and fetches, later loads on that URL skip the fetch, and moving to
                // "?v=B" fetches again.
                if (currentUrl != mCurrentUrl) {
                    synchronized(videoList) { videoList.clear() }
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = FetchVideosCoroutine(currentUrl, this@WebMediaActivity)
                    )
                }
                mCurrentUrl = currentUrl
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    companion object {

        // Adds a video found by the page extractor to the list of playable videos
        fun addExtractedVideo(activity: WebMediaActivity, file: VideoInfo, name: String, extra: String) {
            val format = file.format
            // Each entry takes its URL from the VideoInfo and its extension and height from the
            // format, together with the given name and extra.
            synchronized(activity.videoList) {
                activity.videoList.add(
                    VideoModel(name, 0L, file.url, 0L, 0L, false, false, null, format.ext, format.height, extra)
                )
            }
        }

        /**
         * Name and extension are both taken from the URL's encoded path, which excludes the query
         * string.
         */
        private fun addVideo(activity: WebMediaActivity, url: String) {
            val uri = Uri.parse(url)
            val name = FileNameUtil.getFileName(uri.encodedPath)
            val extension = FileNameUtil.getExtension(uri.encodedPath)
            val videoModel = VideoModel(
                name = name,
                path = url,
                type = extension
            )
            synchronized(activity.videoList) { activity.videoList.add(videoModel) }
        }

        fun handleVideoClick(activity: WebMediaActivity, videoModel: VideoModel) {
            // With a TV connected, the selection is sent straight to the player; otherwise a
            // device connection is needed first.
            val edtUrl: String? =
                if (activity.viewModel.connectedDevice != null) videoModel.path else null
            if (edtUrl != null) {
                // The view model receives a video holding only the path, and the current audio is
                // cleared before the player opens.
                activity.viewModel.currentVideo.value =
                    VideoModel(path = edtUrl)
                activity.viewModel.currentAudio.value = null
                // The player casts the page's URL itself (is_cast_web), not a file of the phone.
                activity.startActivity(Intent(activity, PlayVideoActivity::class.java).also(IntentInitializer))

            } else {
                connectFirst(activity, videoModel)
            }
        }

        /**
         * This prepares the connection helper and then shows the device scan. On success, the
         * dialog runs a VideoActionListener built with this activity and video.
         */
        private fun connectFirst(activity: WebMediaActivity, videoModel: VideoModel) {
            DeviceConnectHelper.prepare(activity)
            val dialog = ScanDevicesDialog(activity)
            dialog.onSuccess = VideoActionListener(activity, videoModel)
            dialog.show()
        }

    }

    private object EmptyIntentAction : (Intent) -> Unit {
        override fun invoke(p1: Intent) {
            // No action needed
        }
    }

    /** The exit dialog's "Yes": closes the web media screen. */
    class FinishActivityAction(private val activity: WebMediaActivity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }

    class VideoSelectedAction(private val activity: WebMediaActivity) :
        (VideoModel) -> Unit {
        /**
         * Routes the select dialog's callback to handleVideoClick, so a pick from the list follows
         * the same connected-or-scan path.
         */
        override fun invoke(videoModel: VideoModel) {
            handleVideoClick(activity, videoModel)
        }
    }


}
