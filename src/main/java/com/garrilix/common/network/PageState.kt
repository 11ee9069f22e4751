/*
 * Wraps a page's data with a LOADING, SUCCESS or ERROR status. The companion's factories build
 * each kind, and DataState is how a page asks to reload after an error.
 */
package com.garrilix.common.network

/** Where a page's loading stands. */
enum class Status { LOADING, SUCCESS, ERROR }

/** A page's data with its loading state; an error carries its message and a hint. */
class PageState<T>(val status: Status, val data: T?, val message: String? = null, val tip: String? = null) {

    companion object ResultStateFactory {
        fun <T> loading(data: T?): PageState<T> = PageState(Status.LOADING, data)

        fun <T> success(data: T?): PageState<T> = PageState(Status.SUCCESS, data)

        fun <T> error(message: String?, data: T?, tip: String?): PageState<T> = PageState(Status.ERROR, data, message, tip)

        /** Success with data, or an error when there is none. */
        fun <T> toState(data: T?): PageState<T> =
            if (data != null) PageState(Status.SUCCESS, data) else PageState(Status.ERROR, null, "加载失败", "点击重试")
    }
}

/** Told when the user asks a failed page to load again. */
interface DataState {
    fun onRefreshRequested()
}
