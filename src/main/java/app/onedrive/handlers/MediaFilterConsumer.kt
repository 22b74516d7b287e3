/*
 * Filters a OneDrive listing and forwards activity results. accept returns without posting when
 * the response body is null; otherwise it keeps items with a folder, plus items with a file whose
 * getFileType is video, audio or image, and posts that list with postValue, which may be called
 * off the main thread.
 */
package app.onedrive.handlers

import androidx.activity.result.ActivityResultCallback
import app.onedrive.model.FileItem
import app.onedrive.operations.ItemListResponse
import retrofit2.Response
import io.reactivex.functions.Consumer
import java.util.ArrayList
import kotlin.jvm.functions.Function1

class MediaFilterConsumer(val owner: Any): Consumer<Any?>, ActivityResultCallback<Any?> {
    // Keeps folders and video, audio or image files
    override fun accept(o: Any?) { val viewModel = owner as OneDriveViewModel; val response = o as Response<*>; if (response.body() == null) return; viewModel.javaClass; val list = ArrayList<FileItem>(); for (i in 0 until ((response.body() as ItemListResponse).items.size)) { val type = util.FileNameUtil.getFileType(((response.body() as ItemListResponse).items[i] as FileItem).name); if (((response.body() as ItemListResponse).items[i] as FileItem).folder != null) list.add((response.body() as ItemListResponse).items[i] as FileItem) else if (((response.body() as ItemListResponse).items[i] as FileItem).file != null && (type == "video" || type == "audio" || type == "image")) list.add((response.body() as ItemListResponse).items[i] as FileItem) }; viewModel.items.postValue(list) }
    /**
     * Casts the result to ActivityResult and hands it to the owner function.
     */
    override fun onActivityResult(o: Any?) { val callback = owner as Function1<Any?, Unit>; val result = o as androidx.activity.result.ActivityResult; val state = com.facebook.login.t_2.h; callback.invoke(result) }
}
