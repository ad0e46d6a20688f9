/*
 * Shows one settings screen as a RecyclerView of AboutItems and acts as that screen's AboutView.
 * When the view is created, createPresenter turns the ARG_SCREEN string into one presenter built
 * from application-component dependencies. The presenter then pushes its items through showItems,
 * and it is told onDestroy when the view goes away. navigateToScreen opens another
 * SettingsActivity carrying a SupportDestination name, and a new instance of this fragment
 * resolves that name the same way. Screens therefore nest through activities rather than through
 * fragment transactions.
 */
package com.calnovo.baseapplication.profile.presentation.view.items.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.data.repository.reader.ReaderConfigurationRepository
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.LibraryPreferencesPresenter
import com.calnovo.baseapplication.preferences.PreferencesInteractorImpl
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.SettingsActivity
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presenter.BasePresenter
import com.calnovo.baseapplication.profile.presenter.DownloadPreferencesPresenter
import com.calnovo.baseapplication.profile.presenter.HowToNavigatePresenter
import com.calnovo.baseapplication.profile.presenter.NotificationPreferencesPresenter
import com.calnovo.baseapplication.profile.presenter.PreferencesPresenter
import com.calnovo.baseapplication.profile.presenter.ReaderPreferencesPresenter
import com.calnovo.baseapplication.reader.interactor.CalnovoSdkInteractor
import com.calnovo.baseapplication.settings.presentation.model.DeviceMetadataMapper
import com.calnovo.baseapplication.settings.presentation.support.AboutPresenter
import com.calnovo.baseapplication.settings.presentation.support.SupportPresenter
import com.calnovo.baseapplication.user.analytics.AuthenticationTrackerInteractor
import com.calnovo.baseapplication.zendesk.navigation.ZendeskNavigator
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.creative.machine.R

/**
 * A settings screen: the list of its presenter's items. Which presenter is given by the
 * [ARG_SCREEN] argument (a [SupportDestination] name, [ABOUT], [SUPPORT] or [PREFERENCES]).
 */
open class BaseSettingsFragment : Fragment(), AboutView {
    private val adapter = SettingsItemsAdapter()
    /**
     * Null when the screen string matches no branch. Every use goes through ?., so such a screen
     * just stays empty.
     */
    private var presenter: BasePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@BaseSettingsFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. A missing
        // ARG_SCREEN only gives a null presenter.
        presenter = createPresenter(requireArguments().getString(ARG_SCREEN))
        // Called after the adapter is attached, so items the presenter shows straight away are
        // displayed.
        presenter?.onViewReady()
    }

    override fun onDestroyView() {
        // The presenter lives with the view, not the fragment: a new one is created each time the
        // view is.
        presenter?.onDestroy()
        super.onDestroyView()
    }

    /**
     * Replaces the whole list, and the adapter rebinds every row.
     */
    override fun showItems(items: List<AboutItem>) = adapter.submit(items)

    override fun onNetworkError() {
        Toast.makeText(requireContext(), R.string.settings_network_error, Toast.LENGTH_LONG).show()
    }

    /**
     * The destination name becomes ARG_SCREEN in the new activity, where createPresenter maps it
     * back to a presenter.
     */
    override fun navigateToScreen(title: String, destination: SupportDestination) {
        startActivity(SettingsActivity.intent(requireContext(), title, destination.name))
    }

    private fun createPresenter(screen: String?): BasePresenter? {
        val activity = requireActivity()
        val component = (activity.application as CalnovoApplication).applicationComponent
        val resources = component.resourcesRepository()
        val configuration = component.configurationRepository()
        val analytics = component.analyticsRepository()
        val dispatchers = component.coroutineDispatchers()
        // One navigator bound to the host activity is shared by every presenter branch.
        val navigator = AppNavigator(activity)
        val settings = SettingsInteractor(activity)
        // Lazy, so PreferencesInteractorImpl and its collaborators are built only for the branches
        // that pass it on (PREFERENCES and four of the destinations). ABOUT, SUPPORT and
        // HOW_TO_NAVIGATE never create it.
        val preferences by lazy {
            PreferencesInteractorImpl(
                component.userManagerRepository(), ReaderConfigurationRepository(activity),
                CalnovoSdkInteractor(activity), analytics, resources, configuration
            )
        }
        // Matches the screen string against both the constants below and SupportDestination names;
        // for example, "READER" gives ReaderPreferencesPresenter. Argument order differs from
        // presenter to presenter and must follow each constructor.
        return when (screen) {
            ABOUT -> AboutPresenter(
                this, configuration, resources, analytics, settings, AuthenticationTrackerInteractor(analytics), navigator, dispatchers
            )
            SUPPORT -> SupportPresenter(
                this, configuration, resources, settings, ZendeskNavigator(activity), analytics, DeviceMetadataMapper(), navigator, dispatchers
            )
            PREFERENCES -> PreferencesPresenter(this, configuration, resources, settings, preferences, analytics, navigator, dispatchers)
            SupportDestination.HOW_TO_NAVIGATE.name -> HowToNavigatePresenter(
                this, resources, configuration, settings, analytics, navigator, ReaderCustomizationInteractor(), dispatchers
            )
            SupportDestination.LIBRARY_STORAGE.name -> LibraryPreferencesPresenter(
                this, resources, preferences, configuration, settings, analytics, navigator, dispatchers
            )
            SupportDestination.DOWNLOAD_OPTIONS.name -> DownloadPreferencesPresenter(
                this, resources, configuration, settings, analytics, navigator, preferences, dispatchers
            )
            SupportDestination.READER.name -> ReaderPreferencesPresenter(
                this, resources, configuration, settings, analytics, navigator, preferences, dispatchers
            )
            SupportDestination.NOTIFICATIONS.name -> NotificationPreferencesPresenter(
                this, resources, configuration, settings, analytics, navigator, preferences, dispatchers
            )
            else -> null
        }
    }

    companion object {
        /**
         * These three values must stay distinct from every SupportDestination name, since the same
         * when matches both kinds of string.
         */
        const val ARG_SCREEN = "ARG_SCREEN"
        const val ABOUT = "ABOUT"
        const val SUPPORT = "SUPPORT"
        const val PREFERENCES = "PREFERENCES"
    }
}
