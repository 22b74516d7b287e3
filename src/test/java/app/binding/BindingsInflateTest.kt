/*
 * Inflates every view binding in the list under the app theme and checks, by reflection, that each
 * public field holds a value of its declared type inside the binding's root; bindings of included
 * layouts are checked the same way against the outer root.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.dalvato.castto.tv.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Robolectric runs the inflation with the app's real resources in a plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    // Each binding, inflated from its own layout through its inflate method; add new ones here.
    private val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
        // screens
        { ActivityCastTvTutorialBinding.inflate(it) },
        { ActivityDevicesBinding.inflate(it) },
        { ActivityAudioOnPhoneBinding.inflate(it) },
        { ActivityMediaBinding.inflate(it) },
        { ActivityOneDriveBinding.inflate(it) },
        { ActivityPermissionBinding.inflate(it) },
        { ActivityPlayVideoBinding.inflate(it) },
        { ActivityRecentBinding.inflate(it) },
        { ActivityShowImageBinding.inflate(it) },
        { ActivitySplashBinding.inflate(it) },
        { ActivityWebBrowserTutorialBinding.inflate(it) },
        { ContentListBinding.inflate(it) },
        { FileManagerBinding.inflate(it) },
        { IntroBinding.inflate(it) },
        { LanguageBinding.inflate(it) },
        { MainBinding.inflate(it) },
        { MenuActivityBinding.inflate(it) },
        { MirroringActivityBinding.inflate(it) },
        { MirroringWebBrowserBinding.inflate(it) },
        { PlayAudioBinding.inflate(it) },
        { PlayMediaBinding.inflate(it) },
        { PremiumBinding.inflate(it) },
        { SearchListBinding.inflate(it) },
        { VideoPlayerBinding.inflate(it) },
        { VideosBinding.inflate(it) },
        { WebBrowserCastBinding.inflate(it) },
        { WebMediaBinding.inflate(it) },
        // dialogs
        { ConfirmDialogBinding.inflate(it) },
        { CreatePlaylistDialogBinding.inflate(it) },
        { DetailDialogBinding.inflate(it) },
        { DialogInputNameBinding.inflate(it) },
        { DialogLoadingBinding.inflate(it) },
        { DisconnectDialogBinding.inflate(it) },
        { DownloadingDialogBinding.inflate(it) },
        { InputDialogBinding.inflate(it) },
        { QuestionDialogBinding.inflate(it) },
        { ScanDevicesBinding.inflate(it) },
        { DialogMediaPickerBinding.inflate(it, null, false) },
        { DialogMediaDetailsBinding.inflate(it, null, false) },
        { DialogRatingBinding.inflate(it, null, false) },
        // rows and parts
        { ItemActionBinding.inflate(it) },
        { ItemBaseCropBinding.inflate(it) },
        { ItemCardBinding.inflate(it) },
        { ItemEmptyBinding.inflate(it) },
        { ItemFileBinding.inflate(it) },
        { ItemImageBinding.inflate(it) },
        { ItemLoadingBinding.inflate(it) },
        { ItemPhotoBinding.inflate(it) },
        { ItemRadioBinding.inflate(it) },
        { ItemRoundedImageBinding.inflate(it) },
        { ItemRoundedPhotoBinding.inflate(it) },
        { ItemVideosBinding.inflate(it) },
        { ItemWebMediaBinding.inflate(it) },
        { LayoutItemFileBinding.inflate(it) },
        { LayoutItemMainBinding.inflate(it) },
        { RelativeRootBinding.inflate(it) },
    )

    // Every public field is a bound view of the field's type under the root, or an included
    // layout's binding, bound the same way.
    private fun assertBound(binding: ViewBinding, root: View) {
        // Class.fields lists only public fields, inherited ones included; static ones are dropped,
        // so constants on a binding class are not checked.
        for (field in binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            // The binding's class and the field's name label each assertion, so a failure names
            // the binding and the field.
            val name = "${binding.javaClass.simpleName}.${field.name}"
            val value = field.get(binding)
            assertNotNull(name, value)
            // The value must be an instance of the field's declared type; the message gives the
            // class actually found.
            assertTrue("$name is ${value.javaClass.name}", field.type.isInstance(value))
            // Included layouts appear as nested bindings and are checked recursively against the
            // same outer root, so their views must sit inside it too.
            when (value) {
                is ViewBinding -> assertBound(value, root)
                is View -> assertTrue("$name is not under the root", isUnder(value, root))
            }
        }
    }

    /**
     * Walks up the parent chain; the root itself counts, and the walk ends when a parent is not a
     * View, as with a null parent.
     */
    private fun isUnder(view: View, root: View): Boolean {
        var v: Any? = view
        while (v is View) {
            if (v === root) return true
            v = v.parent
        }
        return false
    }

    @Test
    fun everyBindingInflatesItsLayoutWithEveryViewFound() {
        // Layouts that use theme attributes need a themed context, so the inflater wraps the
        // application in AppTheme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Each entry inflates a fresh binding; the first failing assertion stops the test before
        // the remaining entries.
        for (inflate in bindings) {
            val binding = inflate(inflater)
            // binding.root is the top view of the binding's own layout, under which every bound
            // view must sit.
            assertBound(binding, binding.root)
        }
    }
}
