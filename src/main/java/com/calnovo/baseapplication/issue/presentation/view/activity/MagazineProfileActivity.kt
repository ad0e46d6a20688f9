/*
 * Shows one issue's profile, taken from the EXTRA_ISSUE_VIEW extra, and lets the user read, buy or
 * share it. onCreate injects the interactor, billing service and dispatchers, shows the names from
 * the extra, tracks the opening and starts two background loads: the table of contents, whose
 * names then replace the extra's, and the recommended issues. All background work goes through one
 * CoroutineTaskRunner that is torn down in onDestroy, and results come back in onSuccess callbacks
 * that fill the views. A recommendation opens a new instance of this screen; the EXTRA_OPEN_READER
 * flag opens the reader straight away.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.issue.di.MagazineProfileComponent
import com.calnovo.baseapplication.issue.di.MagazineProfileModule
import com.calnovo.baseapplication.issue.domain.magazineprofile.MagazineProfileInteractor
import com.calnovo.baseapplication.issue.presentation.view.adapter.TocStoryAdapter
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.calnovo.billing.BillingService
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.creative.machine.R
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import core.common.presentation.coroutines.runner.CoroutineTaskRunner
import javax.inject.Inject

/**
 * The magazine profile: an issue with its table of contents and recommended issues; reads, buys
 * and shares the issue.
 */
class MagazineProfileActivity : AppCompatActivity() {
    /**
     * Set by MagazineProfileComponent.inject in onCreate; these lateinit fields throw if read
     * before that.
     */
    @Inject lateinit var interactor: MagazineProfileInteractor
    @Inject lateinit var coroutineDispatchers: CoroutineDispatchers
    @Inject lateinit var billingService: BillingService

