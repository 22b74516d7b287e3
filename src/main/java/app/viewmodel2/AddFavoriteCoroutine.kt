/*
 * Stores a favorite for a file path through the view model's DAO, adding the file's last-modified
 * time; a path with no existing file is skipped silently.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.FavoriteModel
import java.io.File

suspend fun addFavoriteCoroutine(
    data: String,
    model: CastViewModel,
    date: Long,
    name: String
) {
    val file = File(data)
    if (file.exists()) {
        model.getDatabase().getDao().insertFavorite(
            FavoriteModel(
            data,
            date,
            name,
            file.lastModified()
        )
        )
    }
}
