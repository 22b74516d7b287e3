/*
 * Remote-control screen for media cast to a TV. It feeds the selected playlist item to
 * MediaDownloader and then drives the receiver through the view model's MediaControl and volume
 * control. LiveData observers set up in initData refresh the title, casting icon, duration and
 * play/pause icon. A self-restarting 200 ms timer polls the receiver's position into the
 * elapsed-time text and seek bar. The nested timer and listener classes hold the activity and
 * write results back into its fields and views, so they share isMuted, duration and
 * currentPosition with the click handlers.
 */
package com.dalvato.castto.tv.screen

import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.SeekBar
import android.widget.Toast
import app.callback.MuteStateListener
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.NavClickListener
import dalvino.DownloadingDialog
import com.connectsdk.service.DLNAService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.R
import app.binding.PlayMediaBinding
import cast.MediaDownloader
import app.media.MediaBaseActivity
import app.mediafile.MediaFileItem
import utils.StatusBarUtils
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.TimeZone

class PlayMediaActivity : MediaBaseActivity<PlayMediaBinding>() {
    // Set while the receiver reports Playing
    var isPlaying: Boolean = false
    var isMuted: Boolean = false
    var currentPosition: Long = 0
    lateinit var dialogDownloading: DownloadingDialog
    private var isSeeking = false
    /**
     * Read once from the launching intent on first access and false when the extra is absent;
     * nothing else in this class reads it.
     */
    private val isCastWeb by lazy {
        intent.getBooleanExtra("is_cast_web", false)
    }

    /**
     * Shared by the volume-up and volume-down buttons: each press replaces it, release cancels
     * whichever timer is current, and onDestroy cancels it too.
     */
    var progressTimer: CountDownTimer? = null
    /**
     * Total length in milliseconds, used to turn seek-bar percentages into positions and back. It
     * is overwritten by the playlist item's duration and by the receiver's reported duration,
     * whichever arrives later.
     */
    var duration: Long = 1L

    /**
     * One 200 ms countdown with a single tick, and onFinish starts it again, so it keeps polling
     * about five times a second until onDestroy cancels it.
     */
    private val positionPoller =
        object : CountDownTimer(200L, 200L) {
            override fun onFinish() {
                start()
            }

            override fun onTick(p0: Long) {
                // Polling is skipped while the user drags the thumb, so a late position reply does
                // not pull the thumb back under their finger.
                if (isSeeking) return
                val ctrl = viewModel.mediaControl
                ctrl?.getPosition(PositionUpdateListener(this@PlayMediaActivity))
            }
        }

