/*
 * Declares what the magazine profile screen needs from the domain layer: tracking calls that
 * return nothing, suspend loads of an issue's table of contents and of recommended issues, and
 * actions that open an article or the reader, cancel a download or share the issue.
 * MagazineProfileActivity runs the suspend members in the background through its
 * CoroutineTaskRunner and fires the tracking calls directly.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import com.calnovo.baseapplication.issue.domain.model.IssueTocList
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto

interface MagazineProfileInteractor {
    fun trackOpenIssueProfileEvent(issueId: Int, publicationId: Int, publicationName: String, sourceScreen: String)
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String)
    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int)
    fun trackClickPurchase(
        issueId: Int, publicationId: Int, productType: Int, publicationName: String,
        subscriptionDto: SubscriptionDto?, frequency: String, purchaseMode: PurchaseMode,
        bannerCampaignId: String?, sourceScreen: String
    )
    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String)
    fun trackClickIssueProfileCard(
        publicationId: Int, issueId: Int, recommendationId: String?, elementPosition: Int,
        listName: String, sourceScreen: String, articleId: Int?
    )
    fun trackStartPurchase()
    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int)
    fun trackShowRecommendActionEventYusp(recommendations: List<Issue>)
    /**
     * A null result, like a table with no stories, leaves the profile without a table of contents.
     */
    suspend fun getIssueTocInformationList(issueId: Int): IssueTocList?
    suspend fun openArticle(issueId: Int, articleId: Int, ctaMessage: String?, contextForUnlock: String?)
    suspend fun openReader(issueId: Int, publicationId: Int, isEntitledMode: Boolean)
    /**
     * Null or empty means no recommendations are shown or tracked.
     */
    suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>?
    fun cancelDownload(issueId: Int)
    fun shouldHandleGooglePurchase(): Boolean
    fun shareMagazine(issueId: Int, issueName: String, publicationId: Int, publicationName: String)
}
