// Stand-in for the maker's services library: the error a Gigya (sign-in service) call fails with.
package com.calnovo.services.model.exception

class GigyaException(
    val errorCode: Int,
    val errorItem: Int?,
    val internalCode: String,
    message: String?
) : Exception(message)
