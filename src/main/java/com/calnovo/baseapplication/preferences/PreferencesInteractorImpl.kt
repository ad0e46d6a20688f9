/*
 * Implements the preferences interactor by passing reads and writes to the user manager, reader
 * configuration, SDK interactor and configuration repositories, and by reporting changes to the
 * analytics repository. The cellular-download and thumbnail-navigation saves first compare the new
 * value with the one the SDK interactor reports, and they write and track only when the two
 * differ. The auto-download and auto-delete saves always write and then track. Tracked events are
 * identified by string resource ids, and the auto-delete event also carries its term as a
 * parameter. The members without override are extra public helpers outside the interface.
 */
package com.calnovo.baseapplication.preferences

import android.util.SparseArray
import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.reader.interactor.CalnovoSdkInteractor
import com.calnovo.baseapplication.data.repository.reader.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import shared.common.data.domain.repository.user.UserManagerRepository

class PreferencesInteractorImpl(
    private val userManagerRepository: UserManagerRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val configurationRepository: ConfigurationRepository
) : PreferencesInteractor {

    override fun getDefaultReadingMode(): Int =
        readerConfigurationRepository.getDefaultReadingMode()

    override fun getReadingModes(): Array<String> = configurationRepository.getReadingModes()

    override fun getDownloadUsingCellular(): Boolean =
        readerConfigurationRepository.canDownloadUsingCellular()

    override fun getEnableThumbnailNavigation(): Boolean =
        readerConfigurationRepository.shouldEnableThumbnailNavigation()

    override fun getHasDeliveryEmailNotification(): Boolean =
        configurationRepository.hasDeliveryEmailNotification()

    override fun getHasMarketingEmailNotification(): Boolean =
        configurationRepository.hasMarketingEmailNotification()

    /**
     * Stores the mode's value field rather than the enum, with no change check and no tracking.
     */
    override fun saveDefaultReadingMode(mode: ReadMode) =
        readerConfigurationRepository.saveDefaultReadingMode(mode.value)

    /**
     * Writes and tracks only when the new value differs from what the SDK interactor reports.
     * Saving the current setting again, for example true while it is already true, produces
     * neither a write nor an event.
     */
    override fun saveDownloadUsingCellular(value: Boolean) {
        if (downloadUsingCellularValueHasChanged(value)) {
            readerConfigurationRepository.saveDownloadUsingCellular(value)
            trackingDownloadUsingCellular(value)
        }
    }

    /**
     * Uses the same change check as the cellular save: the current value comes from the SDK
     * interactor, and an unchanged value is neither written nor tracked.
     */
    override fun saveEnableThumbnailNavigation(value: Boolean) {
        if (saveEnableThumbnailValueHasChanged(value)) {
            readerConfigurationRepository.saveEnableThumbnailNavigation(value)
            trackingEnableThumbnailNavigation(value)
        }
    }

    fun getHasAutoDownload(): Boolean = configurationRepository.hasAutoDownload()

    /**
     * The order is never, one week, one month, giving one label for each auto-delete option.
     */
    fun getAutoDeleteModesNames(): List<String> {
        return listOf(
            resourcesRepository.getString(R.string.preferences_auto_delete_never),
            resourcesRepository.getString(R.string.preferences_auto_delete_one_week),
            resourcesRepository.getString(R.string.preferences_auto_delete_one_month)
        )
    }

    fun getReadingModesNames(): List<String> = configurationRepository.readingModesNames()
    fun isPdfReadingModeEnable(): Boolean = configurationRepository.isPdfModeEnable()
    fun isTextReadingModeEnable(): Boolean = configurationRepository.isTextModeEnable()

    private fun downloadUsingCellularValueHasChanged(value: Boolean): Boolean {
        return value != calnovoSdkInteractor.allowMobileDataDownloads()
    }

    private fun saveEnableThumbnailValueHasChanged(value: Boolean): Boolean {
        return value != calnovoSdkInteractor.enableThumbnailsNavigation()
    }

    /**
     * Allowing cellular downloads is tracked as the disable-wifi action, and disallowing them as
     * enable-wifi.
     */
    private fun trackingDownloadUsingCellular(value: Boolean) {
        val eventAction =
            if (value) R.string.an_action_disable_wifi else R.string.an_action_enable_wifi
        calnovoAnalyticsRepository.trackEvent(eventAction)
    }

    /**
     * Unlike the cellular mapping, the action follows the value directly: true tracks enable-thumb
     * and false tracks disable-thumb.
     */
    private fun trackingEnableThumbnailNavigation(value: Boolean) {
        val eventId =
            if (value) R.string.an_action_enable_thumb else R.string.an_action_disable_thumb
        calnovoAnalyticsRepository.trackEvent(eventId)
    }

    override fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

    /**
     * Only records the click; nothing is stored.
     */
    fun trackEmailNotificationPreferences() {
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_notification_preferences)
    }

    override fun getAutomaticallyDownloadIssues(): Boolean =
        userManagerRepository.getAutomaticallyDownloadIssues()

    /**
     * No change check here: every call writes the value and then tracks enable or disable
     * auto-download, even when the value is unchanged.
     */
    override fun saveAutomaticallyDownloadIssues(
        automaticallyDownloadIssues: Boolean
    ) {
        userManagerRepository.saveAutomaticallyDownloadIssues(automaticallyDownloadIssues)
        val eventAction = if (automaticallyDownloadIssues) R.string.an_action_enable_auto_download
        else R.string.an_action_disable_auto_download
        calnovoAnalyticsRepository.trackEvent(eventAction)
    }

    override fun getAutoDeleteMode(): AutoDeleteMode = calnovoSdkInteractor.getAutoDeleteMode()

    override fun getEmailNotification(type: String): Boolean = userManagerRepository.getEmailNotification(type)

    override fun saveEmailNotification(type: String, enabled: Boolean) =
        userManagerRepository.saveEmailNotification(type, enabled)

    /**
     * Saves through the SDK interactor before tracking; as with auto-download, every call is
     * tracked.
     */
    override fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        calnovoSdkInteractor.saveAutoDeleteMode(autoDeleteMode)
        trackAutoDeleteTermChange(autoDeleteMode)
    }

    private fun trackAutoDeleteTermChange(autoDeleteMode: AutoDeleteMode) {
        // WEEK and MONTH get fixed labels, and any other mode, NEVER included, is reported as
        // Never.
        val term = when (autoDeleteMode) {
            AutoDeleteMode.WEEK -> "1 week"
            AutoDeleteMode.MONTH -> "1 month"
            else -> "Never"
        }

        // Event parameters are keyed by string resource id, here the term parameter mapped to the
        // label. For example, MONTH sends 1 month with the term-change action.
        val params = SparseArray<String>()
        params.put(R.string.an_param_term, term)
        calnovoAnalyticsRepository.trackEvent(R.string.an_action_auto_delete_term_change, params)
    }
}
