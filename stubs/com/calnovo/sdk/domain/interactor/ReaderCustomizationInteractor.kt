// Stand-in for the reader SDK's customization interactor: the ways of navigating the reader that
// the SDK offers, in the order the SDK lists them.
package com.calnovo.sdk.domain.interactor

class ReaderCustomizationInteractor {
    fun getHowToNavigateOptions(): List<HowToNavigateOption> = HowToNavigateOption.values().toList()

    enum class HowToNavigateOption {
        TAP_ON,
        SWIPE,
        PDF_MODE,
        TEXT_MODE,
        TEXT_TOOLS,
        BOOKMARK,
        CONTENT_OVERVIEW
    }
}
