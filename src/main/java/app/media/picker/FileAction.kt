package app.media.picker

/**
 * Actions the sheet can report. Order matters if ordinals are stored or compared.
 */
enum class FileAction {
    CAST, PLAY_ON_PHONE,
    ADD_FAVORITE,
    REMOVE_FAVORITE,
    ADD_PLAYLIST,
    DELETE,
    DELETE_FROM_PLAYLIST,
    DELETE_FROM_RECENT
}
