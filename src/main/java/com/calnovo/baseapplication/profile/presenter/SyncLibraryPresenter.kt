/*
 * Handles the library sync settings actions: opening help, going to the library tab and starting a
 * sync. Help first loads device metadata through a CoroutineTaskRunner task and only then checks
 * connectivity. Starting a sync checks connectivity before asking the view to launch the sync
 * service. In both cases a missing connection is reported to the view as a network error.
 */
package com.calnovo.baseapplication.profile.presenter

import com.creative.machine.R
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.user.presentation.view.settings.LibrarySyncContract
import com.calnovo.baseapplication.user.presentation.view.settings.SyncView
import com.calnovo.baseapplication.zendesk.navigation.ZendeskNavigator
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner

class SyncLibraryPresenter(private val view: SyncView,
                           private val settingsInteractor: SettingsInteractor,
                           private val appNav: AppNavigator,
                           private val zendeskNav: ZendeskNavigator,
                           private val coroutineDispatchers: CoroutineDispatchers
    ) :
        LibrarySyncContract, CoroutineTaskRunner() {

    override fun goToFaqsAndHelp() {
        runTask({
            settingsInteractor.getDeviceMetadata()
        }, onSuccess = {
            if (settingsInteractor.isConnectedToInternet()) {
                // This runs in the success callback, so connectivity is checked only after the
                // metadata has loaded. The metadata arrives as it and is passed last, after the
                // Zendesk resource ids.
                zendeskNav.navigateToHelp(R.string.zendesk_label,
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        R.array.zendesk_category_list,
                        R.bool.zendesk_show_contact_us,
                        it)
            } else view.onNetworkError()
        }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun goToLibrary() {
        // Passes the fixed value 1008 and does not depend on connectivity.
        appNav.navigateToHomeAndSelectLibraryTab(1008)
    }

    override fun startLibrarySync() {
        if (settingsInteractor.isConnectedToInternet()) {
            view.launchSyncService()
        } else {
            view.onNetworkError()
        }
    }
}
