// Stand-in for the Calnovo reader SDK's reader (the maker's renderer): a plain screen showing the
// issue or article from the newsstand server, with buttons that call the configuration's
// conversion-box, paywall, metered-paywall, all-you-can-read and share listeners. An issue it opens
// is downloaded into the user library.
package com.calnovo.sdk.presentation.reader

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.library.LibraryIssue
import shared.core.services.NewsstandsService

class ReaderActivity : Activity() {
    private lateinit var layout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(layout)
        val sdk = CalnovoPro.sdk()
        val configuration = sdk.configuration
        val issueId = intent.getIntExtra(EXTRA_ISSUE_ID, 0)
        val articleId = intent.getIntExtra(EXTRA_ARTICLE_ID, 0)
        val toc = runCatching {
            NewsstandsService(this).getIssueToc(sdk.apiConfiguration.newsstandId, issueId, Int.MAX_VALUE)
        }.getOrNull() ?: return line("Issue $issueId is not available")
        val article = toc.articles.firstOrNull { it.id == articleId }
        line(toc.publicationName)
        line(toc.issueName)
        article?.let { line(it.title); line(it.excerpt) }
        intent.getStringExtra(EXTRA_METERED_CTA)?.let { cta ->
            line(intent.getStringExtra(EXTRA_UNLOCK_CONTEXT))
            configuration.meteredPaywallListener?.let { button(cta) { it(issueId, toc.publicationId) } }
        }
        configuration.conversionBoxListener?.let {
            button("Read the full issue") {
                it.onConversionBoxClicked(this, ArticleInformation(
                    articleId, issueId, toc.publicationId, article?.title, toc.publicationName, article?.featured == true
                ), true)
            }
        }
        configuration.paywallConversionButtonListener?.let {
            button("Unlock this article") {
                it.onPaywallConversionButtonClicked(this, PreviewArticleInformation(
                    articleId, issueId, toc.publicationId, article?.title, toc.publicationName
                ))
            }
        }
        configuration.aycrListener?.let { button("All you can read") { it(issueId, toc.publicationId) } }
        if (article != null) configuration.shareArticleListener?.let {
            button("Share") { it.onShareArticle(this, article.title, toc.publicationName) }
        }
        if (article == null) {
            sdk.userLibrary.download(LibraryIssue(issueId.toString(), toc.issueName, toc.publicationName))
            sdk.preferences.thankYouForReadingButton?.let { action ->
                button(getString(action.label)) {
                    action.listener.onThankYouForReadingButtonClicked(
                        CalnovoProPreferences.IssueViewIdentifier(issueId, toc.publicationId)
                    )
                    Toast.makeText(this, action.successMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun line(text: String?) {
        layout.addView(TextView(this).apply { this.text = text })
    }

    private fun button(text: String, onClick: () -> Unit) {
        layout.addView(Button(this).apply { this.text = text; setOnClickListener { onClick() } })
    }

    companion object {
        const val EXTRA_ISSUE_ID = "EXTRA_ISSUE_ID"
        const val EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID"
        const val EXTRA_METERED_CTA = "EXTRA_METERED_CTA"
        const val EXTRA_UNLOCK_CONTEXT = "EXTRA_UNLOCK_CONTEXT"
    }
}
