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
    DELETE_FROM_RECENT,
    // The details row; the list screens' listeners open MediaDetailsDialog for it
    SHOW_INFO,
    // Handled by the list screens' action listeners; the sheet itself does not send these.
    PLAY, SHARE, OPEN
}
