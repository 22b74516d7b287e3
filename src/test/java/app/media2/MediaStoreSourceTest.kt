package app.media2

import android.content.ContentValues
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaStoreSourceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun addImage(bucketId: String, bucket: String, name: String, added: Long) {
        val file = File(app.cacheDir, "$bucket/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4)) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", file.path); put("_display_name", name); put("bucket_id", bucketId)
            put("bucket_display_name", bucket); put("date_added", added); put("date_modified", added)
        })
    }

    @Test
    fun imagesAreListedByBucketUnderTheirOwnNames() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        addImage("1", "Camera", "a.jpg", 100)
        addImage("1", "Camera", "b.jpg", 300)
        addImage("2", "Screenshots", "c.png", 200)
        val source = MediaStoreSource(app)

        // Without the media permission no bucket is read
        assertEquals(0, source.getImageBuckets().size)
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")

        val buckets = source.getImageBuckets()
        assertEquals(listOf("ALL", "1", "2"), buckets.map { it.id })
        assertEquals(listOf(3, 2, 1), buckets.map { it.count })
        assertEquals(listOf("Camera", "Screenshots"), buckets.drop(1).map { it.title })
        assertEquals("b.jpg", File(buckets[0].path!!).name)

        assertEquals(listOf("b.jpg", "a.jpg"), source.getImagesByBucket("1").map { it.name })
        assertEquals(listOf("b.jpg", "c.png", "a.jpg"), source.getImagesByBucket(null).map { it.name })
    }
}
