/*
 * Describes one playlist entry; timeAdd defaults to the current epoch milliseconds at
 * construction.
 */
package com.dalvato.castto.tv.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ItemPlayListModel(
    var path: String = "",
    var duration: Long = 0,
    var type: String = "",
    var timeAdd: Long = System.currentTimeMillis()
):Serializable{}
