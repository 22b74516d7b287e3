/*
 * Resolves the AppDatabase instance from the global Koin container on each invoke, passing along
 * the optional qualifier and parameter supplier. It throws IllegalStateException if Koin has not
 * been started.
 */
package app.inject

import com.dalvato.castto.tv.database.AppDatabase
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DatabaseProvider(
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> Any?  {
    val clazz: Class<*> = AppDatabase::class.java

    override fun invoke(): Any? {
        val kClass = clazz.kotlin
        val application = GlobalContext.getKoinApplicationOrNull()
            ?: error("KoinApplication has not been started")
        return application.koin.get<Any?>(kClass, qualifier, parameters)
    }
}
