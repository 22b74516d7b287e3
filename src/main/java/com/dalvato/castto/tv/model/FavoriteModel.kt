/*
 * A serializable favorite entry; when timeAdd is not given, it takes the current epoch
 * milliseconds at construction.
 */
package com.dalvato.castto.tv.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FavoriteModel(
    var path: String= "",
    var duration: Long= 0,
    var type: String= "",
    var created: Long= 0,
    var timeAdd: Long =System.currentTimeMillis()
): Serializable
