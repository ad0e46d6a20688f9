package com.calnovo.baseapplication.common.presentation.utils

import androidx.core.graphics.ColorUtils

object ActivityRotationUtils {
    /** True when white text contrasts more with [color] than black text does (luminance at most 0.179). */
    fun isVisibleWithWhiteLabel(color: Int): Boolean = ColorUtils.calculateLuminance(color) <= 0.179
}
