/*
 * Turns one captured RGBA frame into a JPEG and stores it in ScreenRecorder.latestJpeg, swapping
 * the array while holding the write lock of ScreenRecorder.frameLock. It also counts frames on the
 * recorder reached through the FrameCallback, and logs how many arrived during the previous clock
 * second.
 */
package com.dalvato.castto.tv.mirrorscreen

import android.graphics.Bitmap
import android.util.Log

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

class JpegFrameSaver(
    private val width: Int,
    private val height: Int,
    private val buffer: ByteBuffer,
    private val callback: MirrorState.LoadImageCallback
) {

    suspend fun save() {
        // copyPixelsFromBuffer copies bytes row after row, so width must include any row-padding
        // pixels for the rows to line up with the copied plane.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap?.copyPixelsFromBuffer(buffer)

        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        bitmap?.recycle()
        // The callback must be a ScreenRecorder.FrameCallback, because any other LoadImageCallback
        // makes this cast throw.
        val path = callback as ScreenRecorder.FrameCallback
        val instance = ScreenRecorder.instance
        Log.e("TAG", "setJpegFrame: ")
        ScreenRecorder.frameLock.writeLock().lock()
        try {
            ScreenRecorder.latestJpeg = baos.toByteArray()
        } finally {
            ScreenRecorder.frameLock.writeLock().unlock()
        }
        val sdf = SimpleDateFormat("HH:mm:ss")
        val str = sdf.format(Date())
        // The rate is logged when the HH:mm:ss text changes. For example, frameCount 35 and
        // lastFrameCount 10 log 25.
        if(!(path.listener.lastSecond == str)){
            path.listener.lastSecond = str
            Log.e("TAG","frameRate: "+ (path.listener.frameCount - path.listener.lastFrameCount))
            path.listener.lastFrameCount = path.listener.frameCount
        }
        path.listener.frameCount++

    }
}
