/*
 * Hosts a three-page ViewPager driven by a bottom navigation bar. Tapping a tab maps its item id
 * to page 0, 1 or 2 with no scroll animation. App-wide switch events move the pager and the
 * selected tab together, so the two never disagree. initView wires the binding, the pager, the
 * listener and the items before any tab can be used.
 */
package com.weldeza.home.health.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupItems
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolMainHwBinding
import com.weldeza.home.health.ext.initMainPager
import com.weldeza.home.health.viewmodel.MainViewModel

@Route(path = "/library_mvvm/HwToolMainActivity")
class HwToolMainActivity :
    BaseDbActivity<MainViewModel, ActivityToolMainHwBinding>(),
    NavigationBarView.OnItemSelectedListener {

    override fun createObserver() {
        super.createObserver()
        appViewModel.switchToMainEvent.observeInActivity(this, Observer {
            // Setting selectedItemId fires onNavigationItemSelected as well, which sets the same
            // page again without smooth scrolling.
            mDatabind.viewPager.setCurrentItem(0)
            mDatabind.bottomNavigation.selectedItemId = R.id.navigation_main
        })
        appViewModel.switchToSecondEvent.observeInActivity(this, Observer {
            mDatabind.viewPager.setCurrentItem(1)
            mDatabind.bottomNavigation.selectedItemId = R.id.navigation_second
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        // Clearing the tint list lets the menu icons keep their own drawable colors instead of a
        // shared tint.
        mDatabind.bottomNavigation.itemIconTintList = null
        mDatabind.viewPager.initMainPager(this)
        mDatabind.bottomNavigation.setOnItemSelectedListener(this@HwToolMainActivity)
        mDatabind.bottomNavigation.setupItems(
            R.id.navigation_main,
            R.id.navigation_second,
            R.id.navigation_third
        )
        // The listener set here is the one in effect, since it replaces the one set above.
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        setupPages()
    }

    override fun layoutId(): Int = R.layout.activity_tool_main_hw
    private fun setupPages() {

    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning true marks the tapped item as selected. Any other id returns false, which
        // leaves both the selection and the page unchanged.
        return when (item.itemId) {
            R.id.navigation_main -> {
                mDatabind.viewPager.setCurrentItem(0, false)
                true
            }
            R.id.navigation_second -> {
                mDatabind.viewPager.setCurrentItem(1, false)
                true
            }
            R.id.navigation_third -> {
                mDatabind.viewPager.setCurrentItem(2, false)
                true
            }
            else -> false
        }
    }
}
