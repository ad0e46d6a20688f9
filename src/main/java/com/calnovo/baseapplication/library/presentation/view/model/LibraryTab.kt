package com.calnovo.baseapplication.library.presentation.view.model

import com.creative.machine.R

/** The library's tabs, in the order they are shown, with their titles. */
enum class LibraryTab(val title: Int) {
    /**
     * The declaration order sets the tab order, and LibraryFragment indexes its pages by ordinal.
     */
    ISSUES(R.string.library_tab_issues),
    BOOKMARKS(R.string.library_tab_bookmarks),
    DOWNLOADED(R.string.library_tab_downloaded),
    ARCHIVED(R.string.library_tab_archived)
}
