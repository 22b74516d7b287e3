package app.files

/**
 * A file row of a playlist's file list (the rows PlaylistHolder binds): the file's path.
 */
class FileItem(val path: String)
