/*
 * Shared helpers for the settings tests. installComponent swaps the application's dependency
 * component, and tracking registers a RecordingTracker for the length of one block. openSettings
 * builds a SettingsActivity on a named screen. The RecyclerView extensions lay a list out and find
 * its rows by title.
 */
package com.calnovo.baseapplication.settings

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.profile.presentation.view.SettingsActivity
import com.creative.machine.R
import core.common.data.domain.repository.ConfigurationRepository
import core.common.presentation.coroutines.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import shared.common.analytics.tracking.core.AnalyticsTracker
import shared.common.analytics.tracking.core.tracker.Tracker

/**
 * A getter, so each use reads the Robolectric application of the test that is running.
 */
val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs background work at once and lets a test replace the configuration. */
fun installComponent(config: ConfigurationRepository = ConfigurationRepository(app)) {
    (app as CalnovoApplication).applicationComponent = object : ApplicationComponent(app) {
        override fun configurationRepository() = config
        override fun coroutineDispatchers() = object : CoroutineDispatchers() {
            // Unconfined main and io run coroutine work inline, so results are on screen by the
            // time setup returns.
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
        }
    }
}

/** Records every tracked event as "name params". */
class RecordingTracker : Tracker {
    val events = mutableListOf<String>()
    override fun trackEvent(name: String, params: Map<String, String>) {
        // Params are rendered with Map.toString; for example, term mapped to "1 week" becomes
        // "{term=1 week}".
        events += if (params.isEmpty()) name else "$name $params"
    }
}

/**
 * Adds the tracker to the global list for the block only. The finally removes it even when an
 * assertion throws, so it cannot collect a later test's events.
 */
fun <T> tracking(block: (RecordingTracker) -> T): T {
    val tracker = RecordingTracker()
    AnalyticsTracker.trackers.add(tracker)
    try { return block(tracker) } finally { AnalyticsTracker.trackers.remove(tracker) }
}

fun openSettings(screen: String): SettingsActivity =
    Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.intent(app, "Settings", screen)).setup().get()

/**
 * Takes the root view of the first fragment as the list.
 */
fun FragmentActivity.list(): RecyclerView =
    supportFragmentManager.fragments.first().view as RecyclerView

/** Lays the list out in full and returns its rows. */
fun RecyclerView.rows(): List<View> {
    // A fixed size of 1080 by 20000 pixels, so rows that would lie below a phone screen are laid
    // out as well.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return (0 until childCount).map { getChildAt(it) }
}

/**
 * Item rows use title and section headers use title_section_text. The second lookup runs only when
 * the first returns null, and the call throws if neither view exists.
 */
fun View.rowTitle(): String =
    (findViewById<TextView>(R.id.title) ?: findViewById(R.id.title_section_text)).text.toString()

fun RecyclerView.titles() = rows().map { it.rowTitle() }

/**
 * first throws NoSuchElementException if no row has that title.
 */
fun RecyclerView.row(title: String): View = rows().first { it.rowTitle() == title }
