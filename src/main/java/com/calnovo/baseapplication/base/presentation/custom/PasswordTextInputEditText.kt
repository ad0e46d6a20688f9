/*
 * Text input that always starts as a masked password field. Kotlin runs init after the superclass
 * constructor has read the XML attributes, so this overrides any inputType given in the layout.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class PasswordTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
