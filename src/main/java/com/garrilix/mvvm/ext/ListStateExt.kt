/*
 * Holds list helpers: one wires a RecyclerView in a single chained call, and the other routes a
 * page result from ListDataUiState into a BaseQuickAdapter and a SmartRefreshLayout.
 */
package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.ListDataUiState

/** Sets this list's layout manager and adapter; nestedScrolling turns nested scrolling on or off. */
fun RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    nestedScrolling: Boolean
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = nestedScrolling
    return this
}

/**
 * Puts one page load into the list: a refresh replaces the rows, a load-more appends them. A failed
 * load-more means there is nothing past the last page.
 */
fun <T> ListDataUiState<T>.handlePageState(adapter: BaseQuickAdapter<T, *>, refreshLayout: SmartRefreshLayout) {
    if (isSuccess) {
        if (isRefresh) {
            adapter.setList(listData)
            refreshLayout.finishRefresh()
            // Clears a no-more mark left by an earlier last page, so loading more works again
            // after a refresh.
            refreshLayout.setNoMoreData(false)
        } else {
            // A null page appends nothing.
            adapter.addData(listData.orEmpty())
            refreshLayout.finishLoadMore()
        }
    } else if (isRefresh) {
        // false marks the refresh as failed, and the rows already shown stay.
        refreshLayout.finishRefresh(false)
    } else {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }
}
