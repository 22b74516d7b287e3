/*
 * A named playlist that owns a mutable entry list; timeCreate defaults to construction time in
 * milliseconds.
 */
package com.dalvato.castto.tv.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PlayListModel(
    var name:String,
    var listFile:MutableList<ItemPlayListModel> = mutableListOf(),
    var timeCreate:Long = System.currentTimeMillis()
):Serializable {}
