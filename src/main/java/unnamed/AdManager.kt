package unnamed

import android.view.ViewGroup

/**
 * 广告管理：页面上展示的广告由它持有，应用退到后台时释放
 */
object AdManager {
    /** Containers that show an ad now. */
    private val adContainers = mutableListOf<ViewGroup>()

    @JvmStatic
    fun getInstance(): AdManager = this

    /** Removes the ads shown in the held containers and forgets them. */
    fun release() {
        adContainers.forEach { it.removeAllViews() }
        adContainers.clear()
    }
}
