/*
 * Records a recently used item; created defaults to zero, while timeAdd takes the construction
 * time.
 */
package com.dalvato.castto.tv.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecentModel(
    var path:String = "",
    var duration: Long = 0,
    var type: String = "",
    var created: Long = 0,
    var timeAdd:Long = System.currentTimeMillis(),
) : Serializable {}
