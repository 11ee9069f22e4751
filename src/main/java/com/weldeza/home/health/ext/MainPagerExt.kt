/*
 * Sets up a ViewPager2 with three fixed pages built from factory lambdas, so each createFragment
 * call gets a new fragment instance.
 */
package com.weldeza.home.health.ext

import androidx.fragment.app.Fragment
import com.common.setting.ui.fragment.ToolMineFragment
import com.garrilix.jxjb.fragment.HToolSportsFragment
import com.garrilix.jxjb.sport.fragment.ToolSportFragmentNew
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * The main screen's pages, in the order of the bottom navigation (main, second, third).
 */
private val mainPages: List<() -> Fragment> = listOf({ HToolSportsFragment() }, { ToolSportFragmentNew() }, { ToolMineFragment() })

/** Shows the main pages; they change with the bottom navigation only, not by swiping. */
fun ViewPager2.initMainPager(activity: FragmentActivity): ViewPager2 {
    isUserInputEnabled = false
    // There are three pages and a limit of 3 on each side, so every page stays alive once created
    // and keeps its state across tab switches.
    offscreenPageLimit = 3
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = mainPages.size

        override fun createFragment(position: Int) = mainPages[position]()
    }
    return this
}
