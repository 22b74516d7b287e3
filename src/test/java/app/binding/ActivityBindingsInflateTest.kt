package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.dalvato.castto.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ActivityBindingsInflateTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    // Every public field of a binding is a bound view or an included layout's binding; each must
    // be filled, and each view must sit under the binding's root.
    private fun assertBound(binding: ViewBinding, root: View = binding.root) {
        for (field in binding.javaClass.fields) {
            if (Modifier.isStatic(field.modifiers)) continue
            val value = field.get(binding)
            assertNotNull("${binding.javaClass.simpleName}.${field.name}", value)
            when (value) {
                is ViewBinding -> assertBound(value, root)
                is View -> assertTrue(field.name, value === root || isUnder(value, root))
            }
        }
    }

    private fun isUnder(view: View, root: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === root) return true
            parent = parent.parent
        }
        return false
    }

    @Test
    fun eachActivityBindingInflatesItsLayoutWithEveryViewFound() {
        val bindings = listOf<ViewBinding>(
            MainBinding.inflate(inflater),
            ActivitySplashBinding.inflate(inflater),
            IntroBinding.inflate(inflater),
            LanguageBinding.inflate(inflater),
            ActivityDevicesBinding.inflate(inflater),
            PlayAudioBinding.inflate(inflater),
            ActivityPlayVideoBinding.inflate(inflater),
            ActivityShowImageBinding.inflate(inflater),
            ActivityCastTvTutorialBinding.inflate(inflater),
            ActivityWebBrowserTutorialBinding.inflate(inflater),
            WebBrowserCastBinding.inflate(inflater),
            WebMediaBinding.inflate(inflater),
            PremiumBinding.inflate(inflater)
        )
        bindings.forEach { assertBound(it) }
    }

    @Test
    fun inflateIntoAParentAttachesTheRoot() {
        val parent = FrameLayout(context)
        val binding = MainBinding.inflate(inflater, parent, true)
        assertSame(parent, binding.root.parent)
        // The included layouts take the include's id, so the nested bindings sit in the home root.
        assertSame(binding.categoryLayout.root, binding.root.findViewById(R.id.category_layout))
    }

    @Test
    fun bindOnALayoutWithoutTheViewsNamesTheFirstMissingId() {
        try {
            MainBinding.bind(FrameLayout(context))
            fail("bind should throw")
        } catch (e: NullPointerException) {
            assertEquals(
                "Missing required view with ID: com.dalvato.castto.tv:id/category_layout",
                e.message
            )
        }
    }
}
