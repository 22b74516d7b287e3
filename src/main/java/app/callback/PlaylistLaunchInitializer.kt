/*
 * Puts the given playlist into the intent under the extra key "data playlist".
 */
package app.callback

import android.content.Intent
import com.dalvato.castto.tv.model.PlayListModel

class PlaylistLaunchInitializer(private val playlist: PlayListModel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("data playlist", playlist)
    }
}
