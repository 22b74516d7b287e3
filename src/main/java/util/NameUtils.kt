/*
 * One pure function turning a display name into an accent-free, lower-case sort key.
 */
package util

import java.text.Normalizer
import java.util.Locale

/**
 * Sort keys for names shown in lists.
 */
object NameUtils {

    // The name in lower case with its accents dropped, so "Ảnh" sorts beside "anh"; null when
    // nothing is left, and the caller then sorts by the raw name.
    @JvmStatic
    fun getSortKey(name: String): String? {
        val key = Normalizer.normalize(name, Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "")
            .replace('đ', 'd').replace('Đ', 'D')
            .lowercase(Locale.ROOT)
        return key.ifEmpty { null }
    }
}
