/*
 * Checked text row for bottom sheets: at construction it takes the theme's single-choice indicator
 * as its check mark, and setSelectedStatus turns that mark on or off by setting the checked state.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

class CalnovoBottomSheetElement(context: Context, attrs: AttributeSet?) : AppCompatCheckedTextView(context, attrs) {
    init {
        val indicator = context.obtainStyledAttributes(intArrayOf(android.R.attr.listChoiceIndicatorSingle))
        checkMarkDrawable = indicator.getDrawable(0)
        // The styled-attributes array must be recycled once the drawable has been read, and the
        // drawable is read before that.
        indicator.recycle()
    }

    fun setSelectedStatus(selected: Boolean) {
        isChecked = selected
    }
}
