/*
 * Handles the HTTP response to a folder creation as an Rx consumer.
 */
package app.ui.callbacks

import app.onedrive.handlers.OneDriveViewModel
import app.onedrive.model.FileItem
import app.onedrive.operations.FileOperation
import io.reactivex.functions.Consumer
import retrofit2.Response

/**
 * Graph's answer to a folder creation: the new folder goes first in the shown list and the
 * listener hears the status; a refusal reaches the listener's onError.
 */
class FolderResultConsumer(
    private val viewModel: OneDriveViewModel,
    private val listener: FileOperation.Listener,
) : Consumer<Response<FileItem>> {
    override fun accept(response: Response<FileItem>) {
        val folder = response.body()
        // A failed status and a successful response with an empty body both take the error path,
        // with the HTTP reason phrase as the message.
        if (!response.isSuccessful || folder == null) {
            listener.onError(response.message())
            return
        }
        // The list is changed in place and then reassigned so observers are notified: [a, b]
        // becomes [folder, a, b], and a null list starts empty.
        viewModel.items.value = (viewModel.items.value ?: ArrayList()).apply { add(0, folder) }
        listener.onSuccess(response.code())
    }
}
