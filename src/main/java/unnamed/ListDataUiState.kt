/*
 * Immutable result of one list page load, with its page number and its refresh and empty flags.
 */
package unnamed

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val isEmpty: Boolean,
    val currentPage: Int,
    val listData: List<T>?
)
