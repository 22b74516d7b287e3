package app.callback

import app.media.picker.MediaPickerDialog
import com.dalvato.castto.tv.screen.MenuActivity

class MenuShowDialogLambda(private val menuActivity: MenuActivity) : (Boolean) -> Unit {
    /**
     * The boolean is ignored; a new picker dialog opens on every call.
     */
    override fun invoke(p1: Boolean) {
        MediaPickerDialog().show(
            menuActivity.supportFragmentManager,
            MediaPickerDialog::class.java.name
        )
    }
}
