/*
 * Exposes the same authority and query mode that RecentSearchProvider registers, and clears that
 * provider's saved searches through the platform SearchRecentSuggestions helper.
 */
package com.calnovo.baseapplication.search.data

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions
import com.creative.machine.R
import com.calnovo.baseapplication.searchhistory.repository.SearchHistoryStore

class RecentSearchRepository(private val context: Context) : SearchHistoryStore {
    override val recentSearchAuthority: String
        get() = context.getString(R.string.search_authority)
    override val recentSearchMode: Int
        get() = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES


    /**
     * Builds the helper with the provider's authority and mode, so clearHistory empties the
     * queries saved by RecentSearchProvider.
     */
    override fun clearRecentSearchHistory() {
        SearchRecentSuggestions(context, context.getString(R.string.search_authority), SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES)
            .clearHistory()
    }
}
