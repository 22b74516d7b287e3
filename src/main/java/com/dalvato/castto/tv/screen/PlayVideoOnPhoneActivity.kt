package com.dalvato.castto.tv.screen

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.SeekBar

import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel

import dalvino.DownloadingDialog
import dalvino.ScanDevicesDialog

import format.TimeFormatter

import callbacks.CallbackClickListener
import app.media.MediaBaseActivity
import actions.ActionClickListener
import app.onedrive.handlers.ClickDispatcher

import app.binding.VideoPlayerBinding

import app.ui.BaseActivity

import player.VideoCompletionListener
import player.VideoPreparedListener

import controls.ControlClickListener
import controls.ControlActionListener

import util.DeviceConnectHelper
import util.StatusBarUtils

import ads.AdsState

import androidx.viewbinding.ViewBinding

class PlayVideoOnPhoneActivity : MediaBaseActivity<VideoPlayerBinding>() {

    // Refreshes the seek bar and time labels every 200 ms, restarting itself when it runs out
    private val progressTimer = object : CountDownTimer(200, 200) {
        // CountDownTimer fires once per run, so restarting here turns it into a repeating 200 ms
        // refresh until onDestroy cancels it.
        override fun onFinish() {
            start()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Runs on the main thread, so the video view can be read directly; progress and labels
            // come from the same sample.
            val currentPosition = binding.video.currentPosition
            val duration = binding.video.duration
            binding.seekbarController.progress = currentPosition
            binding.txtRealtime.text = TimeFormatter.formatTime(currentPosition)
            binding.txtDuration.text = TimeFormatter.formatTime(duration)
        }
    }

    override fun initData() {
        progressTimer.start()
    }

    private fun startDownload(video: VideoModel) {
        viewModel.connectedDevice?.let { device ->
            video.path?.let { path ->
                dialogDownloading.show()
                // The load is deferred until the view model reports ready; the dialog is shown
                // first so it covers the wait.
                viewModel.closeMedia {
                    startDelayedLoad(path, PlayVideoOnPhoneLoadHandler(video, this, path))
                }
            }
        } ?: run {
            DeviceConnectHelper.onCastUnavailable(this)
            ScanDevicesDialog(this).apply {
                onSuccess = {
                    startDownload(video)
                }
            }.show()
        }
    }



    override fun initListeners() {
        binding.ivBack.setOnClickListener(ActionClickListener(this, 5))
        binding.ivCasting.setOnClickListener(ClickDispatcher(this, 8))
        binding.icPlay.setOnClickListener(ControlClickListener(this, 5))
        binding.icNext.setOnClickListener(ControlActionListener(this, 7))
        binding.icPrevious.setOnClickListener(CallbackClickListener(this, 8))

        binding.seekbarController.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Skips changes made by the timer itself, so setting progress in code never feeds
                // back into a seek.
                if (fromUser)
                    binding.video.seekTo(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })


        binding.video.setOnCompletionListener(VideoCompletionListener(this))
        binding.video.setOnPreparedListener(VideoPreparedListener(this))

    }

    override fun initViews() {
        BaseActivity.applyFullScreen(this)

        resources.getDimensionPixelOffset(R.dimen._10sdp)
        binding.container.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this),
            0,
            0
        )

        // Created here because dialogDownloading is lateinit; startDownload before setupWindow
        // would throw.
        dialogDownloading = DownloadingDialog(this)
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE)

    }

    private lateinit var dialogDownloading: DownloadingDialog
    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-restarting timer so it no longer touches the binding after the activity
        // is gone.
        progressTimer.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Observed from onResume and removed in onStop, so each resume registers one fresh
        // observer instead of stacking them.
        viewModel.currentVideo.observe(this) {
            binding.tvTitle.text = it.name ?: "Unknown TV"
            it.path?.let { path ->
                binding.video.setVideoPath(path)
                binding.video.start()
                // The seek bar range follows the model's duration, while the timer fills progress
                // from the player's position.
                binding.seekbarController.max = it.duration.toInt()
            }
        }
        if (AdsState.isAdFree()) binding.bannerAll.visibility = View.GONE
    }


    override fun onStop() {
        super.onStop()
        viewModel.currentVideo.removeObservers(this)
    }


    override fun createBinding(): VideoPlayerBinding {
        val inflate = VideoPlayerBinding.inflate(LayoutInflater.from(this))
        return inflate
    }
}
