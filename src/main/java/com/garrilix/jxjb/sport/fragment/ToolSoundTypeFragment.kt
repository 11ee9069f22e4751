/*
 * Shows the music category screen as one tab and one list page per category. initData pauses
 * either player if it is playing, then asks the view model for the categories. The LiveData
 * observer passes each result to handleResult, which fills titles and fragments and tells the
 * indicator and pager to redraw. initView hands those same two fields to the pager and indicator
 * bindings, so the tabs come only from what handleResult adds.
 */
package com.garrilix.jxjb.sport.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.b_walk_jfjb.player.GlobalMusicPlayer
import com.garrilix.b_walk_jfjb.player.PlaylistPlayer
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.jxjb.R
import com.garrilix.jxjb.databinding.ToolFragmentSoundTypeBinding
import com.garrilix.jxjb.sport.viewmodel.SoundTypeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindFragments
import com.garrilix.mvvm.ext.bindMagicIndicator

/**
 * 描述　:音乐分类
 */
class ToolSoundTypeFragment : BaseDbFragment<SoundTypeViewModel, ToolFragmentSoundTypeBinding>() {
    /**
     * titles and fragments stay index-aligned: both get an entry only together, for the same
     * column, so tab i names page i.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun layoutId() = R.layout.tool_fragment_sound_type

    /**
     * 处理数据
     */
    private fun handleResult(result: SoundTypeBean.Result) {
        // Each non-empty result replaces the tabs and pages from an earlier result.
        result.let { response ->
            if (response.data.data.cols.size > 0) {
                titles.clear()
                fragments.clear()
                for (i in 0 until response.data.data.cols.size) {
                    // Columns with an empty or null targetid are skipped in both lists, so 5
                    // columns with one lacking a targetid give 4 tabs.
                    if (!TextUtils.isEmpty(response.data.data.cols[i].targetid)) {
                        titles.add(response.data.data.cols[i].name)
                        fragments.add(
                            ToolSoundTypeListFragment.newInstance(
                                response.data.data.cols[i].targetid
                            )
                        )
                    }
                }
                // Both views are notified only after the two lists are complete, so they redraw
                // with matching counts.
                mDatabind.magicIndicator.navigator.notifyDataSetChanged()
                mDatabind.vpNews.adapter?.notifyDataSetChanged()
                // Keeps up to two pages on each side of the current one alive instead of
                // recreating them on swipe.
                mDatabind.vpNews.offscreenPageLimit = 2
            }
        }
    }

    /**
     * 创建LiveData数据观测者
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Bound to viewLifecycleOwner, so results stop arriving once this fragment's view is
        // destroyed.
        mViewModel.soundTypeResult.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.let {
                handleResult(resultState)
            }
        })
    }

    override fun initData() {
        // Music already playing elsewhere is paused, not released, before this screen loads its
        // categories.
        val globalMusicPlayer = GlobalMusicPlayer
        if (globalMusicPlayer.isPlaying()) {
            globalMusicPlayer.pause()
        }
        val playlistPlayer = PlaylistPlayer
        if (playlistPlayer.isPlaying()) {
            playlistPlayer.pause()
        }
        // The categories arrive later through soundTypeResult, not as a return value.
        mViewModel.requestSoundType("0", "12")

    }

    inner class ClickProxy {


    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.fragmentHandler = ClickProxy()
        mDatabind.titleBar.titleBar.title = "音乐"
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // The back button finishes the whole hosting activity, not just this fragment.
                activity?.finish()
            }

            override fun onTitleClick(titleBar: TitleBar) {

            }

            override fun onRightClick(titleBar: TitleBar) {

            }

        })
        mDatabind.vpNews.bindFragments(this, fragments)
        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.vpNews, titles, false, 3)

    }


}
