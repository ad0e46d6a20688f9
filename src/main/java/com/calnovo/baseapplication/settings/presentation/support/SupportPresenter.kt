/*
 * Builds the support screen's list of entries: an in-app how-to-navigate screen, a Zendesk help
 * centre, an optional external link and a contact entry. Each entry is created once, on first
 * access, by a lazy property. Its click listener chooses the destination only when the entry is
 * tapped. The help and contact entries first fetch device metadata through BasePresenter's
 * runTask, then pick a route in onSuccess using connectivity and configuration checks.
 */
package com.calnovo.baseapplication.settings.presentation.support

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presenter.BasePresenter
import com.calnovo.baseapplication.settings.presentation.model.DeviceMetadataMapper
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import com.calnovo.baseapplication.zendesk.navigation.ZendeskNavigator
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class SupportPresenter(
    view: AboutView,
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    private val settingsInteractor: SettingsInteractor,
    private val zendeskNav: ZendeskNavigator,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val deviceMetadataMapper: DeviceMetadataMapper,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
    coroutineDispatchers) {

    /**
     * Supplies the screen id as a string resource id, not a resolved string.
     */
    override val screenId: Int = R.string.an_screen_support

    /**
     * Lazy, so the label lookup runs on the first getItems call rather than during construction.
     * The same string is resolved again on each tap and passed with HOW_TO_NAVIGATE to
     * navigateToScreen.
     */
    private val howToNavigateItem: AboutItem by lazy {
        HowToNavigateItem(
            resourcesRepository.getString(R.string.profile_support_howtonavigate),
            clickListener = {
                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_support_howtonavigate),
                    SupportDestination.HOW_TO_NAVIGATE)
            })
    }

    /**
     * The metadata fetch runs before connectivity is checked. An offline tap therefore still runs
     * getDeviceMetadata, then shows the network error.
     */
    private val faqsItem: AboutItem by lazy {
        HowToNavigateItem(
            resourcesRepository.getString(R.string.profile_support_faq),
            clickListener = {
                runTask(
                    { settingsInteractor.getDeviceMetadata() },
                    onSuccess = {
                        when {
                            // Every Zendesk argument except deviceMetadata is a resource id that
                            // the navigator resolves. Here `it` is the metadata result passed to
                            // onSuccess.
                            settingsInteractor.isConnectedToInternet() -> zendeskNav.navigateToHelp(
                                zendeskLabel = R.string.zendesk_label,
                                zendeskUrl = R.string.zendesk_url,
                                zendeskApplicationName = R.string.application_name,
                                zendeskApplicationId = R.string.zendesk_application_id,
                                zendeskClientId = R.string.zendesk_oauth_client_id,
                                zendeskCategories = R.array.zendesk_category_list,
                                zendeskShowContactUs = R.bool.zendesk_show_contact_us,
                                deviceMetadata = it
                            )
                            else -> view.onNetworkError()
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            })
    }

    /**
     * Returns null when the external link is disabled. getItems keeps that null in the list, so
     * consumers of List<AboutItem?> must skip null entries.
     */
    private val externalLinkItem: AboutItem? by lazy {
        // The flag is read only once, when the lazy value is first computed. Later changes to
        // isExternalUrlEnabled have no effect on the cached item or null.
        if (configurationRepository.isExternalUrlEnabled())
            // The link opens through appNavigator with resource ids only, with no metadata fetch
            // and no connectivity check.
            HowToNavigateItem(
                resourcesRepository.getString(R.string.external_url_title),
                clickListener = {
                    appNavigator.navigateToExternalUrl(
                        R.string.external_url_title,
                        R.string.external_url)
                })
        else null
    }

    /**
     * The contact route depends on the metadata, so every tap fetches it first, on the supplied
     * dispatchers.
     */
    private val contactUsItem: AboutItem by lazy {
        HowToNavigateItem(
            resourcesRepository.getString(R.string.profile_support_contactus),
            clickListener = {
                runTask(
                    { settingsInteractor.getDeviceMetadata() },
                    onSuccess = {
                        when {
                            // The branches are checked in order: Zendesk form, then contact URL,
                            // then email. If zendesk_show_contact_us is true while offline, the
                            // user sees the network error and never falls through to the URL or
                            // email. For example, with the flag false and hasContactUsUrl true,
                            // the URL branch runs.
                            resourcesRepository.getBoolean(R.bool.zendesk_show_contact_us) ->
                                when {
                                    settingsInteractor.isConnectedToInternet() -> zendeskNav.navigateToContactUs(
                                        zendeskUrl = R.string.zendesk_url,
                                        zendeskApplicationName = R.string.application_name,
                                        zendeskApplicationId = R.string.zendesk_application_id,
                                        zendeskClientId = R.string.zendesk_oauth_client_id,
                                        deviceMetadata = it
                                    )
                                    else -> view.onNetworkError()
                                }
                            // This check runs only when the Zendesk flag resource is false.
                            settingsInteractor.hasContactUsUrl() -> {
                                // Of the contact routes, only this one records a click through
                                // trackClick.
                                trackClick(R.string.an_click_contact_us)
                                // The metadata is encoded as URL query parameters here. The email
                                // branch below encodes it as email body content.
                                appNavigator.navigateToContactUsUrl(
                                    R.string.contact_us_item,
                                    R.string.contact_us_url,
                                    deviceMetadataMapper.mapDeviceMetadataToQueryParams(it))
                            }
                            else -> appNavigator.navigateToContactUsEmail(
                                R.string.contact_us_email,
                                R.string.send_email_dialog,
                                R.string.application_name,
                                R.string.unexpected_error,
                                deviceMetadataMapper.mapDeviceMetadataToEmailContent(it))
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
                )
            })
    }

    /**
     * The list always has four slots in a fixed order, with the external link third. Each call
     * returns the same cached item instances. The first call triggers the string lookups and the
     * external-link flag check.
     */
    override suspend fun getItems(): List<AboutItem?> = listOf(
        howToNavigateItem,
        faqsItem,
        externalLinkItem,
        contactUsItem
    )
}
