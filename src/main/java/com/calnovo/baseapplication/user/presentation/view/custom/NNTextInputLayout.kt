/*
 * A Material TextInputLayout with no added behaviour, built through the constructor that layout
 * inflation uses.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class NNTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs)
