/*
 * Turns magazine-profile screen actions into analytics events and recommendation signals, and into
 * calls that open content, share issues or fetch issue data. Analytics go two ways. One event
 * builds a HashMap of resolved string keys for AnalyticsTracker, and the rest fill a SparseArray
 * keyed by string resource ids and hand it to CalnovoAnalyticsRepository. The private Yusp helpers
 * forward signals to RecommendationsInteractor through suspendAndCallback, so non-suspending
 * methods can start suspend work with the injected dispatchers. Configuration flags gate the table
 * of contents, metered paywall info, recommendations and sharing, giving null or Unit when a
 * feature is off.
 */
package com.calnovo.baseapplication.issue.domain.magazineprofile

import android.util.SparseArray

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.common.domain.sdk.CalnovoSdkRepository
import com.calnovo.baseapplication.issue.domain.RecommendationsInteractor
import com.calnovo.baseapplication.issue.domain.mapper.toc.IssueTocMapper
import com.calnovo.baseapplication.issue.domain.model.IssueTocList
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto

import shared.common.analytics.tracking.core.AnalyticsTracker
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import shared.core.common.extensions.coroutines.suspendAndCallback
import shared.core.common.extensions.text.isEmptyOrNull
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import shared.core.database.repository.NewsstandsDatabaseRepository
import shared.core.review.domain.ReviewInteractor
import shared.core.services.NewsstandsService
import shared.core.sharing.domain.repository.SharingRepository
import shared.core.sharing.model.IssueShareInfo

/**
 * Holds no mutable state beyond its injected collaborators, so its methods share nothing between
 * calls and can be called in any order.
 */
