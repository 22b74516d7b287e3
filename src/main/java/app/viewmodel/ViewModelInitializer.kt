/*
 * Pairs a view model class with the function that builds it from extras.
 */
package app.viewmodel

import androidx.lifecycle.l0_2
import app.viewmodel.a_2

class ViewModelInitializer<T : l0_2>(
    val clazz: Class<T>,
    val initializer: (a_2) -> T
)
