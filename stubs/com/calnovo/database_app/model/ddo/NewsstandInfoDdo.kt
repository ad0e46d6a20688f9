// Stand-in for the maker's app database library: the newsstand (regional store) the user is on.
package com.calnovo.database_app.model.ddo

data class NewsstandInfoDdo(val id: String)
