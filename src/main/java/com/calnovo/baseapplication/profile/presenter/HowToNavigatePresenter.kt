/*
 * Builds the "how to navigate" help screen from the reader customization interactor. The
 * interactor supplies an ordered list of navigation options. Each option is turned into an item
 * with a localized title, a description and a drawable icon. The list is rebuilt on every getItems
 * call, so it follows whatever options the interactor returns at that moment. Unlike sibling
 * presenters, this one leaves its screen id null.
 */
package com.calnovo.baseapplication.profile.presenter

import com.creative.machine.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.preferences.SettingsInteractor
import com.calnovo.baseapplication.profile.presentation.view.items.AboutItem
import com.calnovo.baseapplication.profile.presentation.view.items.AboutView
import com.calnovo.baseapplication.profile.presentation.view.items.HowToNavigateItem
import com.calnovo.baseapplication.profile.presentation.view.items.ItemIcons
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers

class HowToNavigatePresenter(
    view: AboutView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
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
     * Delegates to the option mapping on each call rather than caching, so strings and options are
     * re-read every time.
     */
    override suspend fun getItems(): List<AboutItem> = getHowToNavigateOptions()

    /**
     * Starts null and has a private setter, and nothing in this class assigns it, so it stays null
     * for the presenter's lifetime.
     */
    override var screenId: Int? = null
        private set

    /**
     * Order and count of items match the interactor's list one to one, including duplicates; an
     * empty list gives an empty screen.
     */
    private fun getHowToNavigateOptions(): List<AboutItem> =
        readerCustomizationInteractor.getHowToNavigateOptions().map { getHowToNavigateItem(it) }

    /**
     * The when is used as an expression with no else branch, so every option constant must be
     * handled; adding one to HowToNavigateOption stops this from compiling until a matching branch
     * is added here.
     */
    private fun getHowToNavigateItem(option: ReaderCustomizationInteractor.HowToNavigateOption): AboutItem =
        when (option) {
            // Each branch pairs a title and description string with a drawable wrapped in
            // ItemIcons.Resource, passed by name as resourceIcon.
            ReaderCustomizationInteractor.HowToNavigateOption.TAP_ON -> HowToNavigateItem(
                resourcesRepository.getString(R.string.tap_on_title),
                resourcesRepository.getString(R.string.tap_on_description),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_tap_on_screen)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.SWIPE -> HowToNavigateItem(
                resourcesRepository.getString(R.string.swipe_title),
                resourcesRepository.getString(R.string.swipe_desc),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_swipe_right_to_left)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.PDF_MODE -> HowToNavigateItem(
                resourcesRepository.getString(R.string.pdf_mode_title),
                resourcesRepository.getString(R.string.pdf_mode_description),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_pdf_mode)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_MODE -> HowToNavigateItem(
                resourcesRepository.getString(R.string.text_mode_title),
                resourcesRepository.getString(R.string.text_mode_description),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_text_mode)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.TEXT_TOOLS -> HowToNavigateItem(
                resourcesRepository.getString(R.string.text_tools_title),
                resourcesRepository.getString(R.string.text_tools_description),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_text_tools)
            )
            ReaderCustomizationInteractor.HowToNavigateOption.BOOKMARK -> HowToNavigateItem(
                resourcesRepository.getString(R.string.bookmark_title),
                resourcesRepository.getString(R.string.bookmark_description),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_bookmarks)
            )
            // The content overview option is shown with the pages overview strings, so the key
            // names differ from the option name.
            ReaderCustomizationInteractor.HowToNavigateOption.CONTENT_OVERVIEW -> HowToNavigateItem(
                resourcesRepository.getString(R.string.pages_overview_title),
                resourcesRepository.getString(R.string.pages_overview_description),
                resourceIcon = ItemIcons.Resource(R.drawable.ic_how_to_nav_content_overview)
            )
        }
}
