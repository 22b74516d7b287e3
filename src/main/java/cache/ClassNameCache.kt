package cache

import java.util.concurrent.ConcurrentHashMap
import sl.KClassRef

object ClassNameCache {

    @JvmField
    val cache = ConcurrentHashMap<KClassRef<*>, String>()

    @JvmStatic
    fun KClassRef<*>.getQualifiedName(): String {
        // The lookup and the store are separate steps, so concurrent misses may compute the name
        // twice.
        return cache[this] ?: ll.KClassMapping.toJavaClass(this).name.also { cache[this] = it }
    }
}
