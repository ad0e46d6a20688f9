package com.calnovo.baseapplication.profile.presenter

import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import core.common.data.domain.repository.ConfigurationRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

/**
 * Base of the settings presenters: tracks the screen, shows [getItems] on the view, tracks clicks
 * and opens the other settings screens.
 */
abstract class BasePresenter(
    private val view: AboutView,
    appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : CoroutineTaskRunner() {

    /** The analytics name of the screen, or null when the screen is not tracked. */
    abstract val screenId: Int?

    abstract suspend fun getItems(): List<AboutItem?>

    /** Tracks the screen and shows its items. */
    fun onViewReady() {
        // A null screenId sends no screen event; the items still load below.
        screenId?.let { calnovoAnalyticsRepository.trackEvent(it) }
        // A subclass may return null entries for items it leaves out. They are dropped here, so
        // the view only ever gets non-null items.
        runTask({ getItems().filterNotNull() }, onSuccess = { view.showItems(it) }, coroutineDispatchers = coroutineDispatchers)
    }

    /**
     * The event is forwarded as given; nothing here checks it against screenId.
     */
    fun trackClick(eventId: Int) = calnovoAnalyticsRepository.trackClick(eventId)

    fun navigateToScreen(title: String, destination: SupportDestination) = view.navigateToScreen(title, destination)
}
