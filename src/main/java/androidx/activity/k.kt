/*
 * A Runnable that picks one of several actions by the int c and casts d to the type that action
 * needs. Any c outside 0 to 9 goes to Countdown.tick. A d of the wrong type fails its cast only
 * when run executes.
 */
package androidx.activity

import android.content.Context

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m1_2
import androidx.emoji2.text.l_2

import com.facebook.appevents.j_2
import com.ironsource.mediationsdk.testSuite.e.b_2
import com.unity3d.services.banners.BannerView

import app.callbacks.PendingCallback

import scheduling.TimedAction
import timing.Countdown

import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class k(
    @JvmField val d: Any?,
    @JvmField val c: Int,
) : Runnable {

    override fun run() {
        when (c) {
            // The same b() call that ComponentDialog.onBackPressed makes.
            0 -> (d as OnBackPressedDispatcher).b()
            1 -> (d as Toolbar).l()
            2 -> (d as l_2.b_2).c()
            3 -> { val context = d as Context
                // With zero core threads, one maximum thread and zero keep-alive, the task gets a
                // single worker that exits once the queue is empty.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(m1_2(context, 1)) }
            4 -> { d as PendingCallback; Collections.emptyList<Any>(); throw NullPointerException() }
            5 -> { val reason = d as com.facebook.appevents.q_2; val tag = j_2.a; j_2.a(reason) }
            6 -> { val listener: com.ironsource.mediationsdk.testSuite.c.a_2 = d as b_2.b; listener.onUIReady() }
            7 -> BannerView.a(d as BannerView?)
            8 -> TimedAction.Dispatch.complete(d as TimedAction?)
            9 -> com.vungle.ads.b_2.b.e(d as com.vungle.ads.b_2?)
            else -> Countdown.tick(d as Countdown?)
        }
    }
}
