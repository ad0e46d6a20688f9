package com.calnovo.baseapplication.profile.presentation.view.items

import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination

/**
 * A settings screen as its presenter sees it.
 */
interface AboutView {
    /**
     * Replaces the whole list.
     */
    fun showItems(items: List<AboutItem>)

    fun onNetworkError()

    /**
     * The destination name becomes the screen key of a new SettingsActivity.
     */
    fun navigateToScreen(title: String, destination: SupportDestination)
}
