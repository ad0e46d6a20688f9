package com.calnovo.baseapplication.common.presentation.extension

import android.os.SystemClock
import android.view.View

/** Runs [action] on click, ignoring clicks that come within [interval] ms of the last one taken. */
fun View.setClickListenerWithDebounce(interval: Long = 500L, action: () -> Unit) {
    var lastClick = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            action()
        }
    }
}
