/*
 * Plays files in the screen's VideoView, driven by the view model's currentPlaylistItem: each new
 * non-null value is played from the start, so whatever sets that value, the two publisher classes
 * included, changes the track. A looping timer mirrors the player's position and duration into the
 * seek bar and labels, and dragging the bar seeks the player. The timer starts in initData and is
 * cancelled in onDestroy.
 */
package com.dalvato.castto.tv.screen

import android.os.CountDownTimer
import android.widget.SeekBar
import app.binding.ActivityMediaBinding
import app.media.MediaBaseActivity
import app.mediafile.MediaFileItem
import app.onedrive.handlers.ClickDispatcher
import app.ui.clicks.ViewClickAdapterF
import app.ui2.ViewClickAdapterD
import app.ui2.ViewClickAdapterE

/**
 * Plays the view model's current playlist item (a favourite, recent or playlist file) on the
 * phone; previous and next walk playlistItems, the title opens the queue picker.
 */
class PlayMediaOnPhoneActivity : MediaBaseActivity<ActivityMediaBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    // Refreshes the seek bar and time labels every 200 ms while the screen is open.
    private val progressTimer = object : CountDownTimer(200, 200) {
        override fun onTick(millisUntilFinished: Long) {
            binding.progressBar.max = binding.videoView.duration
            binding.progressBar.progress = binding.videoView.currentPosition
            binding.currentTime.text = formatTime(binding.videoView.currentPosition)
            binding.totalTime.text = formatTime(binding.videoView.duration)
        }

        override fun onFinish() {
            // Restarting on finish turns the one-shot 200 ms timer into a loop that runs until
            // onDestroy cancels it.
            start()
        }
    }

    /**
     * Whole minutes are not capped at 60: 125000 ms gives 125 s, shown as 02:05, and 3725000 ms
     * gives 62:05.
     */
    private fun formatTime(ms: Int): String {
        val seconds = ms / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun createBinding(): ActivityMediaBinding = ActivityMediaBinding.inflate(layoutInflater)

    override fun initViews() {
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so it stops when the screen is
        // destroyed.
        viewModel.currentPlaylistItem.observe(this) { item ->
            if (item != null) play(item)
        }
        progressTimer.start()
    }

    override fun initListeners() {
        binding.backIcon.setOnClickListener { finish() }
        binding.playButton.setOnClickListener(ClickDispatcher(this, 7))
        binding.prevButton.setOnClickListener(ViewClickAdapterD(this, 4))
        binding.nextButton.setOnClickListener(ViewClickAdapterE(this, 6))
        binding.txtFileNameMedia.setOnClickListener(ViewClickAdapterF(this, 7))
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the timer's own progress updates arrive with fromUser
                // false and would otherwise make the player seek to where it already is.
                if (fromUser) binding.videoView.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    fun play(item: MediaFileItem) {
        binding.txtFileNameMedia.text = item.title
        binding.videoView.setVideoPath(item.path)
        binding.videoView.start()
    }

    override fun onDestroy() {
        // Cancelling before super ends the loop; without it the timer would keep reading the
        // binding after the screen closes.
        progressTimer.cancel()
        super.onDestroy()
    }

    /** Previous button: the item before the current one becomes current, and so plays. */
    class MediaInfoPublisher(private val activity: PlayMediaOnPhoneActivity) : (MediaFileItem) -> Unit {
        override fun invoke(item: MediaFileItem) {
            // Setting the value fires the observer in initData, which plays the item.
            activity.viewModel.currentPlaylistItem.value = item
        }
    }

    /** Next button: the item after the current one becomes current, and so plays. */
    class MediaInfoPublisherAlt(private val activity: PlayMediaOnPhoneActivity) : (MediaFileItem) -> Unit {
        override fun invoke(item: MediaFileItem) {
            activity.viewModel.currentPlaylistItem.value = item
        }
    }
}
