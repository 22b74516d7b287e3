package app.inject

import com.dalvato.castto.tv.database.AppDatabase
import io.KoinGlobal
import koinparams.DependencyParameters
import koinqualifier.DependencyQualifier

/**
 * Resolves an AppDatabase from the Koin root scope each time it is invoked, passing the optional
 * qualifier and lazy parameters through.
 */
class DatabaseProvider(
    val qualifier: DependencyQualifier?,
    val parameters: (() -> DependencyParameters)?
) : () -> Any?  {
    val clazz: Class<*> = AppDatabase::class.java

    override fun invoke(): Any? {
        val kClass = clazz.kotlin
        val application = KoinGlobal.application
            ?: error("KoinApplication has not been started")
        return application.koin.rootScope.resolve(parameters, kClass, qualifier)
    }
}