    /**
     * dialogDownloading is lateinit and is created in initViews, so initViews must already have
     * run when this observer first receives an item.
     */
    override fun initData() {
        viewModel.currentPlaylistItem.observe(this) {
            // An empty title falls back to a fixed label rather than leaving the header blank.
            binding.titleText.text = if (it.title.isEmpty()) "Unknown TV" else it.title
            dialogDownloading.show()
            duration = it.duration
            // Each new item shows the downloading dialog and hands the file path to
            // MediaDownloader, with a listener that gets this activity and the item.
            MediaDownloader.setFileToCast(this, it.path, PlayMediaServerListener(this, it))
        }
        viewModel.connectedState.observe(this) {
            // The casting icon is hidden while connected and shown otherwise.
            binding.icCasting.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Asked once at start-up; a null or non-positive reply leaves the duration and its text
        // unchanged, and errors are ignored.
        viewModel.mediaControl?.getDuration(
            object : MediaControl.DurationListener {
                override fun onSuccess(p0: Long?) {
                    val durationMs = p0 as Long?
                    Log.e("Duration", durationMs.toString())
                    if (durationMs != null && durationMs > ZERO) {
                        binding.durationText.text =
                            if (durationMs >= 3600000) {
                                SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(durationMs)
                            } else {
                                SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(durationMs)
                            }
                        duration = durationMs
                    }
                }

                override fun onError(p0: ServiceCommandError?) {}
            },
        )
        viewModel.playState.observe(this) {
            when (it) {
                MediaControl.PlayStateStatus.Playing -> updatePlayPauseIcon(true)
                // Finished shares the paused icon, so a new tap on the play button sends play.
                MediaControl.PlayStateStatus.Paused, MediaControl.PlayStateStatus.Finished -> updatePlayPauseIcon(false)
                else -> {}
            }
        }
        positionPoller.start()
        viewModel.volumeControl()?.getMute(MuteStateListener(this@PlayMediaActivity))
    }

    override fun initListeners() {
        binding.backIcon.setOnClickListener {
            finish()
        }
        binding.stopLayout.setOnClickListener {
            finish()
        }
        binding.playIcon.setOnClickListener {
            // isPlaying is true while the receiver reports Playing, so a tap here sends pause and
            // otherwise sends play.
            if (isPlaying) {
                viewModel.mediaControl?.pause(null)
            } else {
                viewModel.mediaControl?.play(null)
            }
        }
        binding.muteIcon.setOnClickListener {
            // isMuted is not flipped here; MuteToggleListener flips it only after the receiver
            // confirms, so a failed request leaves the icon and label as they were.
            viewModel.volumeControl()?.setMute(!isMuted, MuteToggleListener(this@PlayMediaActivity))
        }
        // Next and previous move through the queue (playlistItems), wrapping at its ends
        binding.nextIcon.setOnClickListener(ActivityClickListener(this, 8))
        binding.previousIcon.setOnClickListener(NavClickListener(this, 7))
        binding.muteLayout.setOnClickListener {
            viewModel.volumeControl()?.setMute(!isMuted, MuteToggleListener(this@PlayMediaActivity))
        }
        binding.queueLayout.setOnClickListener {
            Toast.makeText(
                this@PlayMediaActivity,
                resources.getString(R.string.not_supported),
                Toast.LENGTH_LONG,
            ).show()
        }
        binding.modeLayout.setOnClickListener { }
        binding.upIcon.setOnTouchListener { it, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true on ACTION_DOWN is what makes Android deliver the matching UP
                    // or CANCEL, which stops the repeating timer.
                    progressTimer = VolumeUpTimer(this@PlayMediaActivity).also { timer -> timer.start() }
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    progressTimer?.cancel()
                    return@setOnTouchListener false
                }
            }
            false
        }

