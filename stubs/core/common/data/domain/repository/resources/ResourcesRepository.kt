// Stand-in for the maker's shared resources library: reads the app's own resources.
package core.common.data.domain.repository.resources

import android.content.Context

open class ResourcesRepository(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    operator fun get(id: Int): String = getString(id)

    fun getInt(id: Int): Int = context.resources.getInteger(id)

    fun getBoolean(id: Int): Boolean = context.resources.getBoolean(id)
}
