// Stand-in for the reader SDK's UI utilities (Calnovo SDK): screen orientation check.
package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration

object UIUtilsSDK {
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
