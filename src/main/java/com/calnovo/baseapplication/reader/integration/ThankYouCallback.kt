package com.calnovo.baseapplication.reader.integration

import com.calnovo.sdk.CalnovoProPreferences

/** Runs the app's action when the reader's "thank you for reading" button is clicked. */
class ThankYouCallback(
    private val action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit
) : CalnovoProPreferences.ThankYouForReadingListener {
    /**
     * The identifier is passed to the action unchanged, on whatever thread the reader calls from.
     */
    override fun onThankYouForReadingButtonClicked(identifier: CalnovoProPreferences.IssueViewIdentifier) =
        action(identifier)
}
