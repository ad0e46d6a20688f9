// Stand-in for the Calnovo reader SDK (the maker's renderer): the configuration the app builds for
// it; the reader screen calls these listeners and CalnovoPro hands the trackers the app's analytics.
package com.calnovo.sdk

import android.content.Context
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import shared.common.analytics.tracking.core.tracker.Tracker
import shared.common.sharing.listener.ShareArticleListener

class CalnovoConfiguration private constructor(
    val trackers: List<Tracker>,
    val conversionBoxListener: ConversionBoxListener?,
    val paywallConversionButtonListener: PaywallConversionButtonListener?,
    val shareArticleListener: ShareArticleListener?,
    val meteredPaywallListener: ((issueId: Int, publicationId: Int) -> Unit)?,
    val aycrListener: ((issueId: Int, publicationId: Int) -> Unit)?
) {
    interface ConversionBoxListener {
        fun onConversionBoxClicked(context: Context, information: ArticleInformation, openReader: Boolean)
    }

    interface PaywallConversionButtonListener {
        fun onPaywallConversionButtonClicked(context: Context, information: PreviewArticleInformation)
    }

    class Builder {
        private val trackers = mutableListOf<Tracker>()
        private var conversionBoxListener: ConversionBoxListener? = null
        private var paywallListener: PaywallConversionButtonListener? = null
        private var shareArticleListener: ShareArticleListener? = null
        private var meteredPaywallListener: ((Int, Int) -> Unit)? = null
        private var aycrListener: ((Int, Int) -> Unit)? = null

        fun addTracker(tracker: Tracker) = apply { trackers += tracker }
        fun setConversionBoxListener(listener: ConversionBoxListener) = apply { conversionBoxListener = listener }
        fun setPaywallConversionButtonListener(listener: PaywallConversionButtonListener) =
            apply { paywallListener = listener }
        fun setShareArticleListener(listener: ShareArticleListener?) = apply { shareArticleListener = listener }
        fun setMeteredPaywallListener(listener: (Int, Int) -> Unit) = apply { meteredPaywallListener = listener }
        fun setAycrListener(listener: (Int, Int) -> Unit) = apply { aycrListener = listener }

        fun build() = CalnovoConfiguration(
            trackers.toList(), conversionBoxListener, paywallListener, shareArticleListener,
            meteredPaywallListener, aycrListener
        )
    }
}
