// Stand-in for the Calnovo reader SDK (the maker's renderer): what the reader tells the app about
// the article whose conversion box, paywall button or metered paywall was clicked.
package com.calnovo.sdk.domain.model.external

data class ArticleInformation(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val title: String?,
    val publicationName: String?,
    val isFeaturedArticle: Boolean
)

data class PreviewArticleInformation(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val title: String?,
    val publicationName: String?
)

data class MeteredPaywallInfo(val ctaMessage: String, val contextForUnlock: String?)
