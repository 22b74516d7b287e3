/*
 * Builds a string key from the class's qualified name, the qualifier value (empty when null) and
 * the scope qualifier, joined by colons.
 */
package app.scope

import cache.ClassNameCache
import po.Qualifier
import sl.KClassRef

object InstanceKeys {
    @JvmStatic
    fun buildKey(clazz: KClassRef<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
        val qualifierValue = qualifier?.value.orEmpty()
        return ClassNameCache.getQualifiedName(clazz) +
                ":" + qualifierValue + ":" + scopeQualifier
    }
}
