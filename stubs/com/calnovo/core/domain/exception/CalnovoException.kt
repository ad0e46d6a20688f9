// Stand-in for the maker's core library: the errors its backend calls raise (an API error with its
// codes and message, or a network failure).
package com.calnovo.core.domain.exception

open class CalnovoException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

sealed class CalnovoErrorType(message: String? = null, cause: Throwable? = null) : CalnovoException(message, cause) {
    class ApiError(val internal_code: String?, val errorCode: String?, val errorMessage: String?) :
        CalnovoErrorType(errorMessage)

    class NetworkError(cause: Throwable? = null) : CalnovoErrorType(cause?.message, cause)
}
