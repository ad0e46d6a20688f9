// Stand-in for the Calnovo reader SDK (the maker's renderer): reader preferences the app sets, here
// the "thank you for reading" button shown at the end of an issue.
package com.calnovo.sdk

class CalnovoProPreferences {
    data class IssueViewIdentifier(val issueId: Int, val publicationId: Int)

    interface ThankYouForReadingListener {
        fun onThankYouForReadingButtonClicked(identifier: IssueViewIdentifier)
    }

    class ThankYouForReadingButton(val label: Int, val listener: ThankYouForReadingListener, val successMessage: Int)

    var thankYouForReadingButton: ThankYouForReadingButton? = null
        private set

    fun setThankYouForReadingButtonAction(label: Int, listener: ThankYouForReadingListener, successMessage: Int) {
        thankYouForReadingButton = ThankYouForReadingButton(label, listener, successMessage)
    }
}
