package app.scoping

import android.content.ComponentCallbacks
import ho.b_2
import ro.h_2

/**
 * Resolves the Koin scope that belongs to a component.
 */
object ScopeResolver {

    /**
     * Returns the scope exposed by [component], or the scope held by the started
     * application when the component exposes none.
     */
    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): h_2 =
        when (component) {
            is fo.a_2 -> component.scope
            is b_2 -> component.scope
            is ho.a_2 -> component.a().a.b
            else -> {
                // Before the application is started there is no global Koin instance, so this
                // throws instead of returning a scope.
                val koin = io.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                koin.a.b
            }
        }
}
