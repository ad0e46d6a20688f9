/*
 * Handles a tap on the reader SDK's conversion box by opening the magazine profile for the
 * article's issue, and optionally asking it to open the reader. It then records a CTA click event
 * with the article's details.
 */
package com.calnovo.baseapplication.reader.integration

import android.content.Context
import com.creative.machine.R
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.domain.model.external.ArticleInformation

class ConversionBoxListener(
    private val readerConfigurationProvider: ReaderConfigurationProvider
): CalnovoConfiguration.ConversionBoxListener {
    override fun onConversionBoxClicked(
        context: Context,
        information: ArticleInformation,
        openReader: Boolean
    ) {
        // run makes the shared ReaderIntegration the receiver, which is where resourcesRepository
        // comes from; navigation is started before the analytics event is sent.
        readerConfigurationProvider.readerIntegration.run {
            startMagazineProfileFromConvertBox(
                information.issueId, information.publicationId, openReader
            )

            // openReader is passed as the reader-destination flag, so the logged destination
            // always matches the screen that was actually requested.
            trackClickCTAArticleReader(
                information.publicationId,
                information.issueId,
                information.id,
                information.title,
                information.publicationName,
                resourcesRepository.getString(R.string.an_screen_article_reader),
                openReader,
                isPaywall = false,
                isFeaturedArticle = information.isFeaturedArticle
            )
        }
    }
}
