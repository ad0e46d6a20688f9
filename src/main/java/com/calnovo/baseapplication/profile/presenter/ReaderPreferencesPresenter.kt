/*
 * Builds the reader preferences screen: a title, a thumbnail navigation toggle and a default
 * reading mode picker, each change saved straight through PreferencesInteractor. The picker's
 * options come from the reading mode codes the interactor reports, turned into labelled options
 * that carry ReadMode values. A picked value is mapped back to a ReadMode before saving. All three
 * items are built once, during construction, and getItems returns those same instances on every
 * call.
 */
package com.calnovo.baseapplication.profile.presenter

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.PreferencesInteractor
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.ReadingModeItem
import com.calnovo.baseapplication.profile.presentation.view.items.ReadingModeOption
import com.calnovo.baseapplication.profile.presentation.view.items.TitleSection
import com.calnovo.baseapplication.profile.presentation.view.items.ToggleItem
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class ReaderPreferencesPresenter(
        view: AboutView,
        private val resourcesRepository: ResourcesRepository,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: SettingsInteractor,
        calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        appNavigator: AppNavigator,
        private val preferencesInteractor: PreferencesInteractor,
        coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {


    companion object {
        /**
         * These are the codes getReadingModes returns, and only these two become options.
         */
        private const val TEXT = "html"
        private const val PDF = "pdf"
    }

    override val screenId = R.string.an_screen_reader_preferences

    private val defaultReadingModeOptions: List<ReadingModeOption> by lazy {
        // mapNotNull drops any other code and keeps input order. For codes pdf, then an unknown
        // code, then html, the result is a PDF option followed by a TEXT option.
        preferencesInteractor.getReadingModes().mapNotNull { readingMode ->
            when (readingMode) {
                TEXT -> ReadingModeOption(resourcesRepository.getString(R.string.text_reading_mode), ReadMode.TEXT.value)
                PDF -> ReadingModeOption(resourcesRepository.getString(R.string.pdf_reading_mode), ReadMode.PDF.value)
                else -> null
            }
        }
    }

    private val titleSection =
            TitleSection(resourcesRepository.getString(R.string.profile_preferences_reader))

    /**
     * The initial state is read from preferences once, at construction. Later saves go to storage
     * but are not re-read by this presenter.
     */
    private val thumbNav = ToggleItem(
            resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title),
            resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description),
            { value -> preferencesInteractor.saveEnableThumbnailNavigation(value) },
            preferencesInteractor.getEnableThumbnailNavigation()
    )

    /**
     * This initializer reads defaultReadingModeOptions, so that lazy list is computed during
     * construction rather than on first use.
     */
    private val defaultReadingMode = ReadingModeItem(
            resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title),
            resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description),
            { option -> preferencesInteractor.saveDefaultReadingMode(mapOptionToReadMode(option)) },
            options = defaultReadingModeOptions,
            selectedValue = preferencesInteractor.getDefaultReadingMode()
    )

    override suspend fun getItems() =
            listOf(
                    titleSection,
                    thumbNav,
                    defaultReadingMode
            )

    // Unknown option values fall back to PDF
    private fun mapOptionToReadMode(value: Int): ReadMode {
        // For example, picking the text option hands in ReadMode.TEXT.value, which maps back to
        // TEXT, so TEXT is saved.
        return when (value) {
            ReadMode.PDF.value -> ReadMode.PDF
            ReadMode.TEXT.value -> ReadMode.TEXT
            else -> ReadMode.PDF
        }
    }
}
