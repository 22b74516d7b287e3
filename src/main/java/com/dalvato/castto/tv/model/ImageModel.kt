/*
 * A serializable image record whose path-only constructor fills the name and timeRecent from the
 * file at that path.
 */
package com.dalvato.castto.tv.model

import androidx.annotation.Keep
import java.io.File
import java.io.Serializable

@Keep
data class ImageModel(
    var path: String?= null,
    var name: String? = null,
    var timeRecent: Long = 0,
    var isFavorite: Boolean= false,
    var password: String? = null,
    var isSelected: Boolean = false,
    var isAds: Boolean = false
): Serializable {
    var id:Int = 0

    constructor(path: String): this(){
        val f= File(path)
        this.path= path
        this.name= f.name
        // File.lastModified returns 0 for a missing file, so timeRecent is then 0.
        this.timeRecent= f.lastModified()
    }
}
