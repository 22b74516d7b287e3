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

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    // Each binding, inflated from its own layout through its inflate method; add new ones here.
    private val bindings: List<(LayoutInflater) -> ViewBinding> = listOf(
        { ActivityMediaBinding.inflate(it) },
        { ActivityRecentBinding.inflate(it) },
        { ContentListBinding.inflate(it) },
        { ItemActionBinding.inflate(it) },
        { ItemCardBinding.inflate(it) },
        { ItemEmptyBinding.inflate(it) },
        { ItemImageBinding.inflate(it) },
        { ItemLoadingBinding.inflate(it) },
        { ItemPhotoBinding.inflate(it) },
        { ItemRadioBinding.inflate(it) },
        { ItemRoundedImageBinding.inflate(it) },
        { ItemRoundedPhotoBinding.inflate(it) },
        { MenuActivityBinding.inflate(it) },
        { MirroringActivityBinding.inflate(it) },
        { MirroringWebBrowserBinding.inflate(it) },
        { PlayMediaBinding.inflate(it) },
        { QuestionDialogBinding.inflate(it) },
        { RelativeRootBinding.inflate(it) },
        { ScanDevicesBinding.inflate(it) },
        { SearchListBinding.inflate(it) },
        { VideoPlayerBinding.inflate(it) },
        { VideosBinding.inflate(it) },
    )

    @Test
    fun everyBindingInflatesItsLayoutWithEveryViewFound() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        for (inflate in bindings) {
            val binding = inflate(inflater)
            val name = binding.javaClass.simpleName
            assertNotNull(name, binding.root)
            // Every public view field holds a view of the field's type (a cast in bind would have thrown otherwise).
            val fields = binding.javaClass.fields.filter {
                View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers)
            }
            assertTrue("$name binds no view", fields.isNotEmpty())
            for (field in fields) {
                val view = field.get(binding)
                assertNotNull("$name.${field.name}", view)
                assertTrue("$name.${field.name} is ${view.javaClass.name}", field.type.isInstance(view))
            }
        }
    }
}
