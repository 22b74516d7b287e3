/*
 * Declares the drive requests as Retrofit routes resolved against the base URL given to
 * GraphClient.create. Each returns a Single of the raw Response, so an HTTP error status arrives
 * as a value to test with isSuccessful(), and only transport or parsing failures take the error
 * path. upload inserts its path unescaped (encoded = true), so "/Films/clip.mp4" yields
 * me/drive/root:/Films/clip.mp4:/createUploadSession, and the caller must percent-encode anything
 * else. uploadChunk's @Url and cancelUpload's "." both resolve against the base, so a relative
 * value keeps the base host, and "." is the base itself.
 */
package app.onedrive.graph

import app.onedrive.model.FileItem
import app.onedrive.model.FileNameRequest
import app.onedrive.model.FolderRequest
import app.onedrive.model.UploadSessionInfo
import app.onedrive.operations.ItemListResponse
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The Graph v1.0 routes of the signed-in user's drive that the OneDrive screen calls. */
interface GraphService {
    /**
     * Same route as listItems: both read the drive root's children.
     */
    @GET("me/drive/root/children")
    fun loadInitial(): Single<Response<ItemListResponse>>

    @GET("me/drive/root/children")
    fun listItems(): Single<Response<ItemListResponse>>

    // an opened folder's children
    @GET("me/drive/items/{id}/children")
    fun listChildren(@Path("id") id: String?): Single<Response<ItemListResponse>>

    /**
     * Streaming leaves the body unbuffered, so the consumer must read and close it.
     */
    @Streaming
    @GET("me/drive/items/{id}/content")
    fun download(@Path("id") id: String?): Single<Response<ResponseBody>>

    // path is the file's path from the root, e.g. "/Films/clip.mp4"
    @POST("me/drive/root:{path}:/createUploadSession")
    fun upload(@Path(value = "path", encoded = true) path: String): Single<Response<UploadSessionInfo>>

    // one chunk of an upload session: 202 until the last, then 201 with the new item
    @PUT
    fun uploadChunk(@Url url: String, @Header("Content-Range") range: String, @Body chunk: RequestBody): Single<Response<FileItem>>

    // sent to the upload host, whose base URL is the session's upload URL
    @DELETE(".")
    fun cancelUpload(): Single<Response<Void>>

    /**
     * The parent goes in the path, and the body supplies the name and the conflict rule.
     */
    @POST("me/drive/items/{parentId}/children")
    fun createFolder(@Path("parentId") parentId: String, @Body request: FileNameRequest): Single<Response<FileItem>>

    /**
     * A successful delete has no body, hence Void.
     */
    @DELETE("me/drive/items/{id}")
    fun deleteItem(@Path("id") id: String?): Single<Response<Void>>

    // the target carries parentReference.id (and a name); answered 202 while the copy runs
    @POST("me/drive/items/{id}/copy")
    fun copyItem(@Path("id") id: String?, @Body target: FileItem): Single<Response<Void>>

    // the target carries parentReference.id
    @PATCH("me/drive/items/{id}")
    fun moveItem(@Path("id") id: String?, @Body target: FileItem): Single<Response<FileItem>>

    /**
     * Same PATCH route as moveItem, but the body carries only a name, so only the name changes.
     */
    @PATCH("me/drive/items/{id}")
    fun renameItem(@Path("id") id: String?, @Body request: FolderRequest): Single<Response<FileItem>>
}
