package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.publication.presentation.model.Issue

/** Minimal magazine profile (the issue's name) until branch issue-12's screen replaces it. */
class MagazineProfileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = (intent.getSerializableExtra(EXTRA_ISSUE_VIEW) as Issue).name })
    }

    companion object {
        const val EXTRA_ISSUE_VIEW = "EXTRA_ISSUE_VIEW"
    }
}
