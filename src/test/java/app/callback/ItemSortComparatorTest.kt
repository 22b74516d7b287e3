/*
 * Checks that ItemSortComparator orders streams by descending picture height, breaks ties by
 * descending bitrate, and puts null entries after every stream.
 */
package app.callback

import org.junit.Assert.assertEquals
import org.junit.Test
import video.VideoInfo

class ItemSortComparatorTest {
    /**
     * Each stream's url is "height/bitrate", so the expected order can be read straight off the
     * urls.
     */
    private fun video(height: Int, bitrate: Long) = VideoInfo("$height/$bitrate", VideoInfo.Format("mp4", height, bitrate))

    // The page's streams are offered best first: taller picture, then higher bitrate; none last.
    @Test
    fun ordersStreamsBestFirst() {
        val streams = mutableListOf(video(360, 900), null, video(1080, 100), video(720, 300), video(720, 800))
        streams.sortWith(ItemSortComparator())
        // 720/800 comes before 720/300 because equal heights fall back to bitrate, while 360/900
        // stays behind both despite its higher bitrate.
        assertEquals(listOf("1080/100", "720/800", "720/300", "360/900", null), streams.map { it?.url })
    }
}
