// Stand-in for the maker's services library (newsstand/catalogue server models): an issue's table of
// contents, an issue in a list, and a subscription offer as the newsstand server sends them.
package com.calnovo.services.model.response

import com.calnovo.services.model.PromotionType

data class IssueTocDto(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String,
    val articles: List<TocArticleDto>
)

data class TocArticleDto(
    val id: Int,
    val title: String,
    val section: String?,
    val excerpt: String?,
    val readingTimeMinutes: Int,
    val featured: Boolean = false
)

data class IssueItemDto(
    val issueId: Int,
    val publicationId: Int,
    val name: String,
    val publicationName: String,
    val recommendationId: String? = null
)

data class SubscriptionDto(
    val product: ProductDto,
    val prices: List<PriceDto>?,
    val promotionType: PromotionType?
)

data class ProductDto(val name: String, val type: Int, val credits: Int?)

data class PriceDto(val couponDto: CouponDto?)

data class CouponDto(val campaignCode: String?)