    private val taskRunner = CoroutineTaskRunner()
    private lateinit var issue: Issue
    private lateinit var sourceScreen: String
    /**
     * The names last shown, kept for sharing and tracking; they start as the extra's names and are
     * replaced when the table of contents loads.
     */
    private var issueName = ""
    private var publicationName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magazine_profile)
        MagazineProfileComponent(
            (application as HasApplicationComponent).applicationComponent, MagazineProfileModule(this)
        ).inject(this)
        // Callers must put a serializable Issue under EXTRA_ISSUE_VIEW; the cast fails if the
        // extra is missing.
        issue = intent.getSerializableExtra(EXTRA_ISSUE_VIEW) as Issue
        // Empty when the opener gives no origin, as the issue list and the reading page do.
        sourceScreen = intent.getStringExtra(EXTRA_PARAM_ORIGIN).orEmpty()
        showNames(issue.name.orEmpty(), issue.publicationName.orEmpty())
        // publicationName is the field that showNames set on the line before, so the event carries
        // the extra's publication name.
        interactor.trackOpenIssueProfileEvent(issue.issueId, issue.publicationId, publicationName, sourceScreen)

        findViewById<View>(R.id.magazine_profile_read).setOnClickListener { openReader() }
        findViewById<View>(R.id.magazine_profile_buy).setOnClickListener { buy() }
        findViewById<View>(R.id.magazine_profile_share).setOnClickListener {
            interactor.shareMagazine(issue.issueId, issueName, issue.publicationId, publicationName)
        }
        // Both loads are started here and report back independently.
        loadToc()
        loadRecommendations()
        // Set by AycrStartReadingActivity, so the reader opens right after the profile's loads
        // start.
        if (intent.getBooleanExtra(EXTRA_OPEN_READER, false)) openReader()
    }

    override fun onDestroy() {
        taskRunner.onDestroy()
        super.onDestroy()
    }

    private fun showNames(issueName: String, publicationName: String) {
        this.issueName = issueName
        this.publicationName = publicationName
        findViewById<TextView>(R.id.magazine_profile_issue_name).text = issueName
        findViewById<TextView>(R.id.magazine_profile_publication_name).text = publicationName
    }

    /**
     * Shows nothing for a null table or one with no stories, keeping the extra's names. Otherwise
     * it shows the table's names and its stories, three at first; with 5 stories the view-all
     * button appears, and a tap tracks the event, shows all 5 and hides the button. A story tap
     * opens that article in the background with no call-to-action message and no unlock context.
     */
    private fun loadToc() = taskRunner.runTask(
        execution = { interactor.getIssueTocInformationList(issue.issueId) },
        onSuccess = { toc ->
            if (toc == null || toc.stories.isEmpty()) return@runTask
            showNames(toc.issueName, toc.publicationName)
            val adapter = TocStoryAdapter(toc) { story -> runInBackground { interactor.openArticle(issue.issueId, story.articleId, null, null) } }
            findViewById<RecyclerView>(R.id.magazine_profile_toc).show(adapter)
            findViewById<View>(R.id.magazine_profile_toc_title).visibility = View.VISIBLE
            if (toc.stories.size > adapter.shownStories) findViewById<View>(R.id.magazine_profile_toc_view_all).run {
                visibility = View.VISIBLE
                setOnClickListener {
                    interactor.trackOpenTocListClickEvent(issue.issueId, issue.publicationId)
                    adapter.shownStories = toc.stories.size
                    visibility = View.GONE
                }
            }
        },
        coroutineDispatchers = coroutineDispatchers
    )

    /**
     * Null or empty results show and track nothing; otherwise the issues, mapped to Issue views
     * with their last field null, are tracked before the list is made visible.
     */
    private fun loadRecommendations() = taskRunner.runTask(
        execution = { interactor.getRecommendations(issue.publicationId) },
        onSuccess = { recommendations ->
            if (recommendations.isNullOrEmpty()) return@runTask
            interactor.trackShowRecommendActionEventYusp(
                recommendations.map { Issue(it.issueId, it.publicationId, it.name, it.publicationName, null) }
            )
            findViewById<View>(R.id.magazine_profile_recommendations_title).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.magazine_profile_recommendations).show(RecommendationsAdapter(recommendations))
        },
        coroutineDispatchers = coroutineDispatchers
    )

    /**
     * The reader is asked for in non-entitled mode here.
     */
    private fun openReader() = runInBackground { interactor.openReader(issue.issueId, issue.publicationId, false) }

    /**
     * Tracks the purchase start and then a single-issue click with product type 1, no
     * subscription, an empty frequency and no banner campaign, before the message below is shown.
     */
    private fun buy() {
        interactor.trackStartPurchase()
        interactor.trackClickPurchase(
            issue.issueId, issue.publicationId, SINGLE_ISSUE_PRODUCT_TYPE, publicationName, null, "",
            PurchaseMode.SINGLE_ISSUE, null, sourceScreen
        )
        // The billing service takes no payment here: without a payment method the purchase cannot
        // start, with one it is still not paid.
        findViewById<TextView>(R.id.magazine_profile_message).setText(
            if (billingService.getPaymentProfile() == null) R.string.magazine_profile_no_payment_method
            else R.string.magazine_profile_not_paid
        )
    }

    /**
     * Runs a suspend action whose result is ignored, on the same runner as the loads.
     */
    private fun runInBackground(task: suspend () -> Unit) =
        taskRunner.runTask(execution = task, onSuccess = {}, coroutineDispatchers = coroutineDispatchers)

    /**
     * Each call sets a fresh vertical LinearLayoutManager, then the adapter, then makes the list
     * visible.
     */
    private fun RecyclerView.show(adapter: RecyclerView.Adapter<*>) {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        visibility = View.VISIBLE
    }

    /**
     * Inner, so rows can use the activity's inflater, strings, interactor and startActivity; each
     * row is the platform's one-line text item showing the issue and publication names.
     */
    private inner class RecommendationsAdapter(
        private val items: List<IssueItemDto>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = getString(R.string.magazine_profile_recommendation, item.name, item.publicationName)
            // A tap tracks the card with its row position, the list name and the issue profile
            // screen name, then opens that issue's profile with the same screen name as its
            // origin; no article id applies.
            holder.itemView.setOnClickListener {
                val screen = getString(R.string.an_screen_issue_profile)
                interactor.trackClickIssueProfileCard(
                    item.publicationId, item.issueId, item.recommendationId, position, RECOMMENDATIONS_LIST, screen, null
                )
                startActivity(Intent(this@MagazineProfileActivity, MagazineProfileActivity::class.java)
                    .putExtra(EXTRA_ISSUE_VIEW, Issue(item.issueId, item.publicationId, item.name, item.publicationName, null))
                    .putExtra(EXTRA_PARAM_ORIGIN, screen))
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read in onCreate and used by the screens that open this one.
         */
        const val EXTRA_ISSUE_VIEW = "EXTRA_ISSUE_VIEW"
        const val EXTRA_OPEN_READER = "EXTRA_OPEN_READER"
        const val EXTRA_PARAM_ORIGIN = "EXTRA_PARAM_ORIGIN"
        /**
         * Product type code sent with single-issue purchase clicks.
         */
        private const val SINGLE_ISSUE_PRODUCT_TYPE = 1
        /**
         * List name reported when a recommendation card is tapped.
         */
        private const val RECOMMENDATIONS_LIST = "Recommended issues"
    }
}
