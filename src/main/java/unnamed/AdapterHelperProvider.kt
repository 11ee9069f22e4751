/*
 * Builds a BaseAdapterDelegate bound to the given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterHelperProvider {
    fun createHelper(adapter: BaseQuickAdapter<*, *>): BaseAdapterDelegate
}
