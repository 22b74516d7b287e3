/*
 * Immutable data classes; equality compares the url and every format field.
 */
package video

/**
 * One stream of a web page's video: where to fetch it and its format. The list is offered best
 * first, by the format's sortKey.
 */
data class VideoInfo(val url: String, val format: Format) {
    /** ext is the file type ("mp4", "webm"), height the picture's lines; sortKey ranks quality. */
    data class Format(val ext: String, val height: Int, val bitrate: Long) {
        /**
         * E.g. 1080 lines at 5,000,000 gives 108,005,000,000: height dominates, and bitrate only
         * breaks ties while it stays below 100,000,000.
         */
        val sortKey: Long get() = height * 100_000_000L + bitrate
    }
}
