package app.onedrive.graph

import app.onedrive.model.FileItem
import app.onedrive.model.FileNameRequest
import app.onedrive.model.FolderRequest
import app.onedrive.model.UploadSessionInfo
import app.onedrive.operations.ItemListResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/** The Graph v1.0 routes of the signed-in user's drive that the OneDrive screen calls. */
interface GraphService {
    @GET("me/drive/root/children")
    fun loadInitial(): Single<Response<ItemListResponse>>

    @GET("me/drive/root/children")
    fun listItems(): Single<Response<ItemListResponse>>

    @Streaming
    @GET("me/drive/items/{id}/content")
    fun download(@Path("id") id: String?): Single<Response<ResponseBody>>

    // path is the file's path from the root, e.g. "/Films/clip.mp4"
    @POST("me/drive/root:{path}:/createUploadSession")
    fun upload(@Path(value = "path", encoded = true) path: String): Single<Response<UploadSessionInfo>>

    // sent to the upload host, whose base URL is the session's upload URL
    @DELETE(".")
    fun cancelUpload(): Single<Response<Void>>

    @POST("me/drive/items/{parentId}/children")
    fun createFolder(@Path("parentId") parentId: String, @Body request: FileNameRequest): Single<Response<FileItem>>

    @PATCH("me/drive/items/{id}")
    fun renameItem(@Path("id") id: String?, @Body request: FolderRequest): Single<Response<FileItem>>
}
