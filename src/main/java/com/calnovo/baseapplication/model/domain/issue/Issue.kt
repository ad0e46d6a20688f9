/*
 * Plain issue value, and a CatalogueIssue mapping that copies its fields in constructor order.
 */
package com.calnovo.baseapplication.model.domain.issue

import com.calnovo.catalogue.CatalogueIssue

data class Issue(val issueId: Int, val publicationId: Int, val publication: String, val name: String, val popularity: Int)

fun CatalogueIssue.toIssue() = Issue(id, publicationId, publication, name, popularity)
