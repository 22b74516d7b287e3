/*
 * Handles completion of a request for in-app review info on MenuActivity. On success it stores the
 * ReviewInfo, launches the review flow and hands that flow's completion to ReviewFlow.OnFinished
 * on the main thread, together with the exit flag. On failure with exit set, it finishes every
 * activity in the task and ends the process. invoke forwards to a_2.i.
 */
package com.applovin.exoplayer2.actions

import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.dalvato.castto.tv.screen.MenuActivity
import com.applovin.exoplayer2.a.a_2
import com.applovin.exoplayer2.a.b_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import reviewflow.ReviewFlow
import kotlin.system.exitProcess

class m0_2(
    @JvmField val d: Any?,
    @JvmField val c: Boolean
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val activity = d as MenuActivity
        val exit = c
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult() as ReviewInfo?
            Log.e("ReviewInfo", "" + activity.reviewInfo)
            // reviewInfo must be set first because the !! reads it back from the activity.
            val flowTask = activity.reviewManager?.launchReviewFlow(activity, activity.reviewInfo!!) as Task<Void>
            val onFinished = ReviewFlow.OnFinished(activity, exit)
            val callback = OnCompleteListener(onFinished)
            val executor = TaskExecutors.MAIN_THREAD
            flowTask.addOnCompleteListener(executor, callback)
        } else if (exit) {
            activity.finishAffinity()
            exitProcess(0)
        }
    }

    override fun invoke(o: Any?) {
        a_2.i(d as b_2.a_2?, c, o as b_2?)
    }
}
