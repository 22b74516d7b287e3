/*
 * Drives a playback screen for audio tracks sent to a connected device through Connect SDK media
 * and volume controls. initData reorders the audio list so the current track comes first and
 * stores it as the queue. It then observes the current track, connection state and play state, and
 * each new current track opens a downloading dialog and hands the file to MediaDownloader. A
 * self-restarting 200 ms timer polls the remote position into the position label and seek bar,
 * except while the user drags the seek bar. onDestroy cancels the timers and closes the media.
 */
package com.dalvato.castto.tv.screen

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.SeekBar
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import app.ui.callbacks.ActionClickListener
import app.ui2.ViewClickAdapterE
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.ads.AdsState
import app.media.MediaBaseActivity
import dalvino.BackClickListener
import dalvino.DownloadingDialog
import app.binding.PlayAudioBinding
import utils.StatusBarUtils
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.ClickDispatcher
import java.text.SimpleDateFormat
import java.util.TimeZone
import app.callback.PlayAudioMuteListener
import app.callback.PlayAudioNativeAdListener
import app.callback.PlayAudioHoldTouchListener
import app.callback.PlayAudioSeekTouchListener
import cast.MediaDownloader
import app.ui.clicks.ViewClickAdapterF

class PlayAudioActivity : MediaBaseActivity<PlayAudioBinding>() {

    /**
     * Created in initViews and shown by the current-track observer, so it must be set before that
     * observer first fires.
     */
    lateinit var dialogDownloading: DownloadingDialog
    var paused: Boolean = false
    /**
     * Flipped only by MuteToggleListener after a successful toggle; it picks the mute icon and
     * label.
     */
    var muted: Boolean = false
    /**
     * Starts at 1 rather than 0. It is replaced by each new track's duration and by the remote
     * duration when that is positive.
     */
    var durationMs: Long = 1L
    var positionMs: Long = 0L
    /**
     * True while the seek bar thumb is being dragged, so position polls do not move it under the
     * user's finger.
     */
    var seeking: Boolean = false
    /**
     * Cancelled in onDestroy if it has been set.
     */
    var holdTimer: CountDownTimer? = null
    val positionTimer = PositionTimer()

    /** Polls the playback position every 200 ms and restarts itself when finished. */
    inner class PositionTimer : CountDownTimer(200, 200) {
        override fun onFinish() {
            // Restarting here keeps polling until onDestroy cancels the timer.
            start()
        }

        override fun onTick(millisUntilFinished: Long) {
            if (seeking) return
            // With no media control, the tick does nothing.
            viewModel.mediaControl?.getPosition(PositionCallback(this@PlayAudioActivity))
        }
    }

    override fun createBinding(): PlayAudioBinding =
        PlayAudioBinding.inflate(LayoutInflater.from(this))

