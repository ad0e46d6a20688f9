package com.calnovo.baseapplication.user.presentation.view.mapper

/**
 * Turns an extra sign-up option of the configuration into the view type that shows it.
 */
object AuthViewTypeMapper {
    const val GOOGLE = 1
    const val FACEBOOK = 2
    const val APPLE = 3
    const val OTHER = 0

    /**
     * Matching ignores case: "Google" and "GOOGLE" both give 1, and unknown options give OTHER
     * (0). lowercase() is locale-independent.
     */
    fun toAuthViewType(authOption: String) = when (authOption.lowercase()) {
        "google" -> GOOGLE
        "facebook" -> FACEBOOK
        "apple" -> APPLE
        else -> OTHER
    }
}
