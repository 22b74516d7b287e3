/*
 * Holds a shared lock, a flag and the frame-callback marker interface.
 */
package com.dalvato.castto.tv.mirrorscreen

import java.util.concurrent.locks.ReentrantReadWriteLock

object MirrorState {
    interface LoadImageCallback

    val frameLock = ReentrantReadWriteLock()
    val defaultFlag = 0
}
