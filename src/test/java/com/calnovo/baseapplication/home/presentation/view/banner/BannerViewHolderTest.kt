/*
 * Inflates a banner row under the screen qualifiers each test sets and reads its container's
 * layout height, so each test pins the height for one screen size.
 */
package com.calnovo.baseapplication.home.presentation.view.banner

import android.view.LayoutInflater
import com.calnovo.baseapplication.binding.BannerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BannerViewHolderTest {
    private fun bannerHeight(): Int {
        val holder = BannerViewHolder(BannerBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())))
        return holder.itemView.findViewById<android.view.View>(com.creative.machine.R.id.banner_view_holder_container).layoutParams.height
    }

    /**
     * Each expected height is the screen width divided by the number of banners across: 360 / 2 =
     * 180, 600 / 3 = 200 and 960 / 4 = 240.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    fun onAPhoneTwoBannersSpanTheWidth() = assertEquals(180, bannerHeight())

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port")
    fun onATabletInPortraitThree() = assertEquals(200, bannerHeight())

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
    fun onATabletInLandscapeFour() = assertEquals(240, bannerHeight())
}
