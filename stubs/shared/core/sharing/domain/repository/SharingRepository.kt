// Stand-in for the maker's sharing library: shares issues and articles as text through Android's
// share intent; the default mechanism hands it to the default share handler, the system one
// through the system share sheet.
package shared.core.sharing.domain.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import shared.common.sharing.listener.ShareArticleListener
import shared.core.sharing.model.IssueShareInfo

open class SharingRepository(private val context: Context) {
    fun shareIssue(info: IssueShareInfo) = start(context, Intent.createChooser(send("${info.issueName} - ${info.publicationName}"), null))

    fun providerShareDefaultMechanism(): ShareArticleListener = DefaultShareMechanism()

    fun providerSystemShareMechanism(): ShareArticleListener = SystemShareMechanism()

    class DefaultShareMechanism : ShareArticleListener {
        override fun onShareArticle(context: Context, articleTitle: String, publicationName: String) =
            start(context, send("$articleTitle - $publicationName"))
    }

    class SystemShareMechanism : ShareArticleListener {
        override fun onShareArticle(context: Context, articleTitle: String, publicationName: String) =
            start(context, Intent.createChooser(send("$articleTitle - $publicationName"), null))
    }

    private companion object {
        fun send(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

        fun start(context: Context, intent: Intent) {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
