package unnamed

import android.view.ViewGroup

/**
 * 广告管理：页面上展示的信息流广告由它持有，应用退到后台时释放
 */
object AdManager {
    /** Containers that show a feed ad now. */
    private val adContainers = mutableListOf<ViewGroup>()

    @JvmStatic
    fun getInstance(): AdManager = this

    fun hold(container: ViewGroup) {
        if (!adContainers.contains(container)) {
            adContainers.add(container)
        }
    }

    /** Removes the ads shown in the held containers and forgets them. */
    fun release() {
        adContainers.forEach { it.removeAllViews() }
        adContainers.clear()
    }
}
