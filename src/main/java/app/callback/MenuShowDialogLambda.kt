package app.callback

import dialogs.PickerDialogFragment
import com.dalvato.castto.tv.screen.MenuActivity

class MenuShowDialogLambda(private val menuActivity: MenuActivity) : (Boolean) -> Unit {
    /**
     * The boolean is ignored; a new feedback dialog opens on every call, as on the main screen.
     */
    override fun invoke(p1: Boolean) {
        PickerDialogFragment().show(
            menuActivity.supportFragmentManager,
            PickerDialogFragment::class.java.name
        )
    }
}
