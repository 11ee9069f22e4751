package com.garrilix.jxjb.sport.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.garrilix.common.helper.IndicatorHelper
import com.garrilix.jxjb.databinding.FragmentAnalyseBinding
import com.garrilix.jxjb.sport.type.RunType
import com.garrilix.mvvm.base.BaseDbFragment
import com.next.easynavigation.adapter.ViewPagerAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import unnamed.DensityUtils
import unnamed.StatusBarHelper2

class AnalyseFragment(private val showImage: Boolean = false) :
    BaseDbFragment<BaseViewModel, FragmentAnalyseBinding>() {
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Parallel to fragments: the title at index i labels page i, and the navigator count comes
     * from this list.
     */
    private val titles = listOf("步行", "跑步")
    private val fragments = listOf(
        AnalyseTypeFragment(RunType.WALK.value),
        AnalyseTypeFragment(RunType.RUN.value)
    )

    /**
     * Bound as the layout's click handler. It finishes the whole host activity, not just this
     * fragment.
     */
    inner class ActivityFinisher {
        fun finishActivity() {
            mActivity.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ActivityFinisher()
        StatusBarHelper2.setupStatusBar(mActivity)
        if (showImage) {
            mDatabind.imageView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the image takes no layout space when hidden.
            mDatabind.imageView.visibility = View.GONE
        }
        // The pager is set up before the indicator, which binds to it.
        setupViewPager()
        setupIndicator()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = titles.size
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // Sizes are given in dp and converted to pixels for the current screen
                        // density.
                        lineWidth = DensityUtils.dpToPx(22f)
                        lineHeight = DensityUtils.dpToPx(5f)
                        roundRadius = DensityUtils.dpToPx(3f)
                        // MODE_EXACTLY keeps the line at the fixed 22dp width whatever the title
                        // width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(Color.parseColor("#4899FF"))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = titles[index]
                        normalColor = Color.parseColor("#B2B2B2")
                        selectedColor = Color.parseColor("#484444")
                        textSize = 20f
                        setOnClickListener {
                            // Tapping a title switches the page. IndicatorHelper.bind keeps the
                            // indicator following swipes.
                            mDatabind.viewPager.currentItem = index
                        }
                    }
                }
            }
        }

        mDatabind.magicIndicator.navigator = commonNavigator
        IndicatorHelper.bind(mDatabind.magicIndicator, mDatabind.viewPager)
    }

    private fun setupViewPager() {
        pagerAdapter = ViewPagerAdapter(childFragmentManager, fragments, titles.toTypedArray())
        mDatabind.viewPager.adapter = pagerAdapter
        // The limit equals the page count (2), so both pages stay attached and neither view is
        // torn down on swipe.
        mDatabind.viewPager.offscreenPageLimit = fragments.size
    }

}
