// Stand-in for the newsstand server API (the maker's catalogue backend): serves the tables of
// contents seeded in res/raw/newsstand_tocs.json for issues of the catalogue (CatalogueService),
// recommends popular issues of other publications and keeps the recommendation events it is sent.
// Issues are the same on every newsstand here.
package shared.core.services

import android.content.Context
import com.calnovo.catalogue.CatalogueService
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocDto
import com.calnovo.services.model.response.TocArticleDto
import com.creative.machine.R
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

open class NewsstandsService(private val context: Context) {
    private val catalogueIssues by lazy { CatalogueService(context).search("", 0, Int.MAX_VALUE) }

    fun getIssueToc(newsstandId: String, issueId: Int, limit: Int): IssueTocDto {
        val issue = catalogueIssues.firstOrNull { it.id == issueId }
        val toc = JSONObject(context.resources.openRawResource(R.raw.newsstand_tocs).bufferedReader().use { it.readText() })
            .getJSONArray("tocs").let { tocs -> List(tocs.length()) { tocs.getJSONObject(it) } }
            .firstOrNull { it.getInt("issueId") == issueId }
        if (issue == null || toc == null) throw IOException("No issue $issueId on newsstand '$newsstandId'")
        val articles = toc.getJSONArray("articles").let { list -> List(list.length()) { list.getJSONObject(it) } }.map {
            TocArticleDto(it.getInt("id"), it.getString("title"), it.optString("section"), it.optString("excerpt"),
                it.getInt("minutes"), it.optBoolean("featured"))
        }
        return IssueTocDto(issueId, issue.name, issue.publicationId, issue.publication, articles.take(limit))
    }

    fun getRecommendations(publicationId: Int, limit: Int, page: Int): List<IssueItemDto> {
        val recommendationId = UUID.randomUUID().toString()
        return catalogueIssues.filter { it.publicationId != publicationId }.sortedByDescending { it.popularity }
            .drop((page - 1) * limit).take(limit)
            .map { IssueItemDto(it.id, it.publicationId, it.name, it.publication, recommendationId) }
    }

    fun trackRecommendationEvent(event: String, params: Map<String, String?>) {
        recommendationEvents += event to params
    }

    companion object {
        val recommendationEvents: MutableList<Pair<String, Map<String, String?>>> = CopyOnWriteArrayList()
    }
}
