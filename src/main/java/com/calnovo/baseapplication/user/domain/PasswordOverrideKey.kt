package com.calnovo.baseapplication.user.domain

/**
 * The forgot-password texts a publisher can override (configuration key forgot_password.<name in lower case>).
 */
enum class PasswordOverrideKey { TITLE, DESCRIPTION, BUTTON }
