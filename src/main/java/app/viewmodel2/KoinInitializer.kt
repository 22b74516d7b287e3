package app.viewmodel2

import android.app.Application
import app.di.appModule
import com.dalvato.castto.tv.App

/**
 * En wrapper-klass for att lansera Koin.
 */
class KoinInitializer(val app: App) : Function1<go.d_2, Unit> {
    override fun invoke(koinApplication: go.d_2) {
        // The message is built only when the INFO check passes.
        if (koinApplication.a.c.d(mo.b_2.INFO)) koinApplication.a.c.c("[init] declare Android Context")
        if (app is Application) koinApplication.a.a(listOf(androidx.navigation.q_2.f(eo.b_2(app))), true) else koinApplication.a.a(listOf(androidx.navigation.q_2.f(eo.d_2(app))), true)
        // Länka specifika modulberoenden
        val modulesToLoad = appModule
        val definitions = listOf(modulesToLoad)
        // The load is timed and the definition count logged only when INFO logging is on.
        if (koinApplication.a.c.d(mo.b_2.INFO)) {
            val duration = (g.a_2.c(go.c_2(koinApplication, definitions)).d as Number).toDouble()
            val count = koinApplication.a.b.b.size
            koinApplication.a.c.c("loaded $count definitions - $duration ms")
        } else koinApplication.a.a(definitions, koinApplication.b)
    }
}
