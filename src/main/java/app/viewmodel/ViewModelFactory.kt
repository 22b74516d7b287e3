/*
 * Creates a view model by running the initializer whose class equals the requested class on the
 * given extras. It throws IllegalArgumentException when no initializer matches.
 */
package app.viewmodel

import androidx.lifecycle.l0_2
import androidx.lifecycle.o0_2

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : o0_2.b_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : l0_2> a(
        modelClass: Class<T>,
        extras: MutableCreationExtras
    ): T {
        var viewModelInstance: T? = null
        for (initializer in initializers) {
            // Only exact class equality matches, so subclasses do not. The loop does not stop at a
            // match, so when two initializers share a class the last one wins.
            if (initializer.clazz == modelClass) {
                viewModelInstance = initializer.initializer(extras) as? T
            }
        }

        return viewModelInstance
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
