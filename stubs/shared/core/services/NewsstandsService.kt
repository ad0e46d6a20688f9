// Stand-in for the newsstand server API (the maker's catalogue backend): serves the tables of
// contents published to it, recommends issues of other publications from them and keeps the
// recommendation events it is sent. Issues are the same on every newsstand here.
package shared.core.services

import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocDto
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

open class NewsstandsService {
    fun getIssueToc(newsstandId: String, issueId: Int, limit: Int): IssueTocDto {
        val toc = tocs[issueId] ?: throw IOException("No issue $issueId on newsstand '$newsstandId'")
        return toc.copy(articles = toc.articles.take(limit))
    }

    fun getRecommendations(publicationId: Int, limit: Int, page: Int): List<IssueItemDto> {
        val recommendationId = UUID.randomUUID().toString()
        return tocs.values.filter { it.publicationId != publicationId }.sortedBy { it.issueId }
            .drop((page - 1) * limit).take(limit)
            .map { IssueItemDto(it.issueId, it.publicationId, it.issueName, it.publicationName, recommendationId) }
    }

    fun trackRecommendationEvent(event: String, params: Map<String, String?>) {
        recommendationEvents += event to params
    }

    companion object {
        private val tocs = ConcurrentHashMap<Int, IssueTocDto>()
        val recommendationEvents: MutableList<Pair<String, Map<String, String?>>> = CopyOnWriteArrayList()

        /** What the publisher does: puts an issue's table of contents on the server. */
        fun publish(toc: IssueTocDto) {
            tocs[toc.issueId] = toc
        }
    }
}
