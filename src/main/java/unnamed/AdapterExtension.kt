/*
 * Builds a StubBase for a BaseQuickAdapter, and attach may return null.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 为[BaseQuickAdapter]创建对应的[StubBase]
 */
fun interface AdapterExtension {
    fun attach(adapter: BaseQuickAdapter<*, *>): StubBase?
}
