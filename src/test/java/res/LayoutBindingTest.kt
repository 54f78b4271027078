/*
 * Checks the generated data binding against the app's resources. The first test reads the mapper's
 * private layout-id lookup, inflates each layout through DataBindingUtil with a themed context,
 * and requires every final, non-static, non-primitive field up the binding's class chain to be
 * set. The second requires each static int in the holder classes that resolves to name a resource
 * of its paired type.
 */
package res

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.ColorIds
import app.core.DimenIds
import app.core.LayoutIds
import app.core.MiscIds
import app.core.StringIds
import app.core.ViewIds
import com.veltania.parallax.freewallpaper.DataBinderMapperImpl
import com.veltania.parallax.freewallpaper.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * Wrapping in AppTheme lets theme attributes in the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyMapperLayoutInflatesIntoItsBindingWithEveryFieldSet() {
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // The count is fixed, so adding or removing a binding layout means changing it.
        assertEquals(60, lookup.size())
        for (i in 0 until lookup.size()) {
            val layoutId = lookup.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), layoutId, FrameLayout(context), false)
            assertNotNull(name, binding)
            var cls: Class<*> = binding!!.javaClass
            // Walks up from the generated class to ViewDataBinding, so fields declared in base
            // binding classes are checked too.
            while (cls != ViewDataBinding::class.java) {
                for (f in cls.declaredFields) {
                    // Static, mutable and primitive fields are skipped; only final references are
                    // expected to be set.
                    if (Modifier.isStatic(f.modifiers) || !Modifier.isFinal(f.modifiers) || f.type.isPrimitive) continue
                    f.isAccessible = true
                    assertNotNull("$name ${cls.simpleName}.${f.name}", f.get(binding))
                }
                cls = cls.superclass
            }
        }
    }

    @Test
    fun holderNumbersNameResourcesOfTheirType() {
        val res = context.resources
        for ((holder, type) in listOf(LayoutIds::class.java to "id", MiscIds::class.java to "layout",
                StringIds::class.java to "string", ViewIds::class.java to "drawable",
                DimenIds::class.java to "raw", ColorIds::class.java to "color")) {
            for (f in holder.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.java }) {
                val id = f.getInt(null)
                // Values that name no resource are skipped instead of failing.
                if (runCatching { res.getResourceName(id) }.isFailure) continue
                assertEquals("${holder.simpleName}.${f.name}", type, res.getResourceTypeName(id))
            }
        }
        assertEquals("app_name", res.getResourceEntryName(StringIds.stringLowerA))
        assertEquals("song1", res.getResourceEntryName(DimenIds.firstSong))
        assertEquals(DimenIds.dimenA, DimenIds.firstSong)
        // The thirdSong raw resource must have this exact byte length.
        assertEquals(8044L, res.openRawResourceFd(DimenIds.thirdSong).length)
    }
}
