/*
 * Opens one settings screen as a fragment in android.R.id.content, taking the title and screen
 * name from the extras that intent() puts in.
 */
package com.calnovo.baseapplication.profile.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.calnovo.baseapplication.profile.presentation.view.items.fragment.BaseSettingsFragment
import com.calnovo.baseapplication.settings.presentation.SettingsVersionView

/**
 * Hosts one settings screen (About, Support, Preferences or a [SupportDestination]) under its title.
 */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            val screen = intent.getStringExtra(EXTRA_SCREEN)
            // ABOUT gets SettingsVersionView. Any other name, including an unknown or missing one,
            // gets BaseSettingsFragment, which picks its presenter from ARG_SCREEN.
            val fragment = if (screen == BaseSettingsFragment.ABOUT) SettingsVersionView() else BaseSettingsFragment()
            fragment.arguments = bundleOf(BaseSettingsFragment.ARG_SCREEN to screen)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /**
     * Up closes this activity and returns to the screen that started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SCREEN = "EXTRA_SCREEN"

        /**
         * The extra keys are private, so callers can build the intent only through this method.
         */
        fun intent(context: Context, title: String, screen: String): Intent =
            Intent(context, SettingsActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SCREEN, screen)
    }
}
