/*
 * Builds the notification preferences list for an AboutView through BasePresenter's onViewReady,
 * which runs getItems as a task and shows the non-null result. Both toggles are built once, when
 * the presenter is created, and each reads its type's saved state at that moment. Each toggle's
 * callback writes straight to PreferencesInteractor, and getItems only decides which toggles the
 * configuration lets show.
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

/**
 * Presenter for the notification preferences screen: a title section and a toggle for each email
 * notification type the configuration offers, saved in the signed-in user's settings.
 */
class NotificationPreferencesPresenter(
    view: AboutView,
    private val resourcesRepository: ResourcesRepository,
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
     * Null means onViewReady sends no screen event for this screen.
     */
    override val screenId: Int? = null
    /**
     * The title string is resolved once, when the presenter is constructed.
     */
    private val titleSection = TitleSection(resourcesRepository.getString(R.string.profile_preferences_notifications))
    private val deliveryEmails = toggle(R.string.profile_preferences_notifications_delivery_title,
        R.string.profile_preferences_notifications_delivery_description, "delivery")
    private val marketingEmails = toggle(R.string.profile_preferences_notifications_marketing_title,
        R.string.profile_preferences_notifications_marketing_description, "marketing")

    /**
     * The initial checked state is read from the interactor at build time, and the same type
     * string keys both that read and every save from the callback.
     */
    private fun toggle(title: Int, description: Int, type: String) = ToggleItem(
        resourcesRepository.getString(title),
        resourcesRepository.getString(description),
        { checked -> preferencesInteractor.saveEmailNotification(type, checked) },
        preferencesInteractor.getEmailNotification(type)
    )

    /**
     * takeIf gives null when a flag is off, and listOfNotNull drops it, so the title always comes
     * first; with only marketing enabled the list is [title, marketing], and with both flags off
     * it holds just the title.
     */
    override suspend fun getItems(): List<AboutItem> = listOfNotNull(
        titleSection,
        deliveryEmails.takeIf { preferencesInteractor.hasDeliveryEmailNotification },
        marketingEmails.takeIf { preferencesInteractor.hasMarketingEmailNotification }
    )
}
