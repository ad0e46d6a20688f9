/*
 * Checks CalnovoConversionButton's two looks: setButtonAsPrimary gives white text on a
 * GradientDrawable filled with colorAccent, and setButtonAsSecondary gives black text on white.
 * The isPrimary attribute set to true picks the primary look at construction, while null
 * attributes give black text.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.creative.machine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalnovoConversionButtonTest {
    /**
     * Wrapping the application in AppTheme makes the buttons inflate with the app's theme, which
     * they need to resolve their colors.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun primaryIsWhiteOnTheAccentAndSecondaryBlackOnWhite() {
        val button = CalnovoConversionButton(context)
        button.setButtonAsPrimary(context)
        assertEquals(Color.WHITE, button.currentTextColor)
        // The fill is read as the default of the background's color state list, so this holds only
        // while the background is a GradientDrawable.
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent), (button.background as GradientDrawable).color!!.defaultColor)

        button.setButtonAsSecondary(context)
        assertEquals(Color.BLACK, button.currentTextColor)
        assertEquals(Color.WHITE, (button.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun thePrimaryAttributeGivesWhiteText() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.isPrimary, "true").build()
        assertEquals(Color.WHITE, CalnovoConversionButton(context, attrs).currentTextColor)
        assertEquals(Color.BLACK, CalnovoConversionButton(context, null).currentTextColor)
    }
}
