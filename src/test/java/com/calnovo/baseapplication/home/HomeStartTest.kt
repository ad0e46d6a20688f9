/*
 * Boots the app under Robolectric and checks the home screen and its bottom navigation. The first
 * test checks that the application is a CalnovoApplication whose component yields a configuration
 * repository. It then builds HomeActivity, checks for the toolbar and search field, and checks
 * that choosing the profile item starts ProfileActivity. The second test sends a library deep link
 * through DeepLinkActivity, takes the intent it started and builds HomeActivity from that same
 * intent, so the tab that opens is the one the link asked for.
 */
package com.calnovo.baseapplication.home

import android.content.Intent
import android.net.Uri
import com.calnovo.baseapplication.deeplink.DeepLinkActivity
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.profile.presentation.view.ProfileActivity
import com.creative.machine.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @Test
    fun appStartsOnHomeWithToolbarAndSearchField() {
        assertTrue(RuntimeEnvironment.getApplication() is CalnovoApplication)
        assertNotNull((RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent.configurationRepository())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertNotNull(home.findViewById(R.id.toolbar))
        assertNotNull(home.findViewById(R.id.top_searchview))
        // Setting selectedItemId fires the bar's selection listener as a tap would; the result is
        // read from the intent the shadow recorded, since nothing visible changes in this
        // activity.
        home.findViewById<BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId = R.id.menu_profile
        assertEquals(ProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun libraryDeepLinkOpensHomeOnTheLibraryTab() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("calnovo://calnovo.com/library"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val next = shadowOf(deepLink).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // HomeActivity is built from the recorded intent rather than a fresh one, which is what
        // carries the tab chosen by the link into the new screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals(R.id.menu_read, home.findViewById<BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId)
    }
}
