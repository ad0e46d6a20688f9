/*
 * Connects the app to the reader SDK: it initializes the SDK with API credentials and a
 * configuration builder, then routes the SDK's download notifications to app screens. It also
 * offers helpers that open the magazine profile or subscription screens and log CTA clicks, which
 * the conversion listeners reach through ReaderConfigurationProvider. Trackers are added to the
 * lazily created builder that initializeReader builds. initializeReader must run before
 * setThankYouCallbackAction, since both rely on CalnovoPro.sdk().
 */
package com.calnovo.baseapplication.reader.integration

import android.content.Intent

import com.creative.machine.R as AppR
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.data.repository.reader.ReaderConfigurationRepository
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.calnovo.baseapplication.publication.interactor.SharingRepositoryInteractor
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.baseapplication.reader.domain.contract.ReaderSdkIntegrationContract
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences

import shared.common.analytics.tracking.core.AnalyticsTracker
import shared.common.analytics.tracking.core.tracker.Tracker
import core.common.data.domain.repository.ConfigurationRepository
import core.common.data.domain.repository.resources.ResourcesRepository
import shared.common.data.domain.repository.user.UserManagerRepository
import shared.common.sharing.listener.ShareArticleListener
import shared.common.utils.extensions.encoding.fromBase64

import java.util.HashMap

