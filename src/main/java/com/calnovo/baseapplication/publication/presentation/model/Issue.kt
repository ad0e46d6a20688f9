package com.calnovo.baseapplication.publication.presentation.model

import java.io.Serializable

/**
 * An issue as screens pass it to each other; the names are null when the sender does not know them.
 */
data class Issue(
    val issueId: Int,
    val publicationId: Int,
    val name: String?,
    val publicationName: String?,
    val coverUrl: String?
) : Serializable
