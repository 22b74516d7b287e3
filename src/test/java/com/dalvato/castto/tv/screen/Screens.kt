package com.dalvato.castto.tv.screen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Starts the activity the intent names as the host would, and runs what it posts. */
fun start(intent: Intent): Activity {
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

inline fun <reified T : Activity> start(): T = start(Intent(RuntimeEnvironment.getApplication(), T::class.java)) as T

/** The screen the app started last (which must be the expected one), started as the host would. */
fun next(expected: String): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(expected, intent?.component?.shortClassName?.substringAfterLast('.'))
    return start(intent)
}

fun tap(screen: Activity, id: Int) {
    screen.findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app's events as app.core.AnalyticsClient got them, e.g. "App__Main_Image". */
fun events(): List<String> = ShadowLog.getLogsForTag("AnalyticsClient").map { it.msg.substringBefore(" type=") }
