package com.calnovo.baseapplication.issue.domain.model

/** An issue's table of contents as the magazine profile shows it. */
data class IssueTocList(
    val issueName: String,
    val publicationName: String,
    val stories: List<IssueTocStory>
)

/**
 * One story of the table of contents. readingTime is already display text, such as "5 min".
 */
data class IssueTocStory(
    val articleId: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val readingTime: String
)
