/*
 * Wraps one optional value; null gives an empty values list, otherwise one element.
 */
package koin

class DefinitionParameters(value: Any? = null)  {
    val values: List<Any> = ArrayList(listOfNotNull(value))

    override fun toString() = "DefinitionParameters${values.toList()}"
}
