/*
 * Sizes each home banner row from the physical screen width so that a fixed number of banners fit
 * across it: two on phones, three on tablets in portrait and four on tablets in landscape. The
 * height is computed once, in the constructor, and is applied to the container as both its layout
 * height and its minimum height.
 */
package com.calnovo.baseapplication.home.presentation.view.banner

import android.content.res.Resources
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.calnovo.baseapplication.binding.BannerBinding
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

private val ON_SCREEN_BANNERS = 2
private val ON_SCREEN_BANNERS_XLARGE = 4
private val ON_SCREEN_BANNERS_TABLET = 3

class BannerViewHolder(private val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        setupBannersHeight()
    }

    private fun setupBannersHeight() {
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
        // Integer division, so a 1080 px wide phone gets 540 px; the orientation check runs only
        // when the is_tablet resource is true.
        var bannerHeight = deviceWidth / ON_SCREEN_BANNERS
        if (binding.root.context.resources.getBoolean(R.bool.is_tablet)) {
            // For example, a 2048 px tablet gets 512 px in landscape and 682 px in portrait,
            // because the remainder is dropped.
            bannerHeight = deviceWidth /
                    if (UIUtilsSDK.isLandscape(binding.root.context))
                            ON_SCREEN_BANNERS_XLARGE
                        else ON_SCREEN_BANNERS_TABLET
        }
        // The width is the full display width, not the parent's width, so the row spans the screen
        // whatever the RecyclerView padding is.
        binding.bannerViewHolderContainer.layoutParams = LinearLayout.LayoutParams(deviceWidth, bannerHeight)
        binding.bannerViewHolderContainer.minimumHeight = bannerHeight
    }

    fun getAutoScrollViewPager(): AutoScrollViewPager {
        return binding.viewPager
    }
}
