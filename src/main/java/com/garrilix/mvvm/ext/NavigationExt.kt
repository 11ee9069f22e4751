/*
 * Limits which bottom navigation items can become selected, and turns off long-press handling for
 * those items.
 */
package com.garrilix.mvvm.ext

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Lets the bottom navigation select only the given items, and keeps a long press on them from
 * showing the item's tooltip.
 */
fun BottomNavigationView.setupItems(vararg ids: Int) {
    // Returning false for an id outside ids leaves the selection where it was.
    setOnItemSelectedListener { item -> item.itemId in ids }
    val menuView = getChildAt(0) as ViewGroup
    // findViewById gives null for an id not in the menu, and such ids are skipped.
    ids.forEach { id -> menuView.findViewById<View>(id)?.setOnLongClickListener { true } }
}
