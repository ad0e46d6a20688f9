/*
 * Sets up the reader, registers analytics trackers, and sets the action run with an issue's
 * identifier from the thank-you button.
 */
package com.calnovo.baseapplication.reader.domain.contract

import com.calnovo.sdk.CalnovoProPreferences
import shared.common.analytics.tracking.core.tracker.Tracker

interface ReaderSdkIntegrationContract {
    fun initializeReader()

    fun addAnalyticTracker(tracker: Tracker)

    fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
