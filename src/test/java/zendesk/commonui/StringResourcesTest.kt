/*
 * Uses reflection to check that each of StringResources' 82 public fields holds the same id as the
 * R.string field with that name, and that zui_label_send resolves to the text "Send".
 */
package zendesk.commonui

import com.creative.machine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringResourcesTest {
    @Test
    fun everyIdIsTheOneTheResourceTableGivesItsName() {
        val fields = StringResources::class.java.fields
        assertEquals(82, fields.size)
        fields.forEach { assertEquals(it.name, R.string::class.java.getField(it.name).getInt(null), it.getInt(null)) }
        assertEquals("Send", RuntimeEnvironment.getApplication().getString(StringResources.zui_label_send))
    }
}
