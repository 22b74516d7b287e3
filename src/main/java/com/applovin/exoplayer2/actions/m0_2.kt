package com.applovin.exoplayer2.actions

import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.dalvato.castto.tv.screen.MenuActivity
import drive.CompleteCallback
import playtasks.CompleteEntry
import playtasks.CompleteListener
import playtasks.PlayTask
import playtasks.TaskExecutors
import reviewflow.ReviewFlow
import kotlin.system.exitProcess

class m0_2(
    @JvmField val d: Any?,
    @JvmField val c: Boolean
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, CompleteListener<Any?> {

    /**
     * On success, stores the review info and launches the flow. The completion listener is queued
     * on the main executor before dispatch.
     */
    override fun onComplete(task: PlayTask<Any?>) {
        val activity = d as MenuActivity
        val exit = c
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult() as ReviewInfo?
            Log.e("ReviewInfo", "" + activity.reviewInfo)
            val flowTask = activity.reviewManager?.launchFlow(activity, activity.reviewInfo!!) as PlayTask<Void>
            val onFinished = ReviewFlow.OnFinished(activity, exit)
            val callback = CompleteCallback(onFinished)
            val executor = TaskExecutors.MAIN
            flowTask.listenerQueue.a(CompleteEntry(executor, callback))
            flowTask.dispatch()
        } else if (exit) {
            activity.finishAffinity()
            exitProcess(0)
        }
    }

    override fun invoke(o: Any?) {
        a_2.i(d as b_2.a_2?, c, o as b_2?)
    }
}
