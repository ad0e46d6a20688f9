/*
 * Builds the rows for the about screen and handles their clicks. getItems assembles the legal,
 * license and version rows depending on which URLs the configuration repository returns. Each row
 * is a prebuilt item whose click lambda records an analytics event and then navigates. Row labels
 * and the version text are read once, when the presenter is constructed. The version row also
 * counts taps and, at the threshold, toggles test mode through the settings interactor, showing a
 * toast when the view is a SettingsVersionView.
 */
package com.calnovo.baseapplication.settings.presentation.support

import android.util.SparseArray
import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presenter.BasePresenter
import com.calnovo.baseapplication.settings.presentation.VERSION_CLICKS_TO_TOGGLE_TEST_MODE
import com.calnovo.baseapplication.settings.presentation.SettingsVersionView
import com.calnovo.baseapplication.user.analytics.AuthenticationTrackerInteractor
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.AppVersionItem
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

/**
 * Presenter for the about view.
 */
class AboutPresenter(
    view: AboutView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val settingsInteractor: SettingsInteractor,
    private val authenticationTrackerInteractor: AuthenticationTrackerInteractor,
    private val appNavigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Tap counter for the version row; it lives as long as this presenter and is reset to 0 after
     * each toggle.
     */
    private var clicksOnVersion = 0

    override val screenId: Int = R.string.an_screen_about

    /**
     * Example: a custom privacy URL is set, while the custom terms, CCPA and do-not-sell URLs are
     * empty. The result is privacyPolicy, thirdParty, appVersion. With both custom legal URLs
     * empty, both legal rows are added.
     */
    override suspend fun getItems(): List<AboutItem> {
        val result = mutableListOf<AboutItem>()
        // Custom URLs act as a filter: once either is set, only the legal rows that have a custom
        // URL are shown.
        if (hasCustomTermsOfServiceUrl() || hasCustomPrivacyPolicyUrl()) {
            if (hasCustomTermsOfServiceUrl()) {
                result.add(termsAndConditions)
            }
            if (hasCustomPrivacyPolicyUrl()) {
                result.add(privacyPolicy)
            }
        } else {
            result.add(termsAndConditions)
            result.add(privacyPolicy)
        }
        // The third-party row and the version row are added in every case, with the version row
        // last.
        result.add(thirdParty)
        if (hasCCPA()) {
            result.add(ccpa)
        }
        if (hasDoNotSellMyData()) {
            result.add(doNotSellMyData)
        }
        result.add(appVersion)
        return result
    }

    /**
     * Property initializers run during construction, so this label is resolved once. The click
     * opens getTermsOfServiceUrl, not the custom URL tested in getItems.
     */
    private val termsAndConditions = HowToNavigateItem(resourcesRepository.getString(R.string.profile_about_terms_of_service)) {
        trackOpenTermsOfServiceEvent(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
        appNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service, configurationRepository.getTermsOfServiceUrl())
    }

    private val privacyPolicy = HowToNavigateItem(resourcesRepository.getString(R.string.profile_about_privacy_policy)) {
        trackOpenPrivacyPolicyEvent(resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings))
        appNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy, configurationRepository.getPrivacyPolicyUrl())
    }

    private val thirdParty = HowToNavigateItem(resourcesRepository.getString(R.string.profile_about_third_party_libraries)) {
        trackOpenThirdPartiesLibrariesEvent()
        appNavigator.navigateToThirdPartyLibraries()
    }

    /**
     * The label is read from configuration even when getCcpaUrl is empty; getItems then simply
     * leaves the row out. Navigation passes resource ids for the title and URL, not the configured
     * URL.
     */
    private val ccpa = HowToNavigateItem(configurationRepository.getCcpaLabel()) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_ccpa)
        appNavigator.navigateToCCPA(R.string.ccpa_title, R.string.ccpa_url)
    }

    private val doNotSellMyData = HowToNavigateItem(configurationRepository.getDoNotSellMyDataLabel()) {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_do_not_sell_data)
        appNavigator.navigateToDoNotSellMyData(R.string.do_not_sell_data_title, R.string.do_not_sell_data_url)
    }

    /**
     * getVersion is called here during construction. It yields an empty version when the view is
     * not a SettingsVersionView, the fragment has no activity, or the package lookup fails.
     */
    private val appVersion =
        AppVersionItem((view as? SettingsVersionView)?.getVersion() ?: "", resourcesRepository.getString(R.string.powered_by_calnovo_pro) + " v1.50.4") {
            // Taps 1 to 10 raise the counter from 0 to 10, so the eleventh tap flips test mode and
            // resets the counter. Each later toggle again takes eleven taps.
            if (clicksOnVersion == VERSION_CLICKS_TO_TOGGLE_TEST_MODE) {
                val isTestModeEnabled = settingsInteractor.isTestModeEnabled()
                if (!isTestModeEnabled) {
                    settingsInteractor.enableTestMode()
                    (view as? SettingsVersionView)?.showTestModeEnabled()
                } else {
                    settingsInteractor.disableTestMode()
                    (view as? SettingsVersionView)?.showTestModeDisabled()
                }
                clicksOnVersion = 0
            } else {
                clicksOnVersion++
            }
        }

    /**
     * These checks query the configuration on every call. An empty string means the custom URL or
     * feature is absent.
     */
    private fun hasCustomTermsOfServiceUrl() = configurationRepository.getCustomTermsOfServiceUrl().isNotEmpty()

    private fun hasCustomPrivacyPolicyUrl() = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()

    private fun hasCCPA() = configurationRepository.getCcpaUrl().isNotEmpty()

    private fun hasDoNotSellMyData() = configurationRepository.getDoNotSellMyDataUrl().isNotEmpty()
    /**
     * The source value is stored under an SDK string resource id. Terms clicks are reported
     * through the authentication tracker, while privacy clicks go directly to the analytics
     * repository.
     */
    private fun trackOpenTermsOfServiceEvent(source: String) {
        val eventValues = SparseArray<String>()
        eventValues.put(com.calnovo.sdk.R.string.an_param_source_screen, source)
        authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions, eventValues)
    }

    private fun trackOpenPrivacyPolicyEvent(source: String) {
        val values = SparseArray<String>()
        values.put(com.calnovo.sdk.R.string.an_param_source_screen, source)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, values)
    }

    private fun trackOpenThirdPartiesLibrariesEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
    }
}