class MagazineProfileInteractorImpl(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : MagazineProfileInteractor {

    override fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        // Unlike the other trackers, keys here are resolved to text through resourcesRepository
        // before sending, since the map is typed String to String.
        val map = HashMap<String, String>()
        map[resourcesRepository[R.string.an_param_publication_id]] = publicationId.toString()
        map[resourcesRepository[SdkR.string.an_param_publication_name]] = publicationName
        map[resourcesRepository[R.string.an_param_issue_id]] = issueId.toString()
        map[resourcesRepository[SdkR.string.an_param_source_screen]] = sourceScreen

        AnalyticsTracker.subscribe.trackEvent(resourcesRepository[R.string.an_event_open_issue_profile], map)
        // The view signal to the recommendations interactor is started only after the analytics
        // event has been handed to the tracker.
        trackViewEventYusp(publicationId)
    }

    override fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_issue_id, issueId)
        params.put(R.string.an_param_publication_id, publicationId)

        // The event and its keys are both passed as resource ids, not as resolved text.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_category, params)
    }

    override fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())

        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_detail_more, params)
    }

    private fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        sourceScreen: String?
    ) {
        // Single-issue purchases pass the issue id to the buy-init signal, while the subscription
        // path passes null instead.
        trackBuyInitEventYusp(publicationId, issueId, productType)

        val params = SparseArray<String>()
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(R.string.an_param_publication_id, publicationId.toString())
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_buy, params)

        // The same array is extended after the profile-buy click and reused. The later purchase
        // click therefore carries the two ids plus source screen and item type, while the buy
        // click was built with only the two ids.
        params.put(SdkR.string.an_param_source_screen, sourceScreen)
        params.put(
            R.string.an_param_item_type,
            resourcesRepository[R.string.an_param_item_type_single_issue]
        )
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_purchase,
            params
        )
    }

    override fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        subscriptionDto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        bannerCampaignId: String?,
        sourceScreen: String
    ) {
        // Routes to the single-issue or the subscription trackers, and only the subscription path
        // receives subscriptionDto, bannerCampaignId and frequency.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE ->
                trackOnClickSingleIssueEvents(
                    issueId, publicationId, productType, sourceScreen
                )
            PurchaseMode.SUBSCRIPTION ->
                trackOnClickSubscriptionEvents(
                    issueId, publicationId, productType, subscriptionDto, bannerCampaignId, frequency, sourceScreen
                )
        }
    }

    override fun trackClickCheckout(
        publicationId: Int,
        issueId: Int,
        publicationName: String
    ) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(SdkR.string.an_param_publication_name, publicationName)

        // Reported through trackAction rather than trackClick, with the publication name added to
        // the two ids.
        calnovoAnalyticsRepository.trackAction(R.string.an_click_issue_add_library, params)
    }

    override fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        elementPosition: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int?
    ) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        // When articleId is null the article key is left out of the parameters.
        if (articleId != null) {
            params.put(R.string.zsdk_an_param_article_id, articleId.toString())
        }
        params.put(R.string.an_param_clicked_card_position, elementPosition.toString())
        params.put(R.string.an_param_clicked_list_name, listName)
        params.put(SdkR.string.an_param_source_screen, sourceScreen)

        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, params)
        // The match is a case-sensitive substring search. "Recommended issues" and "my
        // recommendations" both send the recommendation click signal, but "RECOMMENDED" does not.
        if (listName.contains("Recommended") || listName.contains("recommendation")) {
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    /**
     * Builds one parameter set for two clicks, the subscribe click and then the purchase click,
     * and only the latter can carry the promotion type.
     */
    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        subscriptionDto: SubscriptionDto?,
        bannerCampaignId: String?,
        renewalFrequency: String?,
        sourceScreen: String?
    ) {
        // Passes null as the issue id, so the buy-init signal for a subscription carries only the
        // publication and product type.
        trackBuyInitEventYusp(publicationId, null, productType)

        val params = SparseArray<String>()
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(
            R.string.an_param_item_type,
            resourcesRepository[R.string.an_param_item_type_subscription]
        )
        params.put(SdkR.string.an_param_source_screen, sourceScreen)
        // A non-empty bannerCampaignId wins. Only when it is null or empty and a subscription is
        // present does the first price's coupon code fill the same key. Because of the else-if,
        // name, type, frequency and issue count are added only when no banner campaign id is
        // given.
        if (!bannerCampaignId.isEmptyOrNull()) {
            params.put(SdkR.string.an_param_banner_campaign_id, bannerCampaignId)
        } else if (subscriptionDto != null) {
            // A null prices list, an empty list or a missing coupon ends the chain without effect,
            // leaving the campaign key unset.
            subscriptionDto.prices?.firstOrNull()?.couponDto?.run {
                if (!campaignCode.isEmptyOrNull()) {
                    params.put(SdkR.string.an_param_banner_campaign_id, campaignCode)
                }
            }
            params.put(SdkR.string.an_param_subscription_name, subscriptionDto.product.name)
            params.put(
                R.string.an_param_subscription_type,
                SubscriptionType.getType(subscriptionDto.product.type).name
            )
            params.put(SdkR.string.an_param_renewal_frequency, renewalFrequency)
            params.put(
                SdkR.string.an_param_campaign_num_issues,
                (subscriptionDto.product.credits ?: 1).toString()
            )
        }
        // This click is sent before any promotion type is added, so only the purchase click below
        // gets that parameter.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_subscribe, params)

        // A null subscriptionDto, or a promotion type outside these three branches, adds no
        // promotion parameter.
        when (subscriptionDto?.promotionType) {
            PromotionType.FreeTrialOffer -> params.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_promotion_free_trial)
            )
            PromotionType.SinglePaymentIntroductoryOffer -> params.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_promotion_single_payment)
            )
            PromotionType.RecurrentPaymentIntroductoryOffer -> params.put(
                R.string.an_param_promotion_type,
                calnovoAnalyticsRepository.getAnalyticsValue(
                    R.string.an_value_promotion_recurrent_payment
                )
            )
        }

        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_purchase,
            params
        )
    }

    override fun trackStartPurchase() {
        // Sends a custom event by a literal name rather than by resource id.
        calnovoAnalyticsRepository.trackCustomEvent("ClickStartPurchase")
    }

    override fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(R.string.an_param_issue_id, issueId.toString())
        // The list type value comes from getAnalyticsValue, not from resourcesRepository as the
        // item type values do.
        params.put(
            R.string.an_param_list_type,
            calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_issue_profile_list_type_articles)
        )

        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_view_all, params)
    }

    /**
     * Maps each recommended issue to its publication id, so two issues of one publication send
     * that id twice.
     */
    override fun trackShowRecommendActionEventYusp(recommendations: List<Issue>) {
        suspendAndCallback(
            callInBackground = {
                recommendationsInteractor.trackShowRecommendActionEvent(
                    eventSourceTag = "A_ITEM_YMAL",
                    publicationIds = recommendations.map { it.publicationId }
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Returns null without any database or service call when the table of contents is disabled in
     * configuration.
     */
    override suspend fun getIssueTocInformationList(issueId: Int): IssueTocList? =
        if (configurationRepository.isIssueTocDisabled()) null
        else {
            // The current newsstand id is read from the database first and passed with the issue
            // id and a fixed 10 to the service. The mapper then turns the response into the list.
            IssueTocMapper.transformToIssueTocList(
                newsstandsService.getIssueToc(
                    newsstandsDatabaseRepository.getCurrentNewsstand().id, issueId, 10
                )
            )
        }

    override suspend fun openArticle(issueId: Int, articleId: Int, ctaMessage: String?, contextForUnlock: String?) {
        // Paywall info is built only when metered paywall is enabled. A null or empty ctaMessage
        // falls back to the resource text, so "" uses the resource while "Unlock" is kept.
        val meteredPaywallInfo = if (configurationRepository.isMeteredPaywallEnabled()) {
            MeteredPaywallInfo(if (ctaMessage.isNullOrEmpty()) resourcesRepository[R.string.meteredpaywall_cta] else ctaMessage, contextForUnlock)
        } else {
            null
        }
        calnovoSdkRepository.openArticle(issueId, articleId, meteredPaywallInfo = meteredPaywallInfo)
        // Runs only after openArticle returns, so an exception from it skips the review
        // notification.
        reviewInteractor.onContentOpened()
    }

    override suspend fun openReader(issueId: Int, publicationId: Int, isEntitledMode: Boolean) {
        // Opens the reader first, then records the analytics click and the read signal, then
        // notifies the review flow. An exception from openReader stops all three.
        calnovoSdkRepository.openReader(issueId)
        trackOpenIssueClickEvent(issueId, publicationId.toString(), isEntitledMode)
        trackReadEventYusp(issueId, publicationId)
        reviewInteractor.onContentOpened()
    }

    /**
     * Returns null when recommendations are disabled. Otherwise it asks for them with the fixed
     * arguments 25 and 1 and the same "A_ITEM_YMAL" tag used by the show and click signals.
     */
    override suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? =
        if (!recommendationsInteractor.areRecommendationsEnabled) {
            null
        } else {
            recommendationsInteractor.getRecommendations(
                publicationId, 25, 1, "A_ITEM_YMAL"
            )
        }

    /**
     * Takes the publication id already as text, which is why openReader converts it before
     * calling.
     */
    private fun trackOpenIssueClickEvent(issueId: Int, publicationId: String?, entitledMode: Boolean) {
        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId)
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(
            R.string.an_param_access_type,
            if (entitledMode) {
                calnovoAnalyticsRepository.getAnalyticsValue(R.string.an_value_access_type_checkout)
            } else {
                calnovoAnalyticsRepository.getAnalyticsValue(
                    R.string.an_value_access_type_entitlement
                )
            }
        )

        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read, params)
    }

    /**
     * Hands the suspend cancel call to suspendAndCallback so this non-suspending override can
     * trigger it.
     */
    override fun cancelDownload(issueId: Int) {
        suspendAndCallback(
            callInBackground = { calnovoSdkRepository.cancelDownload(issueId) },
            coroutineDispatchers = CoroutineDispatchers()
        )
    }

    override fun shouldHandleGooglePurchase(): Boolean = configurationRepository.shouldHandleGooglePurchase()

    /**
     * When sharing is disabled, the else branch returns Unit and no share info is built.
     */
    override fun shareMagazine(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String
    ) =
        if (configurationRepository.isSharingEnabled()) {
            sharingRepository.shareIssue(
                IssueShareInfo(
                    issueId,
                    issueName,
                    publicationId,
                    publicationName
                )
            )
        } else {
            Unit
        }

    /**
     * issueId is nullable so the subscription path can send the signal without an issue.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        suspendAndCallback(
            callInBackground = {
                recommendationsInteractor.trackBuyInitEvent(publicationId, issueId, productType)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun trackReadEventYusp(
        issueId: Int,
        publicationId: Int
    ) {
        suspendAndCallback(
            callInBackground = {
                recommendationsInteractor.trackReadEvent(publicationId, issueId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * recommendationId may be null and is forwarded unchanged, together with the same tag used for
     * recommendations.
     */
    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        suspendAndCallback(
            callInBackground = {
                recommendationsInteractor.trackRecClickEvent(
                    "A_ITEM_YMAL", publicationId, recommendationId
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private fun trackViewEventYusp(publicationId: Int) {
        suspendAndCallback(
            callInBackground = {
                recommendationsInteractor.trackViewEvent(publicationId)
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Supplies the text reported in the subscription-type parameter, through the constant's name.
     */
    enum class SubscriptionType {
        SingleIssue,
        Access,
        Time,
        Count;

        companion object {
            /**
             * Any value other than 2, 3 or 4, including 0 or negatives, falls back to SingleIssue.
             * For example, 4 gives Access and 1 gives SingleIssue.
             */
            fun getType(type: Int): SubscriptionType {
                return when (type) {
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }
}
