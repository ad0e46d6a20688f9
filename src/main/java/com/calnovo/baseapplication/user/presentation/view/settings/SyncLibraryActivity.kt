/*
 * The screen builds SyncLibraryPresenter itself from the activity, settings, both navigators and
 * the application's coroutine dispatchers, then forwards its three buttons to it. It carries out
 * the presenter's two requests: starting LibrarySyncService and showing a network-error toast.
 */
package com.calnovo.baseapplication.user.presentation.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presenter.SyncLibraryPresenter
import com.calnovo.baseapplication.zendesk.navigation.ZendeskNavigator
import com.creative.machine.R

/** The sync-library screen: starts a library sync, opens the library, or the FAQ and help. */
class SyncLibraryActivity : AppCompatActivity(), SyncView {
    private lateinit var presenter: SyncLibraryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_library)
        // The cast throws unless the application implements HasApplicationComponent.
        presenter = SyncLibraryPresenter(this, SettingsInteractor(this), AppNavigator(this), ZendeskNavigator(this),
            (application as HasApplicationComponent).applicationComponent.coroutineDispatchers())
        findViewById<View>(R.id.sync_library_start).setOnClickListener { presenter.startLibrarySync() }
        findViewById<View>(R.id.sync_library_go_to_library).setOnClickListener { presenter.goToLibrary() }
        findViewById<View>(R.id.sync_library_help).setOnClickListener { presenter.goToFaqsAndHelp() }
    }

    override fun onDestroy() {
        // Tells the presenter the screen is ending before the activity itself is destroyed.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun launchSyncService() {
        // A started service runs on its own lifecycle, so the sync can go on after this screen
        // closes.
        startService(Intent(this, LibrarySyncService::class.java))
    }

    override fun onNetworkError() {
        Toast.makeText(this, R.string.sync_library_network_error, Toast.LENGTH_LONG).show()
    }
}
