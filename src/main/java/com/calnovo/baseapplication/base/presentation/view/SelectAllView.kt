/*
 * Frame that inflates its select-all layout into itself when it is constructed; the returned
 * binding is not kept.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnovo.baseapplication.binding.SelectAllViewBinding

class SelectAllView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
