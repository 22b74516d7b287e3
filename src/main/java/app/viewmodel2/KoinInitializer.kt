/*
 * Sets up a Koin application. It first registers the App instance as a single, also bound to
 * Context and Application when it is an Application, and then loads appModule. At INFO level it
 * logs the count of definitions and the time taken to load.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import app.di.appModule
import com.dalvato.castto.tv.App
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.time.measureDuration
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * En wrapper-klass for att lansera Koin.
 */
class KoinInitializer(val app: App) : Function1<KoinApplication, Unit> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(koinApplication: KoinApplication) {
        if (koinApplication.koin.logger.isAt(Level.INFO)) koinApplication.koin.logger.info("[init] declare Android Context")
        // The second argument, true, is Koin's allowOverride flag, so these definitions may
        // replace earlier ones under the same type.
        if (app is Application) koinApplication.koin.loadModules(listOf(module { single { app } binds arrayOf(Context::class, Application::class) }), true) else koinApplication.koin.loadModules(listOf(module { single { app } }), true)
        // Länka specifika modulberoenden
        val modulesToLoad = appModule
        val definitions = listOf(modulesToLoad)
        if (koinApplication.koin.logger.isAt(Level.INFO)) {
            val duration = measureDuration { koinApplication.koin.loadModules(definitions, true) }
            // The count is taken from the whole instance registry after loading, so it includes
            // the App definition registered above as well as appModule's.
            val count = koinApplication.koin.instanceRegistry.instances.size
            koinApplication.koin.logger.info("loaded $count definitions - $duration ms")
        } else koinApplication.koin.loadModules(definitions, true)
    }
}
