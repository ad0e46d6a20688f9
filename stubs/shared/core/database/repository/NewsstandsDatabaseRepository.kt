// Stand-in for the maker's app database library: the current newsstand is the one the user's
// account is on (UserManagerRepository).
package shared.core.database.repository

import android.content.Context
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import shared.common.data.domain.repository.user.UserManagerRepository

open class NewsstandsDatabaseRepository(private val context: Context) {
    open fun getCurrentNewsstand() = NewsstandInfoDdo(UserManagerRepository(context).getNewsstandId())
}
