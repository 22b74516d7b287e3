/*
 * Plays an audio file on the phone through a video view, showing its title and artwork, and lets
 * the user pick a device to cast to. The view model's currentAudio live data drives playback: each
 * new value sets the title, artwork, player path and seek bar range, then starts playing. The next
 * and previous buttons hand the view model callbacks that push a new value into currentAudio. A
 * self-restarting timer copies the player's position into the seek bar and labels until onDestroy
 * cancels it. downloadVideo needs a connected device; without one it opens the scan dialog and
 * retries after success.
 */
package com.dalvato.castto.tv.screen

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar

import com.bumptech.glide.Glide

import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.VideoModel

import app.media.MediaBaseActivity

import dalvino.DownloadingDialog
import dalvino.ScanDevicesDialog

import app.binding.ActivityAudioOnPhoneBinding

import app.ui.BaseActivity

import utils.DeviceConnectHelper
import utils.StatusBarUtils

import app.ads.BannerAdConfig
import app.ads.BannerAdSize

import app.ads.AdConfigProvider
import app.ads.AdManager

import app.util2.ArtworkLoader
import analytics.TimeFormatter

import app.ads.AdsState
import app.callback.PlayAudioCompletionListener
import app.callback.PlayAudioPreparedListener

class PlayAudioOnPhoneActivity : MediaBaseActivity<ActivityAudioOnPhoneBinding>() {

    /**
     * Assigned in initViews and shown by downloadVideo, so calling downloadVideo before initViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialogDownloading: DownloadingDialog

    // Refreshes the seek bar and time labels every 200 ms, restarting itself when it runs out
    val progressTimer = object : CountDownTimer(200, 200) {
        // Reads the player's position and duration on every tick, so the labels stay correct even
        // after a seek or a track change.
        override fun onTick(millisUntilFinished: Long) {
            val currentPosition = binding.video.currentPosition
            val duration = binding.video.duration
            binding.seekbarController.progress = (currentPosition)
            binding.txtRealtime.text = TimeFormatter.formatDuration(currentPosition.toLong())
            binding.txtDuration.text = TimeFormatter.formatDuration(duration.toLong())
        }

        // Only cancel in onDestroy ends this loop.
        override fun onFinish() {
            start()
        }
    }

    override fun createBinding() = ActivityAudioOnPhoneBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        BaseActivity.applyFullScreen(this)
        val margin_default = resources.getDimensionPixelOffset(R.dimen._10sdp)
        // Top padding equal to the status bar height keeps the content below the status bar once
        // the full-screen layout applies.
        binding.container.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        dialogDownloading = DownloadingDialog(this)
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The banner loads only for non-premium users and only when the provider allows ad
        // requests; premium users get the banner container hidden.
        if (!AdsState.isPremium()) {
            val provider = AdConfigProvider.getInstance(this)
            if (provider.canRequestAds()) {
                val cfg = BannerAdConfig().apply {
                    adUnitId = getString(R.string.banner_all)
                    adSize = BannerAdSize.Adaptive
                }
                AdManager.getInstance().loadBanner(
                    this,
                    findViewById<ViewGroup>(R.id.banner_all),
                    findViewById<ViewGroup>(R.id.shimmer),
                    cfg
                )
            }
        } else {
            binding.bannerAll.visibility = View.GONE
        }
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivCasting.setOnClickListener {
            DeviceConnectHelper.prepare(this)
            val dialogSelectDevice = ScanDevicesDialog(this)
            dialogSelectDevice.onSuccess = {

            }
            dialogSelectDevice.show()
        }


        binding.icPlay.setOnClickListener {
            // A single button toggles playback based on the player's current state.
            if (binding.video.isPlaying) binding.video.pause() else binding.video.start()
        }
        binding.icNext.setOnClickListener {
            // The callback sets currentAudio, which fires the observer in initData to load and
            // start the chosen track.
            viewModel.playNextAudio(SelectAudio(this))
        }
        binding.icPrevious.setOnClickListener {
            viewModel.playPreviousAudio(SelectAudioAlt(this))
        }
        binding.seekbarController.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek, because the timer sets progress on every tick and would
                // otherwise make the player seek to its own position over and over.
                if (fromUser) binding.video.seekTo(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.video.setOnCompletionListener(PlayAudioCompletionListener(this))
        binding.video.setOnPreparedListener(PlayAudioPreparedListener(this))
    }

    override fun initData() {
        viewModel.currentAudio.observe(this) { audio ->
            with(binding) {
                val myApp = this@PlayAudioOnPhoneActivity
                // A null song name falls back to a fixed label.
                tvTitle.text = (audio.songName ?: "Unknown TV")
                audio.duration.toInt()
                audio.path?.let { videoPath ->
                    val albumArt = ArtworkLoader.loadArtwork(myApp, videoPath)
                    albumArt?.let { byteArray ->
                        Glide.with(myApp)
                            .load(byteArray)
                            .into(icAudio)
                    } ?: run {
                        // The default icon is used when the file yields no embedded artwork.
                        icAudio.setImageResource(R.drawable.ic_audio)
                    }
                    video.setVideoPath(videoPath)
                    video.start()
                    // The model's duration is truncated to Int to fit the seek bar range.
                    seekbarController.max = (audio.duration).toInt()
                }
            }
        }
        // Started once, before any audio may be loaded, so early ticks show whatever the player
        // reports.
        progressTimer.start()
    }

    fun downloadVideo(videoModel: VideoModel) {
        // With no connected device the scan dialog opens, and its success callback calls
        // downloadVideo again. A null path does nothing.
        viewModel.connectedDevice?.let {
            videoModel.path?.let { videoPath ->
                dialogDownloading.show()
                // The load starts only inside closeMedia's callback, after the current media is
                // closed.
                viewModel.closeMedia {
                    startDelayedLoad(videoPath, PlayAudioOnPhoneLoadHandler(videoModel, this@PlayAudioOnPhoneActivity, videoPath))
                }
            }
        } ?: run {
            DeviceConnectHelper.prepare(this)
            val dialogSelectDevice = ScanDevicesDialog(this@PlayAudioOnPhoneActivity)
            dialogSelectDevice.onSuccess = {
                downloadVideo(videoModel)
            }
            dialogSelectDevice.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-restarting timer so it no longer touches the binding after destruction.
        progressTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Hides the banner again on return, covering users who became premium while the screen was
        // in the background.
        if (AdsState.isPremium()) binding.bannerAll.visibility = View.GONE
    }

    /**
     * Behaves the same as SelectAudioAlt. Both only set currentAudio and leave the rest to the
     * observer.
     */
    private class SelectAudio(private val activity: PlayAudioOnPhoneActivity) : Function1<AudioModel, Unit> {
        override fun invoke(audioModel: AudioModel) {
            activity.viewModel.currentAudio.value = audioModel
        }
    }

    private class SelectAudioAlt(private val activity: PlayAudioOnPhoneActivity) : Function1<AudioModel, Unit> {
        override fun invoke(audio: AudioModel) {
            activity.viewModel.currentAudio.value = audio
        }
    }

    companion object {
    }
}
