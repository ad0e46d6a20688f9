// Stand-in for the maker's analytics library: resolves event and parameter ids to their strings
// and hands the events to AnalyticsTracker.
package com.calnovo.analytics.domain.repository

import android.content.Context
import android.util.SparseArray
import shared.common.analytics.tracking.core.AnalyticsTracker

open class CalnovoAnalyticsRepository(private val context: Context) {
    fun trackClick(eventId: Int, params: SparseArray<String> = SparseArray()) = trackEvent(eventId, params)

    fun trackAction(eventId: Int, params: SparseArray<String> = SparseArray()) = trackEvent(eventId, params)

    fun trackEvent(eventId: Int, params: SparseArray<String> = SparseArray()) {
        val named = (0 until params.size()).associate { context.getString(params.keyAt(it)) to params.valueAt(it) }
        AnalyticsTracker.trackEvent(context.getString(eventId), named)
    }

    fun trackCustomEvent(name: String) = AnalyticsTracker.trackEvent(name, emptyMap())

    fun getAnalyticsValue(id: Int): String = context.getString(id)
}
