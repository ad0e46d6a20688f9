package com.calnovo.baseapplication.searchhistory.repository

/** The recent-search suggestions store: where submitted queries are saved and how they are cleared. */
interface SearchHistoryStore {
    /**
     * The authority and mode must match the recent-suggestions provider that the queries are saved
     * to.
     */
    val recentSearchAuthority: String
    val recentSearchMode: Int

    fun clearRecentSearchHistory()
}
