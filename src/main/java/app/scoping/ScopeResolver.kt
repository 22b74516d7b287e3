package app.scoping

import android.content.ComponentCallbacks
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Resolves the Koin scope that belongs to a component.
 */
object ScopeResolver {

    /**
     * Returns the scope exposed by [component], or the scope held by the started
     * application when the component exposes none.
     */
    @JvmStatic @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun scopeOf(component: ComponentCallbacks): Scope =
        when (component) {
            is org.koin.android.scope.AndroidScopeComponent -> component.scope
            is KoinScopeComponent -> component.scope
            is org.koin.core.component.KoinComponent -> component.getKoin().scopeRegistry.rootScope
            else -> {
                // Before the application is started there is no global Koin instance, so this
                // throws instead of returning a scope.
                val koin = org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                koin.scopeRegistry.rootScope
            }
        }
}
