/*
 * Gives a ViewPager2 a FragmentStateAdapter whose pages come from a list of fragments.
 */
package com.garrilix.mvvm.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows fragments as the pages of this pager, hosted by parent. The list is kept, not copied: pages
 * added to it appear after the adapter's notifyDataSetChanged.
 */
fun ViewPager2.bindFragments(parent: Fragment, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(parent) {
        override fun getItemCount() = fragments.size

        // Returns the list's own element, so a position always yields the same fragment object
        // rather than a fresh one.
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}
