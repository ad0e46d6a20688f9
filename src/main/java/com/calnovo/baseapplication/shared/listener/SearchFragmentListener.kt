/*
 * Callback a search fragment calls when it has loaded.
 */
package com.calnovo.baseapplication.shared.listener

interface SearchFragmentListener {
    fun onSearchFragmentLoaded()
}