    /**
     * Works on a copy, so the order of the view model's audioList is left unchanged; both
     * audioList and currentAudio must be non-null or the !! calls throw.
     */
    override fun initData() {
        val data = ArrayList<AudioModel>()
        data.addAll(viewModel.audioList.value!!)
        var index = -1
        for (audioModel in data) {
            // Matching is by path; if no entry matches, index stays -1 and the order is kept as
            // is.
            if (audioModel.path == viewModel.currentAudio.value!!.path!!) {
                index = data.indexOf(audioModel)
                break
            }
        }
        // Moves the match to the front and keeps the rest in order, e.g. a match at index 3 of
        // [A,B,C,D,E] gives [D,A,B,C,E]; a match at index 0 needs no move.
        if (index > 0) data.add(0, data.removeAt(index))
        viewModel.audioQueue.value = data
        viewModel.currentAudio.observe(this) { newMusic ->
            binding.tvSongName.text = newMusic.songName
            durationMs = newMusic.duration
            // Tracks of an hour or more get an hours field; shorter ones show only minutes and
            // seconds, formatted in UTC so the local time zone offset is not added.
            binding.tvDuration.text = if(newMusic.duration >= 1000 * 60 * 60)
                SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(newMusic.duration)
            else SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(newMusic.duration)
            dialogDownloading.show()
            MediaDownloader.setFileToCast(this, newMusic.path, AudioCastListener(this, newMusic))
        }
        val loaded = viewModel.connectedState
        loaded.observe(this) {
            // The casting icon is shown only while the view model reports no connection.
            binding.icCasting.visibility = if (!it) View.VISIBLE else View.GONE
        }
        val mediaControl = viewModel.mediaControl
        // Asked once, when initData runs; a positive remote duration overrides the track's own
        // duration, and errors are ignored.
        mediaControl?.getDuration(object: MediaControl.DurationListener{
            override fun onSuccess(`object`: Long?) {
                val duration = `object`
                Log.e("Duration", duration.toString())
                if(duration != null && duration > 0) {
                    binding.tvDuration.text = if(duration >= 1000 * 60 * 60)
                        SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(duration)
                    else SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(duration)
                    this@PlayAudioActivity.durationMs = duration
                }
            }

            override fun onError(error: ServiceCommandError?) {
            }
        })
        // Finished shows the same icon as Paused; other states leave the button unchanged.
        val observer = viewModel.playState
        observer.observe(this) {
            when (it) {
                MediaControl.PlayStateStatus.Playing -> setPlayIcon(this, true)
                MediaControl.PlayStateStatus.Paused -> setPlayIcon(this, false)
                MediaControl.PlayStateStatus.Finished -> setPlayIcon(this, false)
                else -> {}
            }
        }
        positionTimer.start()
        // Reads the device's initial mute state through PlayAudioMuteListener.
        viewModel.volumeControl()?.getMute(PlayAudioMuteListener(this))
    }

