/*
 * Provider that stores recent search queries, set up on creation with the search_authority string
 * as its authority and query-only database mode.
 */
package com.calnovo.baseapplication.search.data

import android.content.SearchRecentSuggestionsProvider
import com.creative.machine.R

class RecentSearchProvider : SearchRecentSuggestionsProvider() {
    override fun onCreate(): Boolean {
        setupSuggestions(context?.applicationContext?.getString(R.string.search_authority), SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}
