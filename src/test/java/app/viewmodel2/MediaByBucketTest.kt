/*
 * Lists media by bucket through CastViewModel, with FakeMediaProvider registered under the media
 * authority. Each add writes a four-byte file under cacheDir/<bucket>/ and inserts a row whose
 * dates equal added and whose duration is added times ten. After granting the image permission,
 * the test checks the album list, one bucket's images, all videos, and wrap-around to the next
 * video.
 */
package app.viewmodel2

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import app.media2.FakeMediaProvider
import com.dalvato.castto.tv.model.Bucket
import com.dalvato.castto.tv.model.VideoModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaByBucketTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = GlobalContext.get().get<CastViewModel>()

    private fun add(uri: Uri, bucketId: String, bucket: String, name: String, added: Long) {
        val file = File(app.cacheDir, "$bucket/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        app.contentResolver.insert(uri, ContentValues().apply {
            put("_data", file.path); put("_display_name", name); put("bucket_id", bucketId)
            put("bucket_display_name", bucket); put("date_added", added); put("date_modified", added)
            put("duration", added * 10)
        })
    }

    @Test
    fun imagesAndVideosAreListedByBucket() {
        // Registered before the first insert, so the inserts and the view model's queries both
        // reach the in-memory tables.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        add(images, "1", "Camera", "a.jpg", 100)
        add(images, "1", "Camera", "b.jpg", 300)
        add(images, "2", "Screenshots", "c.png", 200)
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")

        var buckets: List<Bucket>? = null
        viewModel.loadAlbums { buckets = it }
        // The first bucket is ALL, with every image (3 here), then bucket 1 with a.jpg and b.jpg,
        // and bucket 2 with c.png.
        assertEquals(listOf("ALL" to 3, "1" to 2, "2" to 1), await { buckets }.map { it.id to it.count })
        assertEquals(listOf("Camera", "Screenshots"), buckets!!.drop(1).map { it.title })

        // Each image keeps its own file name
        viewModel.loadImagesByBucket(buckets!![1])
        // Bucket 1's images come newest first: b.jpg was added at 300, a.jpg at 100.
        assertEquals(listOf("b.jpg", "a.jpg"), await { viewModel.imageList.value?.takeIf { it.isNotEmpty() } }.map { it.name })

        val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        add(videos, "3", "Movies", "x.mp4", 100)
        add(videos, "3", "Movies", "y.mp4", 200)
        // A Bucket whose id is ALL asks for every video regardless of bucket.
        viewModel.loadVideosByBucket(Bucket(id = "ALL"))
        val list = await { viewModel.videos.value?.takeIf { it.isNotEmpty() } }
        // y.mp4, added at 200, comes before x.mp4, added at 100.
        assertEquals(listOf("y.mp4", "x.mp4"), list.map { it.name })

        // Next after the last video is the first one
        viewModel.currentVideo.value = list.last()
        var next: VideoModel? = null
        viewModel.playNextVideo { next = it }
        // x.mp4 is current and last in the two-item list, so the next index wraps to 0, which is
        // y.mp4.
        assertEquals("y.mp4", next?.name)
    }
}
