/*
 * Walks the app's start-up chain of screens with no input. It resolves the launcher intent to an
 * activity, brings it up and lets it settle. It then prints its texts, saves a screenshot, and
 * follows the next activity it started. An intent that resolves outside the package is printed and
 * skipped, and the loop ends once nothing more was started. Screens pause, start and stop in
 * Android's order, so a screen that finished itself is destroyed. settle gives each screen up to
 * 30 seconds of looper time to start the next one.
 */
package com.dalvato.castto.tv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would (README "Start"): launches the manifest's MAIN/LAUNCHER activity,
 * then each activity the app starts, in turn, until it starts no more. Prints each screen's activity
 * and texts and saves its screenshot under target/screens/. Nothing taps or types for the app.
 * Named so that Surefire runs it only when asked (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        // The folder is emptied each run, so only this run's screenshots remain.
        val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
        connectWifi(app)
        // The launcher intent names no component; it is resolved through the package manager
        // below.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var shown: ActivityController<out Activity>? = null
        var n = 0
        while (intent != null) {
            // An explicit intent gives the class directly; an implicit one is resolved and kept
            // only if it lands in this package.
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
            if (name == null) {
                println("leaves the app: $intent")
            } else {
                // As Android does: the shown screen pauses, the new one comes up, the old one stops.
                shown?.pause()
                // visible attaches the window, so the decor view is measured and can be drawn
                // below.
                val next = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().visible()
                // The old screen is destroyed only if it finished itself; otherwise it stays
                // stopped, as in a back stack.
                shown?.stop()?.also { if (it.get().isFinishing) it.destroy() }
                shown = next
                settle()
                val activity = next.get()
                println("== screen ${++n}: $name")
                texts(activity.window.decorView).forEach { println("   $it") }
                val decor = activity.window.decorView
                // coerceAtLeast(1) keeps createBitmap from throwing on a decor view of zero size.
                val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                // Two-digit numbering, such as 01-MainActivity.png, keeps the files sorted in
                // start order.
                File(dir, "%02d-%s.png".format(n, activity.javaClass.simpleName)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            intent = shadowOf(app).nextStartedActivity
        }
        println("== no further screen started")
    }

    /** Runs the main looper's posted and delayed work (timers included, up to 30 s of app time) and
     *  gives background threads real time, until the app starts an activity or the time is up. */
    private fun settle() {
        // Each round runs one second of looper time and returns once a start is queued; peek
        // leaves it queued for the loop to take. Otherwise it sleeps 100 ms of real time for
        // background threads.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (shadowOf(app).peekNextStartedActivity() != null) return
            Thread.sleep(100)
        }
    }
}
