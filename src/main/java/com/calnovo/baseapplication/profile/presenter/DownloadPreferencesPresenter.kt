/*
 * Builds the download preferences screen as two list items: a section title and one toggle for
 * downloading over mobile data. All strings are resolved from the resources repository when the
 * presenter is constructed. The toggle's starting value is also read once from the preferences
 * interactor at that time, and each change is written straight back through the same interactor.
 * The class keeps the interactor itself and passes its other dependencies on to BasePresenter,
 * overriding only the screen id and the item list.
 */
package com.calnovo.baseapplication.profile.presenter

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.PreferencesInteractor
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.TitleSection
import com.calnovo.baseapplication.profile.presentation.view.items.ToggleItem
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class DownloadPreferencesPresenter(
    view: AboutView,
    resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: PreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * Fixed screen id string resource, unlike presenters that leave their screen id null.
     */
    override val screenId: Int = R.string.an_screen_download_preferences
    private val titleSection = TitleSection(resourcesRepository.getString(R.string.profile_preferences_download))
    /**
     * The stored cellular setting is read once here, so a value changed elsewhere after
     * construction is not reflected until a new presenter is built; the callback persists every
     * new checked state immediately.
     */
    private val downloadUsingCellular =
        ToggleItem(
            resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_title),
            resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
            { checked -> preferencesInteractor.saveDownloadUsingCellular(checked) },
            preferencesInteractor.getDownloadUsingCellular()
        )

    /**
     * Returns the same two instances on every call, title first, so toggle state held in the item
     * object survives reloads.
     */
    override suspend fun getItems(): List<AboutItem> = listOf(titleSection, downloadUsingCellular)
}
