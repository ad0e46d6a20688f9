/*
 * Builds the rows of the preferences menu: four entries that, when tapped, open a support
 * destination under the shared preferences title. The entries are lazy, so their labels are
 * resolved when getItems first reads them, and the same instances are reused afterwards. The
 * notifications entry is the only one that checks login. For a user who is not logged in it opens
 * sign-in instead. getItems puts null in its place when neither email notification type is
 * offered.
 */
package com.calnovo.baseapplication.profile.presenter

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.PreferencesInteractor
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class PreferencesPresenter(
        view: AboutView,
        configurationRepository: ConfigurationRepository,
        private val resourcesRepository: ResourcesRepository,
        settingsInteractor: SettingsInteractor,
        private val preferencesInteractor: PreferencesInteractor,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        appNavigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    override val screenId = R.string.an_preferences

    private val libraryStorageItem: AboutItem by lazy {
        HowToNavigateItem(resourcesRepository.getString(R.string.profile_preferences_library)) {
            trackClick(R.string.an_click_library_preferences)
            navigateToScreen(resourcesRepository.getString(R.string.profile_preferences), SupportDestination.LIBRARY_STORAGE)
        }
    }

    private val downloadOptionsItem: AboutItem by lazy {
        HowToNavigateItem(resourcesRepository.getString(R.string.profile_preferences_download)) {
            trackClick(R.string.an_click_download_preferences)
            navigateToScreen(resourcesRepository.getString(R.string.profile_preferences), SupportDestination.DOWNLOAD_OPTIONS)
        }
    }

    private val readerItem: AboutItem by lazy {
        HowToNavigateItem(resourcesRepository.getString(R.string.profile_preferences_reader)) {
            trackClick(R.string.an_click_reader_preferences)
            navigateToScreen(resourcesRepository.getString(R.string.profile_preferences), SupportDestination.READER)
        }
    }

    private val notificationsItem: AboutItem by lazy {
        HowToNavigateItem(resourcesRepository.getString(R.string.profile_preferences_notifications)) {
            // Login state is read each time the entry is tapped, not when the entry is built. A
            // user who signs in and comes back therefore reaches the notifications destination on
            // the next tap.
            if (preferencesInteractor.isUserLogged()) {
                trackClick(R.string.an_click_notification_preferences)
                navigateToScreen(resourcesRepository.getString(R.string.profile_preferences), SupportDestination.NOTIFICATIONS)
            } else {
                // A user who is not logged in is sent to sign-in and no click is tracked for them.
                // The call passes the settings source string resource and the fixed value 1009.
                appNavigator.navigateToSignInForResult(resourcesRepository.getString(R.string.start_reading),
                    resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                    1009)
            }
        }
    }

    /**
     * The list always has four slots. With hasDeliveryEmailNotification false and
     * hasMarketingEmailNotification true, all four items are present. With both false the fourth
     * slot is null, which is why the return type allows nullable items.
     */
    override suspend fun getItems(): List<AboutItem?> {
        // The notifications entry is left out when no email notification type is available
        return listOf(libraryStorageItem,
                downloadOptionsItem,
                readerItem,
                if (!preferencesInteractor.hasDeliveryEmailNotification && !preferencesInteractor.hasMarketingEmailNotification) null
                else notificationsItem)
    }
}
