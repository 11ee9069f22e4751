/*
 * Defines the contract an adapter uses for one view type: it supplies a layout, builds a
 * BaseViewHolder by inflating that layout into the parent, binds data in full or by payload, and
 * handles clicks, long clicks and attach or detach events. The click and long-click id lists are
 * handed out as the live mutable lists, so view ids added through them are what this provider
 * reports. context is lateinit and must be assigned before anything reads it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView

/**
 * @Description: Item ViewHolder Provider
 */
abstract class BaseItemProvider<T> {
    lateinit var context: Context
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lists must only be created and used from
     * one thread.
     */
    private val clickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }
    private val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }

    /**
     * layout id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    fun getLongClickIds(): ArrayList<Int> = longClickViewIds

    fun getClickIds(): ArrayList<Int> = clickViewIds

    /**
     * ViewHolder 创建完成后调用
     */
    open fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * Inflates getLayoutId() against parent through the getItemView extension; override this to
     * build the holder another way.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            parent.getItemView(getLayoutId())
        )
    }

    /**
     * 当Item View 被添加到屏幕上时调用
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {
    }

    /**
     * 当Item View 移除屏幕拓展功能
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    }

    /**
     * 绑定数据
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * 增量更新，参考[RecyclerView.Adapter.onBindViewHolder]
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {
    }

    /**
     * 默认点击
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * 默认长按
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean =
        false

    /**
     * 默认子view 点击
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * 默认子view 长按
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean =
        false

}
