/*
 * Caches each KClass's Java class name in a shared concurrent map, filling entries on first
 * lookup.
 */
package cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    @JvmField
    val cache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun KClass<*>.getQualifiedName(): String {
        return cache[this] ?: this.java.name.also { cache[this] = it }
    }
}
