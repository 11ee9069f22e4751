/*
 * Links a MagicIndicator and a ViewPager2 in both directions. Tapping a tab sets the pager's
 * current item. The pager's page-change callback passes scroll, selection and state events to the
 * indicator, so the tabs and the line move with swipes. The adapter builds each tab and the single
 * line indicator on demand from the titles list. The CommonNavigator holding that adapter becomes
 * the indicator's navigator.
 */
package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.DensityUtils

/**
 * Shows [titles] as tabs for [viewPager2]: tapping a tab opens its page, and the selected tab and
 * the line under it follow the pager. The titles are read from the list each time the navigator is
 * notified, so later additions show after `navigator.notifyDataSetChanged()`. With [adjustMode]
 * the tabs share the width equally; otherwise each is as wide as its text plus [titlePaddingDp]
 * on either side, and the row scrolls.
 */
fun MagicIndicator.bindMagicIndicator(
    viewPager2: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean,
    titlePaddingDp: Int
) {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.isAdjustMode = adjustMode
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        // Read live on each call, so the count follows the list; an empty list gives no tabs.
        override fun getCount() = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                // index runs from 0 to getCount() - 1, so titles[index] stays in range only while
                // the list is not shortened without notifying the navigator.
                text = titles[index]
                normalColor = Color.parseColor("#B2B2B2")
                selectedColor = Color.parseColor("#484444")
                // The same padding goes on the left and right; top and bottom stay 0.
                val padding = DensityUtils.dpToPx(titlePaddingDp)
                setPadding(padding, 0, padding, 0)
                // Each tab keeps its own index, so a tap selects that pager page; the pager's
                // callback then moves the indicator.
                setOnClickListener { viewPager2.currentItem = index }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // With MODE_EXACTLY the line is drawn at lineWidth instead of spanning the tab.
                lineWidth = DensityUtils.dpToPx(22f)
                lineHeight = DensityUtils.dpToPx(5f)
                roundRadius = DensityUtils.dpToPx(3f)
                mode = LinePagerIndicator.MODE_EXACTLY
                setColors(Color.parseColor("#4899FF"))
            }
        }
    }
    navigator = commonNavigator
    // A new callback is registered on every call and none is removed here, so binding the same
    // pager again adds a second forwarder.
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // this@bindMagicIndicator names the MagicIndicator receiver; a bare onPageScrolled
            // would resolve to this callback's own method and call itself.
            this@bindMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindMagicIndicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindMagicIndicator.onPageScrollStateChanged(state)
        }
    })
}
