// Stand-in for the maker's analytics library: hands every screen, page and event to the trackers
// registered with it.
package shared.common.analytics.tracking.core

import java.util.concurrent.CopyOnWriteArrayList
import shared.common.analytics.tracking.core.tracker.Tracker

class AnalyticsTracker private constructor() {
    fun trackEvent(name: String, params: Map<String, String>) {
        trackers.forEach { it.trackEvent(name, params) }
    }

    companion object {
        val trackers: MutableList<Tracker> = CopyOnWriteArrayList()
        val subscribe = AnalyticsTracker()

        fun trackScreen(screen: String, name: String, params: Map<String, String> = emptyMap()) =
            subscribe.trackEvent("$screen/$name", params)

        fun trackPage(section: String, page: String) = subscribe.trackEvent("$section/$page", emptyMap())

        /** Parameters without a value are left out of the event. */
        fun trackEvent(name: String, params: Map<String, String?>) =
            subscribe.trackEvent(name, buildMap { params.forEach { (key, value) -> if (value != null) put(key, value) } })
    }
}
