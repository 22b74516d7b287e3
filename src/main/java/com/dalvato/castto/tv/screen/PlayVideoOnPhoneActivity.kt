/*
 * Plays a video on the phone in the layout's video view and keeps a seek bar and time labels in
 * step with playback. A self-restarting timer started in initData polls the player's position
 * until onDestroy cancels it. The video to play comes from the view model's currentVideo LiveData,
 * which is observed from onResume and released in onStop. startDownload needs a connected device;
 * without one it opens a scan dialog and retries once that succeeds.
 */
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

import analytics.TimeFormatter

import app.media.MediaBaseActivity
import app.onedrive.handlers.ClickDispatcher

import app.binding.VideoPlayerBinding

import app.ui.BaseActivity

import app.callback.PlayVideoOnPhoneCompletionListener
import app.callback.PlayVideoPreparedListener

import app.ui2.ViewClickAdapterD
import app.ui2.ViewClickAdapterE

import utils.DeviceConnectHelper
import utils.StatusBarUtils

import app.ads.AdsState

import androidx.viewbinding.ViewBinding

class PlayVideoOnPhoneActivity : MediaBaseActivity<VideoPlayerBinding>() {

    // Refreshes the seek bar and time labels every 200 ms, restarting itself when it runs out
    private val progressTimer = object : CountDownTimer(200, 200) {
        override fun onFinish() {
            start()
        }

        // Positions are in milliseconds, and onResume sets the seek bar max from the video's
        // duration, so progress maps directly to playback position.
        override fun onTick(millisUntilFinished: Long) {
            val currentPosition = binding.video.currentPosition
            val duration = binding.video.duration
            binding.seekbarController.progress = currentPosition
            binding.txtRealtime.text = TimeFormatter.formatDuration(currentPosition.toLong())
            binding.txtDuration.text = TimeFormatter.formatDuration(duration.toLong())
        }
    }

    /**
     * The timer runs from here whether or not a video is playing, and stops only in onDestroy.
     */
    override fun initData() {
        progressTimer.start()
    }

    /**
     * With no connected device it prepares a connection and shows the scan dialog, whose success
     * callback calls this method again. With a null path it does nothing and shows no dialog.
     */
    fun startDownload(video: VideoModel) {
        viewModel.connectedDevice?.let { device ->
            video.path?.let { path ->
                dialogDownloading.show()
                // The delayed load is scheduled only after closeMedia calls back, so the device's
                // current media is closed first.
                viewModel.closeMedia {
                    startDelayedLoad(path, PlayVideoOnPhoneLoadHandler(video, this, path))
                }
            }
        } ?: run {
            DeviceConnectHelper.prepare(this)
            ScanDevicesDialog(this).apply {
                onSuccess = {
                    startDownload(video)
                }
            }.show()
        }
    }



    override fun initListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivCasting.setOnClickListener(ClickDispatcher(this, 8))
        binding.icPlay.setOnClickListener(ViewClickAdapterD(this, 5))
        binding.icNext.setOnClickListener(ViewClickAdapterE(this, 7))
        binding.icPrevious.setOnClickListener(app.callbacks2.ClickDispatcher(this, 8))

        binding.seekbarController.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player; progress set by the timer would otherwise seek
                // back to the position it just read.
                if (fromUser)
                    binding.video.seekTo(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })


        binding.video.setOnCompletionListener(PlayVideoOnPhoneCompletionListener(this))
        binding.video.setOnPreparedListener(PlayVideoPreparedListener(this))

    }

    override fun initViews() {
        BaseActivity.applyFullScreen(this)

        resources.getDimensionPixelOffset(R.dimen._10sdp)
        // A top padding equal to the status bar height keeps the container's content below the
        // status bar.
        binding.container.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this),
            0,
            0
        )

        // dialogDownloading is lateinit, so this must run before startDownload calls show().
        dialogDownloading = DownloadingDialog(this)
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE)

    }

    lateinit var dialogDownloading: DownloadingDialog
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling ends the onFinish restart loop, so onTick stops reading the binding once the
        // activity is gone.
        progressTimer.cancel()
    }

    override fun onResume() {
        super.onResume()

        // A new observer is added on each resume; the removal in onStop keeps them from piling up
        // across resumes.
        viewModel.currentVideo.observe(this) {
            binding.tvTitle.text = it.name ?: "Unknown TV"
            it.path?.let { path ->
                binding.video.setVideoPath(path)
                binding.video.start()
                // The max comes from the model's duration, while the duration label is read from
                // the player.
                binding.seekbarController.max = it.duration.toInt()
            }
        }
        // The banner is hidden only for premium users.
        if (AdsState.isPremium()) binding.bannerAll.visibility = View.GONE
    }


    override fun onStop() {
        super.onStop()
        viewModel.currentVideo.removeObservers(this)
    }


    override fun createBinding(): VideoPlayerBinding {
        val inflate = VideoPlayerBinding.inflate(LayoutInflater.from(this))
        return inflate
    }

    companion object {
        const val ZERO = 0
    }
}
