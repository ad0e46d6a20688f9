/*
 * A button that picks black or white text from the background it is meant to have: the accent
 * color when primary, white otherwise, as judged by ActivityRotationUtils.isVisibleWithWhiteLabel.
 * The isPrimary flag drives the choice. The XML constructors read it from the styleable, and
 * setButtonAsPrimary or setButtonAsSecondary set it directly. Each of these paths, and every
 * setText call, then re-runs the color check.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.creative.machine.R
import com.calnovo.baseapplication.common.presentation.utils.ActivityRotationUtils

class CalnovoConversionButton : Button {

    /**
     * Defaults to false, so the one-argument constructor and a missing XML attribute both give the
     * white-background case.
     */
    private var isPrimary: Boolean = false
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    /**
     * Example: with isPrimary false, white is passed to the check; if the check returns false, the
     * text becomes black.
     */
    private fun checkBackgroundLuminosity(context: Context) {
        if (ActivityRotationUtils.isVisibleWithWhiteLabel(
                if (isPrimary) {
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                }
            )
        ) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    /**
     * Only sets isPrimary and does not recolor the text, which is why the constructors run the
     * color check after it. A null context or theme leaves the TypedArray null and isPrimary
     * false.
     */
    fun initialize(context: Context?, set: AttributeSet?) {
        val theme = context?.theme
        val typedArray = if (context != null && theme != null) {
            theme.obtainStyledAttributes(
                set,
                com.calnovo.baseapplication.R.styleable.CalnovoConversionButton, 0, 0
            )
        } else {
            null
        }
        try {
            // The first attribute of the styleable marks the button as primary
            isPrimary = typedArray?.getBoolean(0, false)
                ?: false
        } finally {
            // Recycling in finally returns the TypedArray even if reading the boolean throws.
            typedArray?.recycle()
        }
    }

    /**
     * The flag is set before the check so that the accent color is the one tested; the background
     * drawable is applied last.
     */
    fun setButtonAsPrimary(context: Context) {
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    /**
     * Recomputes the text color on every text change.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        checkBackgroundLuminosity(context)
    }

    /**
     * The attributes are read before the color check so the check sees the primary flag from XML;
     * with a null context the check is skipped.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }
}
