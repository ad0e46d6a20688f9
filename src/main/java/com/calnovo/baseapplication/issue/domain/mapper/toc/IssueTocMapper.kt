/*
 * Maps a table-of-contents response to IssueTocList, keeping story order and turning missing
 * sections and excerpts into empty strings.
 */
package com.calnovo.baseapplication.issue.domain.mapper.toc

import com.calnovo.baseapplication.issue.domain.model.IssueTocList
import com.calnovo.baseapplication.issue.domain.model.IssueTocStory
import com.calnovo.services.model.response.IssueTocDto

object IssueTocMapper {
    fun transformToIssueTocList(dto: IssueTocDto) = IssueTocList(
        dto.issueName,
        dto.publicationName,
        dto.articles.map {
            // Reading time becomes display text, so 7 gives "7 min".
            IssueTocStory(it.id, it.title, it.section.orEmpty(), it.excerpt.orEmpty(), "${it.readingTimeMinutes} min")
        }
    )
}
