package com.calnovo.baseapplication.common.presentation.extension

/**
 * Masks the name part of an email address, keeping its first character and the domain:
 * "jane@mail.com" gives "j***@mail.com".
 */
fun String.maskEmail(): String {
    val at = indexOf('@')
    if (at < 1) return this
    return take(1) + "*".repeat(at - 1) + substring(at)
}
