// Stand-in for the maker's shared configuration library: each setting of the publisher's app is
// read from the app's resources (res/values/configuration.xml).
package core.common.data.domain.repository

import android.content.Context
import com.creative.machine.R

open class ConfigurationRepository(private val context: Context) {
    private fun flag(id: Int) = context.resources.getBoolean(id)

    private fun text(id: Int) = context.getString(id)

    open val isPubilcationBrandIdOverride: Boolean get() = flag(R.bool.config_publication_brand_id_override)
    open val showArticleShareButton: Boolean get() = flag(R.bool.config_show_article_share_button)
    open val articleShareButtonSortStrategy: String get() = text(R.string.config_article_share_button_sort_strategy)

    open fun hasBranchIo() = flag(R.bool.config_has_branch_io)
    open fun isRecommendedSortEnabled() = flag(R.bool.config_recommended_sort_enabled)
    open fun isExternalUrlEnabled() = flag(R.bool.config_external_url_enabled)
    open fun hasAutoDownload() = flag(R.bool.config_has_auto_download)
    open fun hasDeliveryEmailNotification() = flag(R.bool.config_has_delivery_email_notification)
    open fun hasMarketingEmailNotification() = flag(R.bool.config_has_marketing_email_notification)
    open fun isIssueTocDisabled() = flag(R.bool.config_issue_toc_disabled)
    open fun isMeteredPaywallEnabled() = flag(R.bool.config_metered_paywall_enabled)
    open fun shouldHandleGooglePurchase() = flag(R.bool.config_handle_google_purchase)
    open fun isSharingEnabled() = flag(R.bool.config_sharing_enabled)

    open fun getTermsOfServiceUrl() = text(R.string.config_terms_of_service_url)
    open fun getPrivacyPolicyUrl() = text(R.string.config_privacy_policy_url)
    open fun getCustomTermsOfServiceUrl() = text(R.string.config_custom_terms_of_service_url)
    open fun getCustomPrivacyPolicyUrl() = text(R.string.config_custom_privacy_policy_url)
    open fun getCcpaUrl() = text(R.string.config_ccpa_url)
    open fun getCcpaLabel() = text(R.string.config_ccpa_label)
    open fun getDoNotSellMyDataUrl() = text(R.string.config_do_not_sell_my_data_url)
    open fun getDoNotSellMyDataLabel() = text(R.string.config_do_not_sell_my_data_label)

    open fun getReadingModes(): Array<String> = context.resources.getStringArray(R.array.config_reading_modes)
    open fun readingModesNames(): List<String> = context.resources.getStringArray(R.array.config_reading_modes_names).toList()
    open fun isPdfModeEnable() = "pdf" in getReadingModes()
    open fun isTextModeEnable() = "html" in getReadingModes()

    open fun getPublisherName() = text(R.string.config_publisher_name)
    open fun getSignUpAuthOptions(): Array<String> = context.resources.getStringArray(R.array.config_sign_up_auth_options)
    open fun getExplicitConsentNewsstands(): Array<String> = context.resources.getStringArray(R.array.config_explicit_consent_newsstands)

    /** Texts the publisher overrides: entries "key=string_resource_name". */
    open fun getTextOverrides(): Map<String, Int> = context.resources.getStringArray(R.array.config_text_overrides)
        .associate { it.substringBefore('=') to context.resources.getIdentifier(it.substringAfter('='), "string", context.packageName) }
        .filterValues { it != 0 }
}
