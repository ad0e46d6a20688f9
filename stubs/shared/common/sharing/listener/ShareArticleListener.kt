// Stand-in for the maker's sharing library: what the reader calls to share the article on screen.
package shared.common.sharing.listener

import android.content.Context

interface ShareArticleListener {
    fun onShareArticle(context: Context, articleTitle: String, publicationName: String)
}
