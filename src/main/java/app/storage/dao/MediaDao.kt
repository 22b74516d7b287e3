/*
 * Declares the blocking playlist, recent and favorite queries; a single lookup returns null when
 * nothing matches.
 */
package app.storage.dao

import androidx.lifecycle.LiveData
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.PlayListModel
import com.dalvato.castto.tv.model.RecentModel

/**
 * Playlists, recents and favorites; MediaDao_Impl is the implementation the database hands out.
 */
interface MediaDao {
    /**
     * Null when no playlist has that name.
     */
    fun findPlaylist(name: String): PlayListModel?

    /** Keeps an existing playlist of the same name and returns -1 then. */
    fun insertPlaylist(model: PlayListModel): Long

    /** Writes the playlist over the row of the same name. */
    fun replacePlaylist(model: PlayListModel)
    fun deletePlaylist(model: PlayListModel)

    /** Newest first. */
    fun getPlaylistsLive(): LiveData<List<PlayListModel>>

    fun insertRecent(model: RecentModel)
    fun deleteRecent(model: RecentModel)
    /**
     * Newest additions first, by time_add.
     */
    fun getAllRecents(): List<RecentModel>

    /**
     * Looks a favorite up by its path; null when none is stored.
     */
    fun findFavorite(path: String): FavoriteModel?
    fun insertFavorite(model: FavoriteModel)
    fun deleteFavorite(model: FavoriteModel)
    fun getAllFavorites(): List<FavoriteModel>
}
