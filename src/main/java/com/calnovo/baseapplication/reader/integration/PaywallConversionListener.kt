/*
 * Handles the reader SDK's paywall conversion button by opening the magazine profile for the
 * previewed article's issue without opening the reader. It then logs a CTA click marked as coming
 * from the paywall.
 */
package com.calnovo.baseapplication.reader.integration

import android.content.Context
import com.creative.machine.R
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation

class PaywallConversionListener(
    private val readerConfigurationProvider: ReaderConfigurationProvider
): CalnovoConfiguration.PaywallConversionButtonListener {
    override fun onPaywallConversionButtonClicked(
        context: Context,
        information: PreviewArticleInformation
    ) {
        readerConfigurationProvider.readerIntegration.run {
            // openReader is fixed to false, so EXTRA_OPEN_READER is never added for paywall
            // clicks.
            startMagazineProfileFromConvertBox(information.issueId, information.publicationId, false)

            // The logged destination is the issue profile, matching the navigation above, and the
            // featured flag is fixed to false for every paywall click.
            trackClickCTAArticleReader(
                information.publicationId,
                information.issueId,
                information.id,
                information.title,
                information.publicationName,
                resourcesRepository.getString(R.string.an_screen_article_reader),
                isReaderDestination = false,
                isPaywall = true,
                isFeaturedArticle = false
            )
        }
    }
}
