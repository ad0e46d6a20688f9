// Stand-in for the Calnovo reader SDK (the maker's renderer): the API settings it is started with.
package com.calnovo.sdk

data class CalnovoApiConfiguration(
    val clientId: String,
    val clientSecret: String,
    val newsstandId: String,
    val applicationId: Int,
    val projectId: Int,
    val host: String
)
