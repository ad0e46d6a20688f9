// Stand-in for the reader SDK's user library (the maker's SDK, a renderer, can't be had): the issues
// the user's account owns and this device's library of them, with download, archive and bookmark
// state. The reader SDK stand-in (CalnovoPro) holds the one instance; its reader downloads the issues
// it opens into it.
package com.calnovo.sdk.library

data class LibraryIssue(
    val issueId: String,
    val issueName: String,
    val publicationName: String,
    var bookmarked: Boolean = false,
    var downloaded: Boolean = false,
    var archived: Boolean = false
)

open class UserLibrary {
    /** The issues the account owns (a purchase, or another device, adds them here). */
    val accountIssues = mutableListOf<LibraryIssue>()
    private val issues = linkedMapOf<String, LibraryIssue>()

    /** Fetches the account's issues into this device's library; issues already here keep their state. */
    @Synchronized
    open fun sync(): List<LibraryIssue> {
        accountIssues.forEach { issues.getOrPut(it.issueId) { it.copy() } }
        return issues()
    }

    @Synchronized
    fun issues(): List<LibraryIssue> = issues.values.map { it.copy() }

    fun download(ids: Collection<String>) = update(ids) { downloaded = true }

    /** Downloads an issue the reader opens into this device's library. */
    @Synchronized
    fun download(issue: LibraryIssue) {
        issues.getOrPut(issue.issueId) { issue }.downloaded = true
    }

    fun archive(ids: Collection<String>) = update(ids) { archived = true }

    fun unarchive(ids: Collection<String>) = update(ids) { archived = false }

    fun deleteDownloads(ids: Collection<String>) = update(ids) { downloaded = false }

    fun removeBookmarks(ids: Collection<String>) = update(ids) { bookmarked = false }

    @Synchronized
    private fun update(ids: Collection<String>, change: LibraryIssue.() -> Unit) {
        ids.forEach { issues[it]?.change() }
    }
}
