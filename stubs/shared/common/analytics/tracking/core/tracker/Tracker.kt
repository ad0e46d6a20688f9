// Stand-in for the maker's analytics library: a destination of the app's analytics events.
package shared.common.analytics.tracking.core.tracker

interface Tracker {
    fun trackEvent(name: String, params: Map<String, String>)
}
