/*
 * Mirrors the screen from a started service. onStartCommand takes the projection consent with the
 * start action, startRecording makes sure the notification channel exists, and startScreenCapture
 * obtains a MediaProjection, points a virtual display at an ImageReader and posts the ongoing
 * notification. Frames reaching ImageAvailableListener are throttled, copied out of the image
 * plane and handed to a JpegFrameSaver on an IO coroutine, which publishes the JPEG in the
 * companion's latestJpeg. Recording ends through the notification's stop action, the system's
 * projection stop callback or a direct stopRecording call, which stops the projection and then the
 * service.
 */
package com.dalvato.castto.tv.mirrorscreen

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.MirroringWebBrowserActivity

import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantReadWriteLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ScreenRecorder : Service() {
    /**
     * This is the consent data that onStartCommand copies from the start intent. The delayed retry
     * in startScreenCapture needs projectionIntent to be non-null when it creates the projection.
     */
    var projectionIntent: Intent? = null
    var resultCode = 0
    var notificationManager: NotificationManager? = null
    /**
     * A null value means capture has not started yet or has already been stopped.
     * startScreenCapture keeps retrying until this is set.
     */
    var mediaProjection: MediaProjection? = null
    /**
     * Both values are read from the system display metrics when capture is set up. The reader and
     * the virtual display take screenHeight as their width and screenWidth as their height.
     */
    var screenHeight = 0
    var screenWidth = 0

    var imageReader: ImageReader? = null
    private var virtualDisplay: VirtualDisplay? = null


    /**
     * This flag gates both the frame listener and the projection stop callback. It is set true
     * before capture starts and cleared at the start of stopRecording.
     */
    var recording = false
    /**
     * This holds an elapsedRealtime value, or 0 after a stop. It is used to backdate the
     * notification chronometer.
     */
    var recordingStartTime: Long = 0
    var activityCallback: MirroringWebBrowserActivity.ActivityCallback? = null

    val binder = LocalBinder()

    /**
     * LocalBinder declares no members of its own, so binding gives a client only the IBinder
     * itself.
     */
    inner class LocalBinder : Binder()

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun startRecording() {
        Log.e("ScreenRecorder", "actionStart: ")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel already registered under channelId is left as it is, so its settings come
            // from the first start only.
            if (notificationManager!!.getNotificationChannel(channelId) == null) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.notifications_channel),
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.setShowBadge(true)
                channel.enableVibration(true)
                notificationManager!!.createNotificationChannel(channel)
            }
        }
        recording = true
        startScreenCapture()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun startScreenCapture() {
        recordingStartTime = SystemClock.elapsedRealtime()

        // Without a projection, a retry is posted 500 ms later on the calling thread's Looper. The
        // retry creates the projection from resultCode and projectionIntent and calls this method
        // again. Meanwhile the current call still goes on to post the notification, so a first
        // start posts it twice.
        if (mediaProjection == null) {
            Handler().postDelayed(Runnable {
                if (mediaProjection == null) {
                    val mediaProjectionManager = getSystemService(
                        MEDIA_PROJECTION_SERVICE
                    ) as MediaProjectionManager
                    mediaProjection = mediaProjectionManager.getMediaProjection(
                        resultCode,
                        projectionIntent!!
                    )
                    Log.e(
                        "ScreenRecorder", "screenRecordingStart: " + mediaProjection + "  " + mediaProjectionManager + "  "
                    )
                    startScreenCapture()
                }
            }, 500)
        }
        // Sets up the capture chain in this order: display metrics, an ImageReader holding at most
        // 2 images, the frame listener, then a public virtual display drawing into the reader's
        // surface.
        if (mediaProjection != null) {
            screenHeight= Resources.getSystem().getDisplayMetrics().heightPixels;
            screenWidth= Resources.getSystem().getDisplayMetrics().widthPixels;
            val metrics = this.getResources().getDisplayMetrics()
            val density = metrics.densityDpi
            // For a portrait display of 1080x2340, this gives a reader 2340 pixels wide and 1080
            // tall, and the virtual display uses the same sizes.
            imageReader = ImageReader.newInstance(screenHeight, screenWidth, PixelFormat.RGBA_8888, 2);
            imageReader!!.setOnImageAvailableListener(ImageAvailableListener() , null);
            // Android 14 wants a callback before the capture starts
            mediaProjection!!.registerCallback(ProjectionStopCallback(), null)
            virtualDisplay = mediaProjection!!.createVirtualDisplay("ScreenStreamVirtualDisplay",
                screenHeight, screenWidth , density, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, imageReader?.getSurface(), null, null);
        }
        // Tapping the stop action delivers stopRecordingAction to onStartCommand, which then calls
        // stopRecording.
        val stopSelf = Intent(this, ScreenRecorder::class.java)
        stopSelf.action = stopRecordingAction
        val pStopSelf = PendingIntent.getService(this, 0, stopSelf, PendingIntent.FLAG_IMMUTABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("ScreenRecorder", "screenRecordingStart: ")
            val stopIcon = Icon.createWithResource(this, R.drawable.ic_arrange_grid)
            val notificationIcon =
                Icon.createWithResource(this, R.drawable.ic_arrange_grid)
            val largeNotificationIcon =
                Icon.createWithResource(this, R.drawable.ic_arrange_grid)
            val stopAction: Notification.Action.Builder = Notification.Action.Builder(
                stopIcon, getString(R.string.notifications_stop),
                pStopSelf
            )
            val more1 = Intent(this, ScreenRecorder::class.java).setAction(moreAction)
            // setWhen backdates the chronometer to the capture start. For example, 3000 ms after
            // recordingStartTime it gets now minus 3000, so the timer shows 0:03.
            val builder: Notification.Builder = Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.recording_started_title))
                .setContentText(getString(R.string.recording_started_text))
                .setTicker(getString(R.string.recording_started_text))
                .setSmallIcon(notificationIcon)
                .setLargeIcon(largeNotificationIcon)
                .setUsesChronometer(true)
                .setWhen(
                    System.currentTimeMillis() -
                            (SystemClock.elapsedRealtime() - recordingStartTime)
                )
                .setOngoing(true)
                .addAction(
                    stopAction
                        .build()
                )
            val notification = builder.build()
            // Each call reuses id 7023, so a repeated startForeground replaces the same
            // notification.
            startForeground(foregroundNotificationId, notification)
        } else {
            // Below API 26 the service does not go foreground. It only posts an ordinary
            // notification under id 0.
            val stopAction =
                NotificationCompat.Action.Builder(
                    R.drawable.ic_play,
                    getString(R.string.notifications_stop),
                    pStopSelf
                ).build()


            val ticker = getString(R.string.recording_started_text)
            val bitmap =
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
            val mBuilder =
                NotificationCompat.Builder(this@ScreenRecorder)
                    .setContentTitle(getString(R.string.recording_started_title))
                    .setContentText(getString(R.string.recording_started_text))
                    .setTicker(ticker)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setLargeIcon(bitmap)
                    .setUsesChronometer(true)
                    .setWhen(
                        System.currentTimeMillis() -
                                (SystemClock.elapsedRealtime() - recordingStartTime)
                    )
                    .setOngoing(true)
                    .addAction(stopAction)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "notify_001",
                        "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            notificationManager.notify(0, mBuilder.build())
        }
    }

    fun stopRecording() {
        recordingStartTime = 0
        // The flag is cleared before mediaProjection.stop(). If the stop triggers
        // ProjectionStopCallback.onStop, that callback sees recording false and does not enter
        // stopRecording again, and the frame listener drops any frame still arriving.
        recording = false
        Log.e("ScreenRecorder", "screenRecordingStop: " + activityCallback)
        activityCallback?.recordingStop()
        val finished = Intent(this, ScreenRecorder::class.java)
        finished.action = activityFinishedAction
        val finishedPI = PendingIntent.getService(this, 0, finished, PendingIntent.FLAG_IMMUTABLE)
        val videoIcon = Icon.createWithResource(this, R.drawable.ic_arrange_grid)
        val icon = Icon.createWithResource(this, R.drawable.ic_arrange_grid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.recording_finished_title))
                .setContentText(getString(R.string.recording_finished_text))
                .setContentIntent(finishedPI)
                .setSmallIcon(videoIcon)
                .setLargeIcon(icon)
                .setAutoCancel(true)
            // This relies on startRecording having set notificationManager. Id 7024 differs from
            // the foreground id, so the finished notice stays after stopForeground removes 7023.
            notificationManager!!.notify(finishedNotificationId, builder.build())
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            // Below API 26 this cancels all of the app's notifications, including the ongoing one
            // posted under id 0.
            NotificationManagerCompat.from(this).cancelAll()
            stopService(Intent(this, ScreenRecorder::class.java))
        }
        mediaProjection?.let {
            it.stop();
            mediaProjection = null
        }
        // The service stops itself only after the projection has been released.
        stopSelf()
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // instance is set on every start command, before any action is handled, so it points at
        // the service that received the latest intent.
        ScreenRecorder.instance = this
        // Because the return value is START_STICKY, the system may restart the service with a null
        // intent. With no action and no recording in progress, the service shows an error toast
        // and stops itself.
        if (intent != null && intent.action != null) {
            if (intent.action == ScreenRecorder.startRecordingAction) {
                // The user's consent to the capture, which getMediaProjection takes
                resultCode = intent.getIntExtra(resultCodeExtra, 0)
                projectionIntent = intent.getParcelableExtra(projectionExtra)
                startRecording()
            } else if (intent.action == ScreenRecorder.stopRecordingAction) {
                stopRecording()
            } else if (intent.action == ScreenRecorder.moreAction) {

            }
        } else if (!recording) {
            Toast.makeText(this, R.string.error_recorder_failed, Toast.LENGTH_SHORT).show()
            stopSelf()
        }
        return START_STICKY
    }

    /** Android ended the projection (the user stopped it from the system): the recording stops. */
    inner class ProjectionStopCallback : MediaProjection.Callback() {
        override fun onStop() {
            // Only acts while recording, so a stop that stopRecording itself caused is ignored.
            if (recording) stopRecording()
        }
    }

    // Gives the frame saver access to the recorder's frame statistics
    class FrameCallback(val listener: ScreenRecorder) : MirrorState.LoadImageCallback

    /**
     * This state is shared between the service and JpegFrameSaver, which reaches it without
     * holding a service reference.
     */
    companion object {
        @JvmField
        var instance: ScreenRecorder? = null

        @JvmField
        var latestJpeg: ByteArray? = null
        @JvmField
        val frameLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

        /**
         * Every intent action and extra is built on actionPrefix, so senders must use these exact
         * strings to reach the branches in onStartCommand.
         */
        const val actionPrefix = "com.example.DroidRec"
        const val startRecordingAction: String = "$actionPrefix.START_RECORDING"
        const val stopRecordingAction: String = "$actionPrefix.STOP_RECORDING"
        const val moreAction: String = "$actionPrefix.MORE"
        const val activityFinishedAction: String = "$actionPrefix.ACTIVITY_FINISHED_FILE"
        const val resultCodeExtra = "$actionPrefix.RESULT_CODE"
        const val projectionExtra = "$actionPrefix.PROJECTION"

        const val channelId = "notifications"
        const val foregroundNotificationId = 7023
        const val finishedNotificationId = 7024

        // Throttle to ~25 FPS (1000ms / 40ms = 25 frames per second)
        const val minFrameIntervalMs = 40
    }

    /**
     * lastRotation starts at 0, so the first frame rebuilds the reader only if the display is
     * already rotated. JpegFrameSaver updates frameCount, lastSecond and lastFrameCount.
     */
    var lastRotation = 0
    var lastFrameTime = 0L
    var frameCount = 0
    var lastSecond = ""
    var lastFrameCount = 0
    inner class ImageAvailableListener : ImageReader.OnImageAvailableListener {
        override fun onImageAvailable(reader: ImageReader?) {
            // Returns without acquiring an image once recording has stopped.
            if (!recording) return

            try {
                // acquireLatestImage returns the newest image and drops older queued ones. With
                // maxImages set to 2, every acquired image has to be closed, or the reader runs
                // out of buffers.
                val image = imageReader!!.acquireLatestImage()
                if (image != null) {
                    // Check frame throttling (25 FPS limit)
                    val currentTime = System.currentTimeMillis()
                    // For example, with lastFrameTime 1000, a frame at 1030 is 30 ms later and is
                    // dropped. A frame at 1045 is kept, and lastFrameTime becomes 1045.
                    if (currentTime - lastFrameTime < minFrameIntervalMs) {
                        image.close() // Skip this frame
                        return
                    }
                    lastFrameTime = currentTime

                    val currentRotation = (getSystemService(WINDOW_SERVICE) as WindowManager)
                        .defaultDisplay.rotation

                    // On rotation builds a new reader at the same dimensions and moves the
                    // existing virtual display onto it; the old reader is closed after this frame.
                    var oldReader: ImageReader? = null
                    if (currentRotation != lastRotation) {
                        oldReader = imageReader
                        imageReader = ImageReader.newInstance(screenHeight, screenWidth, PixelFormat.RGBA_8888, 2)
                        imageReader!!.setOnImageAvailableListener(ImageAvailableListener(), null)
                        virtualDisplay?.setSurface(imageReader?.getSurface())
                    }
                    lastRotation = currentRotation

                    val planes = image.planes
                    // Copies the plane into a heap buffer, so the image can be closed before the
                    // asynchronous encode reads the pixels.
                    val buffer = ByteBuffer.allocate(planes[0].buffer.remaining())
                    buffer.put(planes[0].buffer)
                    buffer.rewind()
                    val pixelStride = planes[0].pixelStride
                    val rowStride = planes[0].rowStride
                    // For a row of 2340 pixels with pixelStride 4 and rowStride 9472, rowPadding
                    // is 9472 minus 9360, which is 112 bytes. That is 28 extra pixels, so the
                    // saver gets a width of 2368.
                    val rowPadding = rowStride - pixelStride * screenHeight

                    // Closed before encoding; the pixels were copied out of the plane first.
                    image.close()
                    // The old reader is closed only after this frame's pixels have been copied
                    // out.
                    oldReader?.close()

                    val frameSaver = JpegFrameSaver(
                        screenHeight + (rowPadding / pixelStride),
                        screenWidth,
                        buffer,
                        FrameCallback(this@ScreenRecorder)
                    )
                    // Encode the frame to JPEG off the capture thread
                    GlobalScope.launch(Dispatchers.IO) {
                        // Nothing waits for this job, so encodes of consecutive frames can run at
                        // the same time.
                        frameSaver.save()
                    }
                }
            } catch (e: Exception) {
                // Catching here means an exception ends only this frame's handling, and the
                // listener keeps receiving later frames.
                e.printStackTrace()
            }
        }
    }



}
