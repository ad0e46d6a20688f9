package com.calnovo.baseapplication.analytics

import shared.common.analytics.tracking.core.tracker.Tracker

/** Records the analytics events that AnalyticsTracker hands it while it is registered. */
class EventRecorder : Tracker {
    /**
     * Events are kept in arrival order for the whole test, so tests can check the last one.
     */
    val events = mutableListOf<Pair<String, Map<String, String>>>()

    override fun trackEvent(name: String, params: Map<String, String>) {
        events += name to params
    }
}
