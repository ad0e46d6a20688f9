/*
 * Header for bottom sheets that stacks a title above a subtitle in a vertical LinearLayout. The
 * title stays visible even with null text. The subtitle is set to GONE when its text is null or
 * empty, so it takes up no space rather than leaving a blank line.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class CalnovoBottomSheetHeader(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val title = TextView(context)
    private val subTitle = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subTitle)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setSubTitle(text: String?) {
        subTitle.text = text
        subTitle.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
