package com.calnovo.baseapplication.reader.integration

import com.calnovo.sdk.CalnovoConfiguration

/**
 * Builds the reader configuration for ReaderIntegration (its `lazy` initializer): the reader's
 * conversion, paywall, metered-paywall and all-you-can-read buttons lead back into the app, and
 * articles are shared the way the configuration says.
 */
class ReaderConfigurationProvider(
    val readerIntegration: ReaderIntegration
) : () -> CalnovoConfiguration.Builder {
    /**
     * Each call returns a fresh builder. The conversion and paywall listeners get this provider,
     * while the share, metered-paywall and all-you-can-read hooks go straight to
     * readerIntegration.
     */
    override fun invoke(): CalnovoConfiguration.Builder = CalnovoConfiguration.Builder()
        .setConversionBoxListener(ConversionBoxListener(this))
        .setPaywallConversionButtonListener(PaywallConversionListener(this))
        .setShareArticleListener(readerIntegration.getShareArticleListener())
        .setMeteredPaywallListener(readerIntegration::startMagazineProfileFromMeteredPaywallConvertBox)
        .setAycrListener(readerIntegration::startAycrSubscriptionPage)
}
