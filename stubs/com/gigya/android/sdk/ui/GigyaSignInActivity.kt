// Stand-in for the Gigya sign-in screens (a sign-in service): a plain email/password form. Signing
// in records the user in UserManagerRepository and returns RESULT_OK to the screen that asked.
package com.gigya.android.sdk.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import shared.common.data.domain.repository.user.UserManagerRepository

class GigyaSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply { hint = "Email" }
        val password = EditText(this).apply { hint = "Password" }
        val signIn = Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                if (email.text.isNotBlank() && password.text.isNotEmpty()) {
                    UserManagerRepository(this@GigyaSignInActivity).saveSignedInUser(email.text.toString())
                    setResult(RESULT_OK)
                    finish()
                } else email.error = "Enter your email and password"
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@GigyaSignInActivity).apply { text = intent.getStringExtra(EXTRA_TITLE) ?: "Sign in" })
            addView(email)
            addView(password)
            addView(signIn)
        })
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"
        const val EXTRA_SIGN_UP = "EXTRA_SIGN_UP"
    }
}
