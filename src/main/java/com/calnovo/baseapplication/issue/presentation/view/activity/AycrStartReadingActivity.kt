package com.calnovo.baseapplication.issue.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.baseapplication.publication.presentation.model.Issue
import com.creative.machine.R

/**
 * The "All You Can Read" page the reader opens: starts reading the issue through its magazine
 * profile, where the reader is opened.
 */
class AycrStartReadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aycr_start_reading)
        // A missing extra gives 0.
        val issueId = intent.getIntExtra("EXTRA_ISSUE_ID", 0)
        val publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", 0)
        findViewById<TextView>(R.id.aycr_start_reading).setOnClickListener {
            // The profile opens the reader itself because EXTRA_OPEN_READER is set. The names are
            // left null, so the profile shows them empty until its table of contents loads.
            startActivity(Intent(this, MagazineProfileActivity::class.java)
                .putExtra(MagazineProfileActivity.EXTRA_ISSUE_VIEW, Issue(issueId, publicationId, null, null, null))
                .putExtra(MagazineProfileActivity.EXTRA_OPEN_READER, true))
            // Finishing here takes this page off the back stack, so back from the profile does not
            // return to it.
            finish()
        }
    }
}
