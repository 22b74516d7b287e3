package app.webview

import android.webkit.WebView

//Interface to check if page finished loading webview
fun interface PageFinishedListener {
    /**
     * Declared as a fun interface, so a Kotlin lambda can implement it.
     */
    fun onPageFinished(view: WebView)
}
