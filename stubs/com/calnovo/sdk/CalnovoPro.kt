// Stand-in for the Calnovo reader SDK (the maker's renderer): keeps the API settings, configuration
// and download intents it is given and this device's user library, and opens its plain reader screen
// (ReaderActivity) for an issue or an article; the configuration's trackers are added to the app's
// analytics.
package com.calnovo.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.sdk.library.UserLibrary
import com.calnovo.sdk.presentation.reader.ReaderActivity
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import shared.common.analytics.tracking.core.AnalyticsTracker

class CalnovoPro private constructor(
    val apiConfiguration: CalnovoApiConfiguration,
    val configuration: CalnovoConfiguration
) {
    val engine = Engine()
    val preferences = CalnovoProPreferences()
    val userLibrary = UserLibrary()

    /** Download notifications open these intents; issues being downloaded to be read. */
    class Engine {
        val downloadIntents = HashMap<String, Intent>()
        val downloads: MutableSet<Int> = HashSet()

        fun setDownloadCompletedPendingIntent(intent: Intent) { downloadIntents["completed"] = intent }
        fun setDownloadErrorPendingIntent(intent: Intent) { downloadIntents["error"] = intent }
        fun setDownloadProgressPendingIntent(intent: Intent) { downloadIntents["progress"] = intent }
        fun setDownloadPausedMobileDataPendingIntent(intent: Intent) { downloadIntents["paused_mobile_data"] = intent }
        fun setDownloadPausedNoInternetPendingIntent(intent: Intent) { downloadIntents["paused_no_internet"] = intent }

        fun cancelDownload(issueId: Int) { downloads -= issueId }
    }

    fun openReader(context: Context, issueId: Int) {
        engine.downloads += issueId
        start(context, Intent(context, ReaderActivity::class.java).putExtra(ReaderActivity.EXTRA_ISSUE_ID, issueId))
    }

    fun openArticle(context: Context, issueId: Int, articleId: Int, meteredPaywallInfo: MeteredPaywallInfo?) {
        start(
            context, Intent(context, ReaderActivity::class.java)
                .putExtra(ReaderActivity.EXTRA_ISSUE_ID, issueId)
                .putExtra(ReaderActivity.EXTRA_ARTICLE_ID, articleId)
                .putExtra(ReaderActivity.EXTRA_METERED_CTA, meteredPaywallInfo?.ctaMessage)
                .putExtra(ReaderActivity.EXTRA_UNLOCK_CONTEXT, meteredPaywallInfo?.contextForUnlock)
        )
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private var instance: CalnovoPro? = null

        fun initialize(
            context: Context,
            apiConfiguration: CalnovoApiConfiguration,
            configuration: CalnovoConfiguration,
            firebaseNaturalLanguage: FirebaseNaturalLanguage?
        ) {
            instance = CalnovoPro(apiConfiguration, configuration)
            AnalyticsTracker.trackers.addAll(configuration.trackers)
        }

        fun sdk(): CalnovoPro = checkNotNull(instance) { "CalnovoPro.initialize has not run" }
    }
}
