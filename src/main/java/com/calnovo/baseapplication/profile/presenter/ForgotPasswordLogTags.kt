package com.calnovo.baseapplication.profile.presenter

/** Log tag of the forgot-password presenter. */
object ForgotPasswordLogTags {
    /**
     * Being const, each use is inlined as this literal when compiled.
     */
    const val TAG = "ForgotPassword"
}
