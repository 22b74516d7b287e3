/*
 * Gives favorite, recent and playlist entries one serializable shape, so a queue can be built from
 * any of the three sources.
 */
package app.mediafile

import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.RecentModel
import java.io.File
import java.io.Serializable

/**
 * One file of a play queue built from favorites, recents or a playlist. mediaType is the
 * "TYPE_VIDEO"/"TYPE_AUDIO"/"TYPE_IMAGE" form that buildMediaInfo takes; title is the file name.
 */
data class MediaFileItem(
    var path: String = "",
    var title: String = "",
    var duration: Long = 0,
    var mediaType: String = ""
) : Serializable {
    /**
     * For example, path "/films/a.mp4" with type "video" gives title "a.mp4" and mediaType
     * "TYPE_VIDEO". Kotlin's uppercase() ignores the device locale, so the prefix match does not
     * change between languages.
     */
    constructor(model: FavoriteModel) : this(model.path, File(model.path).name, model.duration, "TYPE_" + model.type.uppercase())
    constructor(model: RecentModel) : this(model.path, File(model.path).name, model.duration, "TYPE_" + model.type.uppercase())
    constructor(model: ItemPlayListModel) : this(model.path, File(model.path).name, model.duration, "TYPE_" + model.type.uppercase())
}
