// Stand-in for the maker's catalogue service (the server behind categories, their issues and issue
// search): it answers from the small catalogue seeded in res/raw/catalogue.json.
package com.calnovo.catalogue

import android.content.Context
import com.creative.machine.R
import org.json.JSONArray
import org.json.JSONObject

class CatalogueCategory(val id: String, val name: String, val image: String?)

class CatalogueIssue(
    val id: Int,
    val publicationId: Int,
    val publication: String,
    val name: String,
    val popularity: Int,
    val categoryIds: List<String>
)

class CatalogueService(private val context: Context) {
    private val catalogue: JSONObject by lazy {
        JSONObject(context.resources.openRawResource(R.raw.catalogue).bufferedReader().use { it.readText() })
    }

    private val issues: List<CatalogueIssue> by lazy {
        catalogue.getJSONArray("issues").objects().map {
            CatalogueIssue(
                it.getInt("id"), it.getInt("publicationId"), it.getString("publication"), it.getString("name"),
                it.getInt("popularity"), it.getJSONArray("categories").let { ids -> List(ids.length()) { i -> ids.getString(i) } }
            )
        }
    }

    fun categories(): List<CatalogueCategory> =
        catalogue.getJSONArray("categories").objects().map {
            CatalogueCategory(it.getString("id"), it.getString("name"), it.optString("image").ifEmpty { null })
        }

    /** The category's issues in the catalogue's (recommended) order. */
    fun issuesOfCategory(categoryId: String): List<CatalogueIssue> = issues.filter { categoryId in it.categoryIds }

    /** One page of the issues whose name contains the query, ignoring case. */
    fun search(query: String, page: Int, pageSize: Int): List<CatalogueIssue> =
        issues.filter { it.name.contains(query.trim(), true) }.drop(page * pageSize).take(pageSize)

    private fun JSONArray.objects() = List(length()) { getJSONObject(it) }
}
