// Stand-in for the Gigya sign-in screens (a sign-in service): a plain email/password form. Signing
// in records the user in UserManagerRepository and returns RESULT_OK to the screen that asked. It
// leads to the app's sign-up and forgot-password forms; a finished sign-up also returns RESULT_OK.
// With EXTRA_SIGN_UP set it opens the sign-up form at once.
package com.gigya.android.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calnovo.baseapplication.user.presentation.view.activity.ForgotPasswordActivity
import com.calnovo.baseapplication.user.presentation.view.activity.SignUpActivity
import shared.common.data.domain.repository.user.UserManagerRepository

class GigyaSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply { hint = "Email" }
        val password = EditText(this).apply { hint = "Password" }
        val signIn = Button(this).apply {
            text = "Sign in"
            setOnClickListener {
                // Any non-blank email with any non-empty password signs in here, and no account or
                // password is checked; a real Gigya sign-in verifies the credentials with the
                // Gigya service before the user counts as signed in.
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
            addView(Button(this@GigyaSignInActivity).apply {
                text = "Create an account"
                setOnClickListener { startActivityForResult(Intent(context, SignUpActivity::class.java).putExtras(intent), 1) }
            })
            addView(Button(this@GigyaSignInActivity).apply {
                text = "Forgot your password?"
                setOnClickListener { startActivity(Intent(context, ForgotPasswordActivity::class.java)) }
            })
        })
        if (intent.getBooleanExtra(EXTRA_SIGN_UP, false)) {
            startActivityForResult(Intent(this, SignUpActivity::class.java).putExtras(intent), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"
        const val EXTRA_SIGN_UP = "EXTRA_SIGN_UP"
    }
}
