/*
 * Adds a file to the recent list through the view model's database, storing the given time and
 * title along with the file's last-modified time.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.RecentModel

import java.io.File

class AddRecentCoroutine(private val path: String, private val viewModel: CastViewModel, private val time: Long, private val title: String) {

    suspend operator fun invoke() {
        val file = File(path)
        // If the file no longer exists, nothing is stored and nothing is reported.
        if (file.exists()){
            viewModel.getDatabase().getDao().insertRecent(
                RecentModel(
                    path,
                    time,
                    title,
                    file.lastModified()
                )
            )
        }
    }
}
