// Stand-in for the maker's in-app review library: counts the content the user opens (the count a
// store review prompt is based on), kept in the app's preferences.
package shared.core.review.domain

import android.content.Context

open class ReviewInteractor(context: Context) {
    private val preferences = context.getSharedPreferences("review_stand_in", Context.MODE_PRIVATE)

    val contentOpened: Int get() = preferences.getInt("content_opened", 0)

    fun onContentOpened() {
        preferences.edit().putInt("content_opened", contentOpened + 1).apply()
    }
}
