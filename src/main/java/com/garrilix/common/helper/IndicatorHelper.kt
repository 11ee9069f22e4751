/*
 * Adds one listener that passes each of the pager's three page callbacks unchanged to the
 * indicator, then tells the indicator the current page once.
 */
package com.garrilix.common.helper

import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** Links a MagicIndicator to a ViewPager: the indicator gets the pager's page callbacks. */
object IndicatorHelper {
    /**
     * Each call adds a new listener and none is removed. Bind once per pager and indicator, or the
     * indicator gets every callback twice.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
        // The listener reports only later changes, so this call starts the indicator on the
        // pager's current item, e.g. item 2 when the pager already shows it.
        magicIndicator.onPageSelected(viewPager.currentItem)
    }
}