        binding.downIcon.setOnTouchListener { it, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    progressTimer = VolumeDownTimer(this@PlayMediaActivity).also { timer -> timer.start() }
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    progressTimer?.cancel()
                    return@setOnTouchListener false
                }
            }
            false
        }
        binding.rewindIcon.setOnClickListener {
            viewModel.mediaControl?.rewind(null)
        }
        binding.fastForwardIcon.setOnClickListener {
            // DLNA receivers get a not-supported toast instead of a fast-forward command; rewind
            // is sent to every receiver.
            if (viewModel.mediaControl !is DLNAService) {
                viewModel.mediaControl?.fastForward(null)
            } else {
                Toast.makeText(
                    this@PlayMediaActivity,
                    resources.getString(R.string.not_supported),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    p0: SeekBar,
                    p1: Int,
                    p2: Boolean,
                ) {
                    // Only user drags seek; programmatic setProgress calls from the position
                    // poller also land here but carry fromUser false.
                    if (p2) {
                        // Progress is a 0–100 percentage of the duration, e.g. 25 with a duration
                        // of 200000 ms seeks to 50000 ms.
                        val newPositionMs = p1 * duration / 100
                        viewModel.mediaControl?.seek(newPositionMs, null)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar) {
                    isSeeking = true
                }

                override fun onStopTrackingTouch(p0: SeekBar) {
                    isSeeking = false
                }
            },
        )
    }

    override fun initViews() {
        applyFullScreen(this)
        // The layout is full screen, so the top padding adds the status bar height to keep content
        // below it.
        val padding = resources.getDimensionPixelOffset(R.dimen._10sdp)
        binding.contentLayout.setPadding(
            padding,
            StatusBarUtils.getStatusBarHeight(this) + padding,
            padding,
            padding,
        )
        dialogDownloading = DownloadingDialog(this)
        // The dialog's title feature is requested here, before the dialog is first shown in
        // initData.
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers restart themselves in onFinish, so they keep running and calling into the
        // view model until they are cancelled.
        positionPoller.cancel()
        progressTimer?.cancel()
        viewModel.closeMedia {
        }
    }

    override fun onStop() {
        super.onStop()
    }

    @Suppress("DEPRECATION")
    override fun createBinding(): PlayMediaBinding =
        PlayMediaBinding.inflate(
            LayoutInflater.from(
                this,
            ),
        )

    /**
     * Sets the icon and keeps the isPlaying flag in step with it, so the play button's next tap
     * matches what is displayed.
     */
    fun updatePlayPauseIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.playIcon.setImageResource(R.drawable.ic_play)
            this.isPlaying = true
        } else {
            binding.playIcon.setImageResource(R.drawable.ic_pause)
            this.isPlaying = false
        }
    }

    /**
     * A 1000 ms countdown ticking every 200 ms that restarts on finish, so it keeps sending
     * volume-down about every 200 ms while the button is held.
     */
    class VolumeDownTimer(
        private val activity: PlayMediaActivity,
    ) : CountDownTimer(1000L, 200L) {
        override fun onFinish() {
            start()
        }

        override fun onTick(p0: Long) {
            activity.viewModel.volumeControl()?.volumeDown(null)
        }
    }

    /**
     * Same repeat pattern as VolumeDownTimer, sending volume-up on each tick.
     */
    class VolumeUpTimer(
        private val activity: PlayMediaActivity,
    ) : CountDownTimer(1000L, 200L) {
        override fun onFinish() {
            start()
        }

        override fun onTick(p0: Long) {
            activity.viewModel.volumeControl()?.volumeUp(null)
        }
    }

    /**
     * postValue delivers the item to the main thread, so this can be invoked off it; the
     * currentPlaylistItem observer in initData then starts casting that item.
     */
    class MediaInfoForwarder(
        private val activity: PlayMediaActivity,
    ) : (MediaFileItem) -> Unit {
        override fun invoke(p1: MediaFileItem) {
            activity.viewModel.currentPlaylistItem.postValue(p1)
        }
    }

    /**
     * Same as MediaInfoForwarder, and it also logs the item first.
     */
    class MediaInfoLogger(
        private val activity: PlayMediaActivity,
    ) : (MediaFileItem) -> Unit {
        override fun invoke(p1: MediaFileItem) {
            Log.e("Media", p1.toString())
            activity.viewModel.currentPlaylistItem.postValue(p1)
        }
    }

    class MuteToggleListener(
        private val activity: PlayMediaActivity,
    ) : ResponseListener<Any> {
        override fun onSuccess(p0: Any?) {
            // The local state is flipped rather than read back from the receiver, so it stays
            // correct only while every toggle goes through this listener.
            activity.isMuted = !activity.isMuted
            activity.binding.muteIcon.setImageResource(
                if (activity.isMuted) {
                    // While muted, the button shows the sound icon and the unmute label, naming
                    // the action the next tap performs.
                    R.drawable.ic_sound
                } else {
                    R.drawable.ic_mute
                },
            )
            activity.binding.muteText.text =
                activity.resources.getString(
                    if (activity.isMuted) {
                        R.string.unmute
                    } else {
                        R.string.mute
                    },
                )
        }

        override fun onError(p0: ServiceCommandError?) {}
    }

    class PositionUpdateListener(
        private val activity: PlayMediaActivity,
    ) : MediaControl.PositionListener {
        /**
         * A null reply is ignored; otherwise the elapsed text and the seek bar are both updated
         * from the same position.
         */
        override fun onSuccess(p0: Long?) {
            val positionMs = p0 as Long?
            if (positionMs != null) {
                activity.currentPosition = positionMs
                activity.binding.realtimeText.text =
                    if (positionMs >= 3600_000) {
                        SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(positionMs)
                    } else {
                        SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(positionMs)
                    }
                if (activity.duration > 0) {
                    // Position as a whole percentage of the duration, e.g. 30000 ms of 120000 ms
                    // gives 25; the duration check above keeps the division from using zero or a
                    // negative value.
                    val percent = (100 * positionMs / activity.duration).toInt()
                    activity.binding.seekBar.setProgress(percent, true)
                }
            }
        }

        override fun onError(p0: ServiceCommandError?) {}
    }

    /**
     * Prints to standard output without a trailing newline, so consecutive results run together on
     * one line.
     */
    class PrintResponseListener : ResponseListener<Any> {
        override fun onSuccess(p0: Any?) {
            System.out.print("Success $p0")
        }

        override fun onError(p0: ServiceCommandError?) {
            System.out.print("Error")
        }
    }

    companion object {
        /**
         * Compared against the reported duration in initData, so only positive durations are shown
         * and stored.
         */
        const val ZERO = 0
    }
}
