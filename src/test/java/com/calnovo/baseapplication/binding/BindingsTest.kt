/*
 * Robolectric checks on the view bindings. The first test inflates every binding class found
 * beside ErrorViewBinding's class file, plus AppBarBinding, through the one-argument inflate. It
 * requires the root and every public instance field to be non-null, recursing into included
 * bindings. The second test removes a required view and expects bind's NullPointerException to
 * name that view's id, including when it sits in a nested include.
 */
package com.calnovo.baseapplication.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.creative.machine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * The app theme is wrapped in so that layouts using theme attributes or Material widgets can
     * inflate.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun bindingClasses(): List<Class<*>> {
        // Lists the directory that holds the compiled ErrorViewBinding class, so the classes have
        // to sit on the file system; a jar URI cannot become a File.
        val dir = File(ErrorViewBinding::class.java.getResource("ErrorViewBinding.class")!!.toURI()).parentFile
        return dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.calnovo.baseapplication.binding." + it.removeSuffix(".class")) } +
            shared.ui.layout.binding.AppBarBinding::class.java
    }

    private fun assertAllSet(binding: ViewBinding, name: String) {
        assertNotNull(name, binding.root)
        // fields returns public fields only. Statics and the two names in OPTIONAL are skipped.
        binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) && it.name !in OPTIONAL }.forEach {
            val value = it.get(binding)
            assertNotNull("$name.${it.name}", value)
            // Included layouts appear as nested bindings and are checked the same way under a
            // dotted name, such as PaymentSummaryActivityBinding.paymentSummaryViewId.
            if (value is ViewBinding) assertAllSet(value, "$name.${it.name}")
        }
    }

    @Test
    fun everyBindingInflatesItsLayoutWithEveryViewSet() {
        val classes = bindingClasses()
        // The lower bound stops the test from passing with nothing checked if the directory scan
        // finds too few classes.
        assertTrue(classes.size >= 44)
        classes.forEach {
            val binding = it.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertAllSet(binding, it.simpleName)
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val summary = PaymentSummaryViewIdBinding.inflate(inflater)
        // The view is removed from the already inflated root, so the later bind on that root
        // cannot find btn_update.
        summary.root.removeView(summary.btnUpdate)
        val error = assertThrows(NullPointerException::class.java) { PaymentSummaryViewIdBinding.bind(summary.root) }
        assertEquals("Missing required view with ID: com.creative.machine:id/btn_update", error.message)

        // a view missing inside an included layout is named by the nested binding
        val activity = PaymentSummaryActivityBinding.inflate(inflater)
        val country = activity.paymentSummaryViewId.paymentInformationViewId.tvCountry
        (country.parent as ViewGroup).removeView(country)
        val nested = assertThrows(NullPointerException::class.java) { PaymentSummaryActivityBinding.bind(activity.root) }
        assertEquals("Missing required view with ID: com.creative.machine:id/tv_country", nested.message)
    }

    private companion object {
        // PurchaseConfirmationBinding declares these two @Nullable and binds them unchecked
        val OPTIONAL = setOf("detailsCardView", "llConfirmFooter")
    }
}
