/*
 * Shows one category's tracks in a refreshable, paged list and plays them through the shared
 * PlaylistPlayer. The category id comes from the "TYPE" argument set by newInstance.
 * Pull-to-refresh and load-more both go through loadData to the view model, and each soundTypeList
 * result is applied to the adapter and refresh layout by handlePageState. playingIndex marks the
 * row shown as playing, and each row's play flag is kept in step with it. onItemClick starts or
 * toggles tracks, onPlayingChanged moves the mark when the app-wide musicEvent reports playback
 * stopped, and stopPlaying clears it before a refresh.
 */
package com.garrilix.jxjb.sport.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.b_walk_jfjb.player.PlaylistPlayer
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.walk.AutoNextMusicModel
import com.garrilix.jxjb.R
import com.garrilix.jxjb.databinding.ToolFragmentSoundTypeListBinding
import com.garrilix.jxjb.sport.adapter.ToolSoundTypeListAdapter
import com.garrilix.jxjb.sport.viewmodel.SoundTypeListViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.handlePageState
import com.garrilix.mvvm.ext.setupRecycler
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ListDataUiState

/**
 * @description:音乐类型列表
 */
class ToolSoundTypeListFragment :
    BaseDbFragment<SoundTypeListViewModel, ToolFragmentSoundTypeListBinding>() {
    companion object {
        /**
         * The id is stored under "TYPE"; initView reads it back, using "315873" when it is
         * missing.
         */
        fun newInstance(type: String): ToolSoundTypeListFragment {
            val args = Bundle()
            val fragment = ToolSoundTypeListFragment()
            args.putString("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    private var type = "315873"
    /**
     * -1 means no row is marked; any other value is an index into soundAdapter.data.
     */
    private var playingIndex = -1 // 当前播放的索引
    private val soundAdapter by lazy { ToolSoundTypeListAdapter() }

    override fun layoutId() = R.layout.tool_fragment_sound_type_list

    /**
     * 加载或刷新数据
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Finishes the refresh header as unsuccessful after an 8000 ms delay.
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
            // A refresh replaces the rows, so a playing track is released and its mark cleared
            // first, before playingIndex can point into data that is gone.
            stopPlaying()
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        mViewModel.loadSoundTypeList(isRefresh, type, "12")
    }

    /**
     * 处理加载结果
     */
    private fun handleLoadResult(uiState: ListDataUiState<SoundTypeListBean.Result.Data.Data_2>) {
        uiState.handlePageState(soundAdapter, mDatabind.refreshLayout)
    }

    /**
     * 上拉加载更多
     */
    private fun onLoadMore(refresh: RefreshLayout) {
        loadData(false)
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refresh: RefreshLayout) {
        loadData(true)
    }

    /**
     * 列表项点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the marked row only toggles pause and resume, flipping that row's flag to match.
        if (playingIndex == position) {
            if (PlaylistPlayer.isPlaying()) {
                PlaylistPlayer.pause()
                (soundAdapter.data[position] as SoundTypeListBean.Result.Data.Data_2).setPlay(false)
                soundAdapter.notifyDataSetChanged()
            } else {
                PlaylistPlayer.resume()
                (soundAdapter.data[position] as SoundTypeListBean.Result.Data.Data_2).setPlay(true)
                soundAdapter.notifyDataSetChanged()
            }
        } else {
            // Tapping a different row clears every flag and marks the tapped row. It then hands
            // the whole adapter list to PlaylistPlayer with the tapped position as currentIndex.
            // For example, with row 2 playing, tapping row 5 leaves only row 5 flagged and sets
            // currentIndex to 5.
            for (i in soundAdapter.data.indices) {
                (soundAdapter.data[i] as SoundTypeListBean.Result.Data.Data_2).setPlay(false)
            }
            (soundAdapter.data[position] as SoundTypeListBean.Result.Data.Data_2).setPlay(true)
            soundAdapter.notifyDataSetChanged()

            PlaylistPlayer.playlist = soundAdapter.data
            PlaylistPlayer.currentIndex = position
            PlaylistPlayer.prepareTrack()
        }
        // Set in both branches, so a later tap on the same row takes the toggle path.
        playingIndex = position
    }

    /**
     * 处理音乐播放状态变化
     */
    private fun onPlayingChanged(model: AutoNextMusicModel) {
        // Only a not-playing event with a marked row moves the mark. With 4 rows, index 1 moves to
        // 2, and index 3 wraps to 0. The flags are updated, but no playback call is made here.
        if (!model.isPlaying && playingIndex != -1) {
            (soundAdapter.data[playingIndex] as SoundTypeListBean.Result.Data.Data_2).setPlay(false)
            playingIndex++
            if (playingIndex >= soundAdapter.data.size) {
                (soundAdapter.data[0] as SoundTypeListBean.Result.Data.Data_2).setPlay(true)
                playingIndex = 0
            } else {
                (soundAdapter.data[playingIndex] as SoundTypeListBean.Result.Data.Data_2).setPlay(true)
            }
            soundAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 停止播放
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun stopPlaying() {
        // A paused track does not pass this check, so its mark and playingIndex stay as they are.
        if (PlaylistPlayer.isPlaying() && playingIndex != -1) {
            PlaylistPlayer.releasePlayer()
            (soundAdapter.data[playingIndex] as SoundTypeListBean.Result.Data.Data_2).setPlay(false)
            soundAdapter.notifyDataSetChanged()
            playingIndex = -1
        }
    }

    /**
     * 初始化RecyclerView
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        mDatabind.rvSound.setupRecycler(
            LinearLayoutManager(context),
            soundAdapter,
            false
        )
        soundAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * 创建LiveData数据观测者
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // musicEvent is app-wide, so every list page observes the same player events.
        appViewModel.musicEvent.observeInFragment(this, Observer { placeModel ->
            onPlayingChanged(placeModel)
        })
        mViewModel.soundTypeList.observe(viewLifecycleOwner, Observer { resultState ->
            resultState.let {
                handleLoadResult(resultState)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        // The argument overrides the default id; without arguments, type stays "315873".
        arguments?.let {
            val prefKey = it.getString("TYPE", "315873")
            type = prefKey
        }
        initRecyclerView()
        mDatabind.refreshLayout.autoRefresh()
        mDatabind.refreshLayout.setOnRefreshListener { refresh ->
            onRefresh(refresh)
        }
        mDatabind.refreshLayout.setOnLoadMoreListener { refresh ->
            onLoadMore(refresh)
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty list reloads through the view model directly, bypassing loadData, so playback
        // is not stopped and the refresh header is not touched.
        if (soundAdapter.data.isEmpty()) {
            mViewModel.loadSoundTypeList(true, type, "12")
        }
    }
}
