/*
 * Builds the profile hub's list in code: a RecyclerView fed by SettingsItemsAdapter and filled on
 * every resume from the item types in the companion object. SettingsItemFactory turns each type
 * into a SettingsItem, which then becomes either a section header or a clickable row whose click
 * goes to open. open sends most entries to SettingsActivity with a screen name that
 * BaseSettingsFragment resolves to a presenter. The rest go to the payment summary, or through
 * AppNavigator to the sign-in flow or an external URL.
 */
package com.calnovo.baseapplication.profile.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.profile.presentation.view.about.destination.SupportDestination
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import com.calnovo.baseapplication.profile.presentation.view.items.ItemIcons
import com.calnovo.baseapplication.profile.presentation.view.items.TitleSection
import com.calnovo.baseapplication.profile.presentation.view.items.fragment.BaseSettingsFragment
import com.calnovo.baseapplication.profile.presentation.view.items.fragment.SettingsItemsAdapter
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.settings.presentation.model.SettingsItem
import com.calnovo.baseapplication.settings.presentation.model.SettingsItemFactory
import com.creative.machine.R

/**
 * The profile hub: the settings entries of SettingsItemFactory, each opening its screen.
 */
class ProfileActivity : AppCompatActivity() {
    private val adapter = SettingsItemsAdapter()
    /**
     * Lazy, so AppNavigator is built from the activity only when sign-in or the external link is
     * first opened.
     */
    private val appNavigator by lazy { AppNavigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_title)
        // There is no layout file: the RecyclerView itself is the content view.
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ProfileActivity)
            adapter = this@ProfileActivity.adapter
        })
    }

    /** Shows the items again each time, so a sign-in made on another screen hides "Sign in". */
    override fun onResume() {
        super.onResume()
        showItems()
    }

    /** Support, settings and about sections; the external link and sign in only when they apply. */
    private fun showItems() {
        val component = (application as CalnovoApplication).applicationComponent
        val factory = SettingsItemFactory(resources)
        // takeIf yields null when its condition fails, and listOfNotNull drops that entry. For
        // example, a signed-in user with the external URL disabled gets 9 of the 11 types, in this
        // order.
        val types = listOfNotNull(
            SUPPORT_TITLE, FAQ_HELP, HOW_TO_NAVIGATE, CONTACT_US,
            EXTERNAL_URL.takeIf { component.configurationRepository().isExternalUrlEnabled() },
            SETTINGS_TITLE, PREFERENCES, PAYMENT_INFORMATION,
            SIGN_IN.takeIf { !component.userManagerRepository().isUserLogged() },
            LEGAL_INFORMATION, POWERED_BY
        )
        // Items whose icon is 0 become plain headers. All others become rows with that icon that
        // call open on click.
        adapter.submit(types.map { factory.getSettingsItem(it) }.map { item ->
            if (item.icon == 0) TitleSection(item.title)
            else HowToNavigateItem(item.title, resourceIcon = ItemIcons.Resource(item.icon)) { open(item) }
        })
    }

    private fun open(item: SettingsItem) {
        // The when has no else branch, so types without a branch here (the two titles and
        // POWERED_BY) do nothing when clicked.
        when (item.type) {
            // FAQ and contact us both open the support screen, under the support title rather than
            // the item's own.
            FAQ_HELP, CONTACT_US -> openSettings(getString(R.string.support_title), BaseSettingsFragment.SUPPORT)
            // The enum name is the screen string that BaseSettingsFragment maps to
            // HowToNavigatePresenter.
            HOW_TO_NAVIGATE -> openSettings(item.title, SupportDestination.HOW_TO_NAVIGATE.name)
            LEGAL_INFORMATION -> openSettings(item.title, BaseSettingsFragment.ABOUT)
            PREFERENCES -> openSettings(item.title, BaseSettingsFragment.PREFERENCES)
            // This extra tells the payment screen it was opened from settings.
            PAYMENT_INFORMATION -> startActivity(
                Intent(this, PaymentSummaryActivity::class.java)
                    .putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", getString(R.string.an_value_payment_info_source_screen_settings))
            )
            SIGN_IN -> appNavigator.navigateToSignInForResult(
                getString(R.string.start_reading), getString(R.string.an_value_payment_info_source_screen_settings), SIGN_IN_REQUEST_CODE
            )
            EXTERNAL_URL -> appNavigator.navigateToExternalUrl(R.string.external_url_title, R.string.external_url)
        }
    }

    private fun openSettings(title: String, screen: String) = startActivity(SettingsActivity.intent(this, title, screen))

    /**
     * open compares item.type with these values, so each must equal the type SettingsItemFactory
     * gives that entry.
     */
    private companion object {
        // SettingsItemFactory types
        const val SUPPORT_TITLE = 1
        const val FAQ_HELP = 2
        const val HOW_TO_NAVIGATE = 3
        const val LEGAL_INFORMATION = 4
        const val SETTINGS_TITLE = 5
        const val PREFERENCES = 6
        const val PAYMENT_INFORMATION = 7
        const val POWERED_BY = 10
        const val SIGN_IN = 11
        const val CONTACT_US = 13
        const val EXTERNAL_URL = 15
        // Request code passed to the sign-in flow so its result can be told apart from other
        // results.
        const val SIGN_IN_REQUEST_CODE = 1007
    }
}
