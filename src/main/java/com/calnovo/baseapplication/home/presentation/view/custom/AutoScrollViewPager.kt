package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The home banners' pager. */
class AutoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
