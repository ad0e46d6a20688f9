// Stand-in for the maker's sharing library: the issue a user shares.
package shared.core.sharing.model

data class IssueShareInfo(val issueId: Int, val issueName: String, val publicationId: Int, val publicationName: String)