class ReaderIntegration(
  val application: HasApplicationComponent,
  private val userManagerRepository: UserManagerRepository,
  val readerConfigurationRepository: ReaderConfigurationRepository,
  val configurationRepository: ConfigurationRepository,
  val resourcesRepository: ResourcesRepository,
  private val sharingRepositoryInteractor: SharingRepositoryInteractor,
  private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) : ReaderSdkIntegrationContract {

    /**
     * Created on first access, with a ReaderConfigurationProvider given this instance as the lazy
     * initializer; addAnalyticTracker and initializeReader share this single builder.
     */
    val readerConfiguration: CalnovoConfiguration.Builder by lazy(ReaderConfigurationProvider(this))

    /**
     * The SDK must be initialized before CalnovoPro.sdk() is called below, so the download intents
     * are registered only after initialize.
     */
    override fun initializeReader() {
        CalnovoPro.initialize(
            application,
            getCalnovoApiConfiguration(),
            readerConfiguration.build(),
            firebaseNaturalLanguage
        )

        // Download completed, error, progress and no-internet events open the home screen on its
        // read tab; only a pause on mobile data opens the profile screen.
        CalnovoPro.sdk().engine.setDownloadCompletedPendingIntent(libraryIntent)
        CalnovoPro.sdk().engine.setDownloadErrorPendingIntent(libraryIntent)
        CalnovoPro.sdk().engine.setDownloadProgressPendingIntent(libraryIntent)
        CalnovoPro.sdk().engine.setDownloadPausedMobileDataPendingIntent(profileIntent)
        CalnovoPro.sdk().engine.setDownloadPausedNoInternetPendingIntent(libraryIntent)
    }

    private fun getCalnovoApiConfiguration(): CalnovoApiConfiguration {
        // The arguments are positional; the client id and secret are stored base64-encoded in
        // resources and decoded here, while the newsstand id comes from the user manager at call
        // time.
        return CalnovoApiConfiguration(
            resourcesRepository.getString(AppR.string.zenith_client_id).fromBase64(),
            resourcesRepository.getString(AppR.string.zenith_client_secret).fromBase64(),
            userManagerRepository.getNewsstandId(),
            resourcesRepository.getInt(AppR.integer.zenith_application_id),
            resourcesRepository.getInt(AppR.integer.zenith_project_id),
            resourcesRepository.getString(AppR.string.zenith_host)
        )
    }

    override fun addAnalyticTracker(tracker: Tracker) {
        readerConfiguration.addTracker(tracker)
    }

    /**
     * This getter builds a new Intent on every access, so each setter above receives its own
     * instance.
     */
    private val libraryIntent: Intent
      get() {
          val intent = Intent(application, HomeActivity::class.java)
          // The tab id comes from the SDK's R, not the app's AppR.
          intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_read)
          return intent
      }

    private val profileIntent: Intent
      get() = Intent(application, ProfileActivity::class.java)

    /**
     * The branches are checked in order; both require the brand override and the share button to
     * be enabled. A non-empty sort strategy with no Branch gives the default mechanism, and an
     * empty strategy gives the system share whether or not Branch is present. A non-empty strategy
     * with Branch, or either flag off, returns null.
     */
    fun getShareArticleListener(): ShareArticleListener? {
        return when {
            configurationRepository.isPubilcationBrandIdOverride
                && configurationRepository.showArticleShareButton
                && configurationRepository.articleShareButtonSortStrategy.isNotEmpty()
                && !configurationRepository.hasBranchIo() -> {

                sharingRepositoryInteractor.getSharingRepository().providerShareDefaultMechanism()
            }

            configurationRepository.isPubilcationBrandIdOverride
                && configurationRepository.showArticleShareButton
                && configurationRepository.articleShareButtonSortStrategy.isEmpty() -> {

                sharingRepositoryInteractor.getSharingRepository().providerSystemShareMechanism()
            }

            else -> null
        }
    }

    /**
     * Starting from the application context, not an Activity, is why FLAG_ACTIVITY_NEW_TASK is
     * added below; Android requires it in that case.
     */
    fun startMagazineProfileFromConvertBox(
        issueId: Int,
        publicationId: Int,
        openReader: Boolean
    ) {
        val intent = Intent(application, MagazineProfileActivity::class.java).apply {
            // The Issue carries only the two ids, and its other three fields are null.
            putExtra("EXTRA_ISSUE_VIEW", Issue(issueId, publicationId, null, null, null))
            // When openReader is false the extra is left out rather than set to false.
            if (openReader) {
                putExtra("EXTRA_OPEN_READER", true)
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        application.startActivity(intent)
    }

    fun startMagazineProfileFromMeteredPaywallConvertBox(
        issueId: Int,
        publicationId: Int
    ) {
        val intent = Intent(application, MagazineProfileActivity::class.java).apply {
            putExtra("EXTRA_ISSUE_VIEW", Issue(issueId, publicationId, null, null, null))
            // The origin extra tags the profile visit as coming from the article counter CTA,
            // using an SDK string resource.
            putExtra(
                "EXTRA_PARAM_ORIGIN",
                resourcesRepository.getString(R.string.zsdk_an_value_sourcescreen_article_counter_cta)
            )

            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        application.startActivity(intent)
    }

    /**
     * Opens a subscription flow for the given issue and publication ids, passed as separate int
     * extras rather than as an Issue.
     */
    fun startAycrSubscriptionPage(
        issueId: Int,
        publicationId: Int
    ) {
        val intent = Intent().apply {
            // The activity is addressed by its class-name string, so the compiler does not check
            // that the class exists or that the name is still correct.
            setClassName(
                application,
                "com.calnovo.baseapplication.issue.presentation.view.activity.AycrStartReadingActivity"
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("EXTRA_ISSUE_ID", issueId)
            putExtra("EXTRA_PUBLICATION_ID", publicationId)
        }

        application.startActivity(intent)
    }

    fun trackClickCTAArticleReader(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        articleName: String?,
        publicationName: String?,
        sourceScreen: String?,
        isReaderDestination: Boolean,
        isPaywall: Boolean,
        isFeaturedArticle: Boolean
    ) {
        // Each key is a resource string, some from the app's AppR and some from the SDK's R; ids
        // become decimal strings, while the names and the source screen may be stored as null
        // values.
        val params = HashMap<String, String?>().apply {
            put(resourcesRepository.getString(AppR.string.an_param_publication_id), publicationId.toString())
            put(resourcesRepository.getString(AppR.string.an_param_issue_id), issueId.toString())
            put(resourcesRepository.getString(AppR.string.an_param_article_id), articleId.toString())
            put(resourcesRepository.getString(R.string.an_param_article_name), articleName)
            put(resourcesRepository.getString(R.string.an_param_publication_name), publicationName)
            put(resourcesRepository.getString(R.string.an_param_source_screen), sourceScreen)
            // For example, isReaderDestination = true logs the issue reader as the destination
            // screen, and false logs the issue profile.
            if (isReaderDestination) {
                put(
                    resourcesRepository.getString(AppR.string.an_param_dest_screen),
                    resourcesRepository.getString(AppR.string.an_screen_issue_reader)
                )
            } else {
                put(
                    resourcesRepository.getString(AppR.string.an_param_dest_screen),
                    resourcesRepository.getString(AppR.string.an_screen_issue_profile)
                )
            }
            // Booleans are stored as the strings true or false.
            put(resourcesRepository.getString(AppR.string.an_param_paywall), isPaywall.toString())
            put(
                resourcesRepository.getString(AppR.string.an_param_featured_article),
                isFeaturedArticle.toString()
            )
        }

        // All of these parameters are sent as a single click CTA event through the static
        // AnalyticsTracker, not through the builder's trackers.
        AnalyticsTracker.trackEvent(
            resourcesRepository.getString(AppR.string.an_click_cta),
            params
        )
    }

    /**
     * This needs an initialized SDK. It registers the archive-this-issue label and the
     * archived-successfully message, and the caller's action is wrapped in ThankYouCallback.
     */
    override fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(
            AppR.string.archive_this_issue,
            ThankYouCallback(action),
            AppR.string.archived_successfully
        )
    }
}
