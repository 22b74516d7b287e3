package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.dalvato.castto.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each dialog and row binding inflates its own layout and finds every view it binds. */
@RunWith(RobolectricTestRunner::class)
class DialogRowBindingsInflateTest {
    // The app's theme: the input-name dialog's TextInputLayout needs a Material one.
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    @Test
    fun eachBindingInflatesItsLayoutWithEveryBoundView() {
        val bindings: List<ViewBinding> = listOf(
            ConfirmDialogBinding.inflate(inflater),
            CreatePlaylistDialogBinding.inflate(inflater),
            DetailDialogBinding.inflate(inflater),
            DialogInputNameBinding.inflate(inflater),
            DialogLoadingBinding.inflate(inflater),
            DisconnectDialogBinding.inflate(inflater),
            DownloadingDialogBinding.inflate(inflater),
            InputDialogBinding.inflate(inflater),
            FileManagerBinding.inflate(inflater),
            ItemBaseCropBinding.inflate(inflater),
            ItemFileBinding.inflate(inflater),
            ItemVideosBinding.inflate(inflater),
            ItemWebMediaBinding.inflate(inflater),
            LayoutItemFileBinding.inflate(inflater),
            LayoutItemMainBinding.inflate(inflater),
        )
        for (binding in bindings) {
            for (field in binding.javaClass.fields) {
                assertNotNull("${binding.javaClass.simpleName}.${field.name}", field.get(binding))
            }
        }
    }

    @Test
    fun bindingAnotherLayoutNamesTheFirstMissingView() {
        val other = inflater.inflate(R.layout.dialog_create_playlist, null, false)
        val error = assertThrows(NullPointerException::class.java) { ConfirmDialogBinding.bind(other) }
        assertEquals("Missing required view with ID: com.dalvato.castto.tv:id/btn_no", error.message)
    }
}
