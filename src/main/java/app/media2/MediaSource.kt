/*
 * Declares the media queries for video, image and audio. One call lists buckets, and another lists
 * the items of a bucket or album id, which may be null.
 */
package app.media2

import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.Bucket
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.VideoModel

interface MediaSource {
    fun getVideoBuckets(): ArrayList<Bucket>
    fun getVideosByBucket(bucketId: String?): ArrayList<VideoModel>
    fun getImageBuckets(): ArrayList<Bucket>
    fun getImagesByBucket(bucketId: String?): ArrayList<ImageModel>
    fun getAudioBuckets(): ArrayList<Bucket>
    fun getAudiosByAlbum(albumId: String?): ArrayList<AudioModel>
}
