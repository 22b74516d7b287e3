/*
 * Gives code outside Koin definitions the Context registered with Koin, looked up anew on each
 * call.
 */
package app.context

import android.content.Context
import org.koin.core.context.GlobalContext

// The application context, as the app's Koin context holds it (androidContext in App).
object AppContextHolder {
    @JvmStatic
    fun appContext(): Context = GlobalContext.get().get()
}
