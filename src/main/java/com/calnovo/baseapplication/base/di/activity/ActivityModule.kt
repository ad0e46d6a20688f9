package com.calnovo.baseapplication.base.di.activity

import android.app.Activity

/**
 * Gives a screen's component the activity it runs in (to start other screens from it).
 */
class ActivityModule(private val activity: Activity) {
    /**
     * Hands out the same activity it was built with and keeps it referenced while this module
     * lives.
     */
    fun activity(): Activity = activity
}
