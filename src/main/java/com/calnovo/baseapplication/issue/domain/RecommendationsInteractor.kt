package com.calnovo.baseapplication.issue.domain

import com.calnovo.services.model.response.IssueItemDto
import core.common.data.domain.repository.ConfigurationRepository
import shared.core.services.NewsstandsService

/**
 * Recommended issues from the newsstand server, and the recommendation events the server learns
 * from (shown, viewed, read, clicked, buy started).
 */
class RecommendationsInteractor(
    private val configurationRepository: ConfigurationRepository,
    private val newsstandsService: NewsstandsService
) {
    val areRecommendationsEnabled: Boolean get() = configurationRepository.areRecommendationsEnabled()

    fun getRecommendations(publicationId: Int, limit: Int, page: Int, eventSourceTag: String): List<IssueItemDto> =
        newsstandsService.getRecommendations(publicationId, limit, page)

    fun trackShowRecommendActionEvent(eventSourceTag: String, publicationIds: List<Int>) =
        track("show", "source" to eventSourceTag, "publication_ids" to publicationIds.joinToString(","))

    fun trackViewEvent(publicationId: Int) = track("view", "publication_id" to publicationId.toString())

    fun trackReadEvent(publicationId: Int, issueId: Int) =
        track("read", "publication_id" to publicationId.toString(), "issue_id" to issueId.toString())

    fun trackRecClickEvent(eventSourceTag: String, publicationId: Int, recommendationId: String?) =
        track("rec_click", "source" to eventSourceTag, "publication_id" to publicationId.toString(),
            "recommendation_id" to recommendationId)

    fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        track("buy_init", "publication_id" to publicationId.toString(), "issue_id" to issueId?.toString(),
            "product_type" to productType.toString())

    private fun track(event: String, vararg params: Pair<String, String?>) =
        newsstandsService.trackRecommendationEvent(event, params.toMap())
}
