// Stand-in for the maker's UI library (Calnovo core UI): the app's toolbar with a sort icon.
package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.creative.machine.R

class CalnovoToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    interface OnSortIconListener {
        fun onSortClicked()
    }

    private var activity: AppCompatActivity? = null
    private var sortListener: OnSortIconListener? = null
    private val sortIcon = ImageView(context).apply {
        setImageResource(R.drawable.ic_sort)
        contentDescription = context.getString(R.string.toolbar_sort)
        visibility = View.GONE
        setOnClickListener { sortListener?.onSortClicked() }
    }

    init {
        addView(sortIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
    }

    fun setSortIconVisible(visible: Boolean) {
        sortIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnSortIconListener(listener: OnSortIconListener?) {
        sortListener = listener
    }

    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
        activity.setSupportActionBar(this)
        // Marks the title as set, so the activity's label no longer replaces a title set here.
        activity.supportActionBar?.title = title
    }

    fun attachToActivity(activity: AppCompatActivity) = setActivity(activity)

    fun setDisplayHomeAsUp(enabled: Boolean) {
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    fun setDisplayShowHomeEnabled(enabled: Boolean) {
        activity?.supportActionBar?.setDisplayShowHomeEnabled(enabled)
    }

    fun setBackNavigationEnabled(enabled: Boolean) {
        setDisplayHomeAsUp(enabled)
        setNavigationOnClickListener(if (enabled) OnClickListener { activity?.onBackPressed() } else null)
    }

    fun setTitleEnabled(enabled: Boolean) {
        activity?.supportActionBar?.setDisplayShowTitleEnabled(enabled)
    }

    fun setTitleText(text: String) {
        title = text
    }
}
