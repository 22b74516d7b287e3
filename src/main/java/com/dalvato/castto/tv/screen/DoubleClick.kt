/*
 * One timestamp shared by every doubleClick caller gates all of them, and a blocked tap doesn't
 * move it, so taps at 0, 600 and 1000 ms run, skip, run.
 */
package com.dalvato.castto.tv.screen

import android.os.SystemClock

private var lastClickAt: Long? = null

/** Runs action unless another ran less than a second ago, so a double tap opens one screen. */
fun doubleClick(action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (lastClickAt?.let { now - it < 1000L } == true) return
    lastClickAt = now
    action()
}
