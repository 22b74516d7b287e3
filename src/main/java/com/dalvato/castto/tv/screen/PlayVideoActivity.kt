/*
 * Runs the remote-control screen for casting a queue of videos to a connected TV. initData builds
 * the queue with the chosen video first. It observes the view model so that each new current video
 * goes to MediaDownloader, and play state, connection and mute state show in the UI. It also
 * starts a 200 ms position poll. Button handlers send MediaControl and VolumeControl commands
 * whose listeners write back into this activity's public fields and binding. Changing track only
 * posts a new currentVideo, and the observer then prepares the file. onDestroy stops both timers
 * and closes the media session.
 */
package com.dalvato.castto.tv.screen

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.SeekBar
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.media.MediaBaseActivity
import app.ads.AdsState
import cast.MediaDownloader
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel
import app.binding.ActivityPlayVideoBinding
import dalvino.DownloadingDialog
import utils.StatusBarUtils
import com.connectsdk.service.capability.VolumeControl
import app.callback.PlayVideoNativeAdListener
import app.callback.PlayVideoMuteResponseListener
import app.callback.PlayVideoUnmuteResponseListener
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class PlayVideoActivity : MediaBaseActivity<ActivityPlayVideoBinding>() {

    /**
     * Set only by updatePlayPauseState; it decides whether the play/pause button sends play or
     * pause.
     */
    var isPaused = false
    /**
     * The last mute state the TV confirmed: MuteStateListener sets it when the screen opens, and
     * MuteToggleListener flips it.
     */
    var isMuted = false
    /**
     * The latest position in ms that PlaybackPositionListener reported.
     */
    var currentPosition: Long = 0L
    var isSeeking = false
    /**
     * Holds the timer for the volume button being held; each press replaces it, and release and
     * onDestroy cancel it.
     */
    var volumeTimer: CountDownTimer? = null
    /**
     * Media length in ms, used to turn seek bar progress into a position and back; it starts at 1
     * and is overwritten from the current video and from the TV's getDuration reply.
     */
    var duration: Long = 1L
    lateinit var dialogDownloading: DownloadingDialog

    /**
     * Read from the launching intent on first use; when true, the next and previous buttons do
     * nothing.
     */
    val isCastWeb by lazy { intent.getBooleanExtra("is_cast_web", false) }



    /**
     * viewModel.videos, currentVideo and its path must be non-null here, or the !! calls throw.
     * initViews must also have run, because the currentVideo observer shows the lateinit
     * dialogDownloading.
     */
    override fun initData() {

        val list = mutableListOf<VideoModel>()
        list.addAll(viewModel.videos.value!!)
        // Stays -1 when no item's path matches the current video, and then the order is left
        // unchanged.
        var currentItemIdx = -1
        for ((i, item) in list.withIndex()) {
            if (item.path == viewModel.currentVideo.value!!.path!!) {
                currentItemIdx = i
                break
            }
        }

        // put the current video first in the queue
        if (list.isNotEmpty() && currentItemIdx > 0) {
            // Moves the match to the front and keeps the rest in order: for [A, B, C] with C
            // current, the queue becomes [C, A, B]. At index 0 no move is needed.
            list.add(0, list.removeAt(currentItemIdx))
        }

        viewModel.videoQueue.value = list



        // show and prepare the selected video
        viewModel.currentVideo.observe(this) {
            // Each new current video, including posts from the next, previous and replay buttons,
            // updates the title and duration, shows the downloading dialog and hands the path to
            // MediaDownloader with a PlayVideoServerListener for that video.
            PlayVideoActivity.getBinding(this).tvTitle.text =
                if (it.name != null) it.name else "Unknown TV"
            duration = it.duration
            dialogDownloading.show()
            MediaDownloader.setFileToCast(this, it.path, PlayVideoServerListener(it, this))
        }


        viewModel.connectedState.observe(this) {
           // The casting icon is hidden while connectedState is true and shown while it is false.
           PlayVideoActivity.getBinding(this).icCasting.isGone = it
        }



        // Asked each time initData runs; a positive reply from the TV updates the label and
        // replaces the duration taken from the video model.
        viewModel.mediaControl?.getDuration(object : MediaControl.DurationListener {
            override fun onSuccess(duration: Long?) {
                val d = duration
                Log.e("Duration", duration.toString())
                if (d != null && d > 0) {
                    PlayVideoActivity.getBinding(this@PlayVideoActivity).tvDuration.text =
                        if (d < TimeUnit.HOURS.toMillis(1)) {
                            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)
                        } else {
                            SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)
                        }
                    this@PlayVideoActivity.duration = d
                }
            }

            override fun onError(error: ServiceCommandError) {}
        })

        viewModel.playState.observe(this) {
            // Playing shows the pause icon; Paused and Finished show the play icon; any other
            // state leaves the button as it was.
            when (it) {
                MediaControl.PlayStateStatus.Playing -> {
                    PlayVideoActivity.updatePlayPauseState(this, true)
                }
                MediaControl.PlayStateStatus.Paused -> {
                    PlayVideoActivity.updatePlayPauseState(this, false)
                }
                MediaControl.PlayStateStatus.Finished -> {
                    PlayVideoActivity.updatePlayPauseState(this, false)
                }

                else -> {
                }
            }
        }

        // Starts the position poll, which runs until onDestroy cancels it.
        positionTimer.start()
        // Reads the TV's current mute state so the mute button starts out matching it.
        viewModel.volumeControl()?.getMute(MuteStateListener(this))
    }

    override fun initListeners() {

        (binding as ActivityPlayVideoBinding).btnBack.setOnClickListener {
            finish()
        }

        (binding as ActivityPlayVideoBinding).btnNext.setOnClickListener {
            // Finds the current video by path and posts the next one. Nothing happens when it is
            // the last one, when it is not in the queue, or when casting web content.
            if (!isCastWeb) {
                val queue = viewModel.videoQueue.value.orEmpty()
                val index = queue.indexOfFirst { it.path == viewModel.currentVideo.value?.path }
                if (index >= 0 && index < queue.lastIndex) {
                    VideoSelectionHandler(this).invoke(queue[index + 1])
                }
            }
        }
        (binding as ActivityPlayVideoBinding).btnPlayPause.setOnClickListener {
            // isPaused picks the command; this handler does not change the flag itself.
            if (isPaused) {
                viewModel.mediaControl?.play(PlayVideoUnmuteResponseListener(this))
            } else {
                viewModel.mediaControl?.pause(PlayVideoMuteResponseListener(this))
            }
        }
        (binding as ActivityPlayVideoBinding).btnPrevious.setOnClickListener {
            if (!isCastWeb) {
                val queue = viewModel.videoQueue.value.orEmpty()
                val index = queue.indexOfFirst { it.path == viewModel.currentVideo.value?.path }
                // Only moves back when the current video is found past the first slot.
                if (index > 0) {
                    VideoChangeHandler(this).invoke(queue[index - 1])
                }
            }
        }
        (binding as ActivityPlayVideoBinding).btnRewind.setOnClickListener {
            viewModel.mediaControl?.rewind(LoggingResponseListener())
        }
        (binding as ActivityPlayVideoBinding).btnForward.setOnClickListener {
            viewModel.mediaControl?.fastForward(LoggingResponseListener())
        }
        (binding as ActivityPlayVideoBinding).btnMute.setOnClickListener {
            // Asks for the opposite of the last confirmed state. isMuted changes only in
            // MuteToggleListener's onSuccess, so a failed request leaves the button as it was.
            viewModel.volumeControl()?.setMute(!isMuted, MuteToggleListener(this))
        }
        (binding as ActivityPlayVideoBinding).layoutControls.setOnClickListener { }
        // the volume keeps changing while the button is held down
        (binding as ActivityPlayVideoBinding).btnVolumeDown.setOnTouchListener(View.OnTouchListener { view1, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    println("MotionEvent.ACTION_DOWN:")
                    // Each press starts a new VolumeDownTimer, which keeps stepping the volume
                    // down until release or cancel.
                    volumeTimer = VolumeDownTimer(this)
                    volumeTimer!!.start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    println("MotionEvent.ACTION_UP:")
                    volumeTimer?.cancel()
                }
                else -> return@OnTouchListener false
            }
            // Returning true for the down event keeps the up and cancel events coming to this
            // listener.
            true
        })

        (binding as ActivityPlayVideoBinding).btnVolumeUp.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    println("MotionEvent.ACTION_DOWN:")
                    // Same hold-to-repeat handling as volume down, but stepping the volume up.
                    volumeTimer = VolumeUpTimer(this)
                    volumeTimer!!.start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    println("MotionEvent.ACTION_UP:")
                    volumeTimer?.cancel()
                }
                else -> return@setOnTouchListener false
            }
            true
        }

        (binding as ActivityPlayVideoBinding).btnReplay.setOnClickListener {
            // Posting the same video again makes the currentVideo observer prepare and cast it
            // again.
            viewModel.currentVideo.value?.let { VideoSelectionHandler(this).invoke(it) }
        }


        (binding as ActivityPlayVideoBinding).btnStop.setOnClickListener {
            viewModel.mediaControl?.stop(LoggingResponseListener())
        }

        (binding as ActivityPlayVideoBinding).seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Treats progress as a percentage of duration: with a duration of 90,000 ms
                    // and progress 50, this seeks to 45,000 ms. Only user drags send a seek, so
                    // updates from the position poll do not send commands back to the TV.
                    val value: Long = ((duration * progress) / 100)
                    viewModel.mediaControl?.seek(value, null)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // While this is true the position poll skips its requests, so the bar does not
                // move under the user's finger.
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
            }
        })
    }

    override fun initViews() {

        applyFullScreen(this)
        // The status bar height is added to the toolbar's top padding so the toolbar sits below
        // the status bar in full-screen mode.
        val dp10 = resources.getDimensionPixelOffset(R.dimen._10sdp)
        (binding as ActivityPlayVideoBinding).layoutToolbar.setPadding(
            dp10,
            StatusBarUtils.getStatusBarHeight(this) + dp10,
            dp10,
            dp10
        )

        // Created here because the currentVideo observer in initData shows it.
        dialogDownloading = DownloadingDialog(this)
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    // polls the playback position every 200 ms
    private val positionTimer = object : CountDownTimer(200, 200) {
        override fun onFinish() {
            // Restarting on finish turns this one-shot countdown into a repeating poll.
            start()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (isSeeking) return
            viewModel.mediaControl?.getPosition(PlaybackPositionListener(this@PlayVideoActivity))
        }
    }


    override fun createBinding(): ActivityPlayVideoBinding {
        return ActivityPlayVideoBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads a native ad only for non-premium users whose ad consent allows requests; premium
        // users get an empty ad container instead.
        if (!AdsState.isPremium()) {
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                AdManager.getInstance()
                    .loadNativeAd(
                        this,
                        getString(R.string.native_connected_video_audio),
                        PlayVideoNativeAdListener(this)
                    )
            }
        } else {
            (binding as ActivityPlayVideoBinding).adContainer.removeAllViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers stops them from restarting and sending commands for a destroyed
        // activity; then the media session is closed with a no-op callback.
        positionTimer.cancel()
        volumeTimer?.cancel()
        viewModel.closeMedia(UnitCallback)
    }


    override fun onResume() {
        super.onResume()

        // Checked again on every resume, so an ad already shown is removed once the user is
        // premium.
        if (AdsState.isPremium()) {
            (binding as ActivityPlayVideoBinding).adContainer.removeAllViews()
        }

    }

    /** The TV's mute state on opening: the icon and text show what the next tap does. */
    class MuteStateListener(private val activity: PlayVideoActivity) : VolumeControl.MuteListener {
        override fun onSuccess(muted: Boolean?) {
            // A null reply counts as not muted.
            activity.isMuted = muted == true
            getBinding(activity).imgMute.setImageResource(if (activity.isMuted) R.drawable.ic_sound else R.drawable.ic_mute)
            getBinding(activity).tvMute.text = activity.getString(if (activity.isMuted) R.string.unmute else R.string.mute)
        }

        override fun onError(error: ServiceCommandError?) {}
    }

    companion object {
        const val defaultFlag = 0

        /**
         * Casts the base class's binding to this screen's binding type; the listener classes in
         * this package use it.
         */
        fun getBinding(activity: PlayVideoActivity) = activity.binding as ActivityPlayVideoBinding

        /**
         * play=true means playing: the button shows the pause icon and isPaused is false, so the
         * next tap sends pause; play=false the reverse.
         */
        fun updatePlayPauseState(activity: PlayVideoActivity, play: Boolean) {
            if (play) {
                getBinding(activity).btnPlayPause.setImageResource(R.drawable.ic_pause)
                activity.isPaused = false
            } else {
                getBinding(activity).btnPlayPause.setImageResource(R.drawable.ic_play)
                activity.isPaused = true
            }
        }
    }

}
