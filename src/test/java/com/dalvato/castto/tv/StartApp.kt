package com.dalvato.castto.tv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric as Android would: the manifest's launcher activity, then each
 * activity the app starts, in turn, until it starts none. Prints each screen shown (its activity
 * and the texts on it) and saves a screenshot of each under target/screens/. It plays only the
 * host's part: nothing is tapped or filled in. Run by the README's start command:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val shots = File("target/screens").apply { mkdirs() }
        var n = 0
        while (intent != null) {
            val screen = startScreen(intent) ?: return
            n++
            println("Screen $n: ${screen.javaClass.name}")
            texts(screen.window.decorView).forEach { println("  $it") }
            val shot = File(shots, "%02d-%s.png".format(n, screen.javaClass.simpleName))
            screenshot(screen.window.decorView, shot)
            println("  screenshot: ${shot.path}")
            intent = shadowOf(app).nextStartedActivity
        }
        println("No further screen was started.")
    }

    companion object {
        /**
         * Creates, starts and resumes the activity the intent names, then lets 10 s of the app's
         * own delays (splash timers, posted tasks) pass. Null when the class is not in the build.
         */
        fun startScreen(intent: Intent): Activity? {
            val name = intent.component?.className ?: return null
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("$name is not in the build.")
                return null
            }
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            return activity
        }

        /** The text of every shown TextView (buttons included) under the view, in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Draws the view at the screen's size into a PNG. */
        fun screenshot(view: View, file: File) {
            val metrics = view.resources.displayMetrics
            val width = if (view.width > 0) view.width else metrics.widthPixels
            val height = if (view.height > 0) view.height else metrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
