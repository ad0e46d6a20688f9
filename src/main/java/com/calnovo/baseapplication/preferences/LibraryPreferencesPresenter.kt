/*
 * Builds the library part of the preferences screen as a list of items: a title, a sync action, an
 * optional auto-download toggle and an auto-delete selector. All four items are created once in
 * the constructor from resource strings and the interactor's current values, so the toggle and the
 * selector show the state read at that time. When the user acts on an item, it calls back into the
 * interactor to save the choice or into the navigator to open another screen. getItems decides on
 * each call whether the toggle is included, based on the configuration.
 */
package com.calnovo.baseapplication.preferences

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.profile.presenter.BasePresenter
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.ActionItem
import com.calnovo.baseapplication.profile.presentation.view.items.SelectItem
import com.calnovo.baseapplication.profile.presentation.view.items.TitleSection
import com.calnovo.baseapplication.profile.presentation.view.items.ToggleItem
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class LibraryPreferencesPresenter(
    view: AboutView,
    private val resourcesRepository: ResourcesRepository,
    private val interactor: PreferencesInteractor,
    private val configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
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
     * Resource id that identifies this screen to the base presenter.
     */
    override val screenId: Int? = R.string.an_screen_library_preferences

    /**
     * Built once in init and reused by every getItems call.
     */
    private val titleSection: TitleSection
    private val syncLibrary: ActionItem
    private val autoDownloadIssues: ToggleItem
    private val deleteDownloadsAuto: SelectItem

    init {
        titleSection = TitleSection(resourcesRepository.getString(R.string.profile_preferences_library))
        // The login check runs on each click, not at construction: logged-in users go straight to
        // library sync, and others go to sign-in with the start-reading title and the settings
        // source-screen value.
        syncLibrary = ActionItem(
            title = resourcesRepository.getString(R.string.profile_preferences_library_sync_title),
            description = resourcesRepository.getString(R.string.profile_preferences_library_sync_description),
            onClickAction = {
                if (interactor.isUserLogged()) appNavigator.navigateToSyncLibrary()
                else appNavigator.navigateToSignInForResult(
                    getSignInTitle(), getSourceScreen(),
                    // request code of the sign-in result
                    1008
                )
            }
        )
        // The initial checked state is read once here; each later change is saved through the
        // interactor.
        autoDownloadIssues = ToggleItem(
            title = resourcesRepository.getString(R.string.profile_preferences_library_autodownload_title),
            description = resourcesRepository.getString(R.string.profile_preferences_library_autodownload_description),
            onValueChangedAction = { checked ->
                interactor.saveAutomaticallyDownloadIssues(checked)
            },
            valueChecked = interactor.getAutomaticallyDownloadIssues()
        )
        deleteDownloadsAuto = SelectItem(
            title = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_title),
            description = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_description),
            onItemSelected = { optionId: Int ->
                val selected = when (optionId) {
                    R.id.delete_download_week -> AutoDeleteMode.WEEK
                    R.id.delete_download_month -> AutoDeleteMode.MONTH
                    else -> AutoDeleteMode.NEVER
                }
                interactor.saveAutoDeleteMode(selected)
            },
            menuResId = R.menu.menu_delete_downloads,
            selectedOptionId = loadAutoDeleteModesPreferences()
        )

    }

    private fun getSignInTitle(): String {
        return resourcesRepository.getString(R.string.start_reading)
    }

    /**
     * The source-screen string comes from the SDK's resources, not the app's.
     */
    private fun getSourceScreen(): String {
        return resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)
    }

    /**
     * The inverse of the mapping in onItemSelected: a stored WEEK or MONTH selects its own menu
     * id, and any other mode selects the never option, so both directions use NEVER as the
     * default.
     */
    private fun loadAutoDeleteModesPreferences(): Int {
        return when (interactor.getAutoDeleteMode()) {
            AutoDeleteMode.WEEK -> R.id.delete_download_week
            AutoDeleteMode.MONTH -> R.id.delete_download_month
            else -> R.id.delete_download_never
        }
    }

    /**
     * takeIf returns null when auto-download is not configured, and listOfNotNull then drops the
     * toggle. For example, with hasAutoDownload false the list holds three items instead of four.
     * The check runs on every call, but the items themselves are not rebuilt.
     */
    override suspend fun getItems(): List<AboutItem> {
        return listOfNotNull(
            titleSection,
            syncLibrary,
            autoDownloadIssues.takeIf { configurationRepository.hasAutoDownload() },
            deleteDownloadsAuto
        )
    }
}