    override fun initListeners() {
        binding.btnConnect.setOnClickListener(ViewClickAdapterE(this@PlayAudioActivity, 5))
        binding.btnRepeat.setOnClickListener(ViewClickAdapterF(this@PlayAudioActivity, 5))
        binding.btnPlayPause.setOnClickListener(ActionClickListener(this@PlayAudioActivity, 6))
        binding.btnPlaylist.setOnClickListener(ActivityClickListener(this@PlayAudioActivity, 7))
        binding.btnNext.setOnClickListener(ClickDispatcher(this@PlayAudioActivity, 6))
        // SongSelectAltHandler posts the chosen track to currentAudio, which makes the
        // current-track observer start casting it.
        binding.btnPrevious.setOnClickListener { viewModel.playPreviousAudio(SongSelectAltHandler(this)) }
        binding.btnStop.setOnClickListener(ActivityClickListener(this@PlayAudioActivity, 7))
        // An empty listener makes the controls area clickable, so taps on it are consumed there.
        binding.layoutControls.setOnClickListener { }
        binding.btnVolumeUp.setOnTouchListener(PlayAudioSeekTouchListener(this))
        binding.btnVolumeDown.setOnTouchListener(PlayAudioHoldTouchListener(this))
        binding.btnMute.setOnClickListener(app.clicklisteners.ActionClickListener(this@PlayAudioActivity, 8))
        binding.btnBack.setOnClickListener(BackClickListener(this@PlayAudioActivity, 4))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                this@PlayAudioActivity.seeking = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress is treated as a percentage, e.g. durationMs 200,000 at progress 25
                // seeks to 50,000 ms.
                val ms = this@PlayAudioActivity.durationMs * seekBar!!.progress / 100
                viewModel.mediaControl?.seek(ms, SeekResponseListener())
                // Cleared as soon as the seek is sent, not when its response arrives.
                this@PlayAudioActivity.seeking = false
            }
        })
    }

    /**
     * Both outcomes are only printed; a failed seek changes no state.
     */
    class SeekResponseListener : ResponseListener<Any> {
        override fun onError(error: ServiceCommandError?) {print("Error")}
        override fun onSuccess(`object`: Any) { print("Success") }
    }

    override fun initViews() {
        applyFullScreen(this)
        val dpPadding = resources.getDimensionPixelOffset(R.dimen._10sdp)
        // The top padding adds the status bar height, which fits the full-screen layout below the
        // status bar.
        binding.layoutHeader.setPadding(0 + dpPadding, StatusBarUtils.getStatusBarHeight(this) + dpPadding, 0 + dpPadding, 0 + dpPadding)
        dialogDownloading = DownloadingDialog(this).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun getBinding(activity: PlayAudioActivity) =
            activity.binding
        @JvmStatic
        fun setPlayIcon(activity: PlayAudioActivity, play: Boolean) {
            if(play) {
                getBinding(activity).btnPlayPause.setImageResource(R.drawable.ic_play)
                activity.paused = true
            } else {
                getBinding(activity).btnPlayPause.setImageResource(R.drawable.ic_pause)
                activity.paused = false
            }
        }
    }

    /**
     * Each poll result updates positionMs, the position label and the seek bar; a null position is
     * ignored. For example, 90,000 ms of a 360,000 ms track shows 01:30 and sets progress 25.
     */
    class PositionCallback(private val activity: PlayAudioActivity) : MediaControl.PositionListener {
        override fun onSuccess(`object`: Long?) {
            val position = `object` ?: return
            activity.positionMs = position
            val duration = if(position >= 1000 * 60 * 60)
                SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(position)
            else SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(position)
            getBinding(activity).tvPosition.text = duration
            if(activity.durationMs > 0) {
                // The positive check prevents division by zero.
                getBinding(activity).seekBar.setProgress((100 * position / activity.durationMs).toInt(), true)
            }
        }

        override fun onError(error: ServiceCommandError?) { print(error?.localizedMessage) }
    }

    /**
     * The local muted flag changes only on success, so a failed toggle leaves the icon and label
     * as they were.
     */
    class MuteToggleListener(private val activity: PlayAudioActivity) : ResponseListener<Any> {

        override fun onSuccess(`object`: Any?) {
            activity.muted = !activity.muted
            getBinding(activity).ivMute.setImageResource(if(activity.muted) R.drawable.ic_sound else R.drawable.ic_mute)
            getBinding(activity).tvMute.text = activity.resources.getString(if(activity.muted) R.string.unmute else R.string.mute)
        }

        override fun onError(error: ServiceCommandError?) { }
    }

    /**
     * postValue hands the track to the current-track observer, which shows the dialog and casts
     * the file.
     */
    class SongSelectHandler(private val activity: PlayAudioActivity) : (AudioModel) -> Unit {
        override fun invoke(it: AudioModel) {
            activity.viewModel.currentAudio.postValue(it)
        }
    }

    class SongSelectAltHandler(private val activity: PlayAudioActivity) : (AudioModel) -> Unit {
        override fun invoke(it: AudioModel) {
            activity.viewModel.currentAudio.postValue(it)
        }
    }

    /**
     * Runs for 1000 ms with a tick every 200 ms and restarts on finish, so it lowers the volume
     * about every 200 ms until cancelled.
     */
    class VolumeDownTimer(private val activity: PlayAudioActivity) : CountDownTimer(1000, 200) {

        override fun onTick(millisUntilFinished: Long) {
            activity.viewModel.volumeControl()
                ?.volumeDown(null)
        }

        override fun onFinish() {
            start()
        }
    }

    /**
     * Same timing as VolumeDownTimer, but each tick raises the volume.
     */
    class VolumeUpTimer(private val activity: PlayAudioActivity) : CountDownTimer(1000, 200) {

        override fun onTick(millisUntilFinished: Long) {
            activity.viewModel.volumeControl()
                ?.volumeUp(null)
        }

        override fun onFinish() {
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Native ads load only for non-premium users and only when the ad config allows requests;
        // premium users get the ad container emptied.
        if (!AdsState.isPremium()) {
            if(AdConfigProvider.getInstance(this).canRequestAds())
                AdManager.getInstance().loadNativeAd(this, getString(R.string.native_connected_video_audio),
                    PlayAudioNativeAdListener(this) )
        } else {
            binding.layoutAds.removeAllViews()
        }
    }


    /**
     * No-op completion passed to closeMedia.
     */
    object EmptyCallback : () -> Unit { override fun invoke() {} }

    override fun onDestroy() {
        super.onDestroy()
        // Stops position polling and any volume hold, so no callbacks keep running against the
        // destroyed activity.
        positionTimer.cancel()
        holdTimer?.cancel()
        viewModel.closeMedia(EmptyCallback)
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so ad views are removed even when premium status is set
        // after onCreate.
        if(AdsState.isPremium()) {
            binding.layoutAds.removeAllViews()
        }
    }
}
