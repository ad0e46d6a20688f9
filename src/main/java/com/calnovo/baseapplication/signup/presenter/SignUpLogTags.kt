package com.calnovo.baseapplication.signup.presenter

/** Log tag of the sign-up presenter. */
internal const val TAG = "SignUpPresenter"
