/*
 * Declares the hooks of a drag-and-swipe helper for RecyclerView rows: drawing while a child
 * moves, drag and swipe start and end, moves between two holders, and the drag and swipe switches.
 * Every body here throws NullPointerException as soon as it runs, so a hook only works if a
 * subclass overrides it.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ItemTouchCallback {

    open fun onChildDraw(
        canvas: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        throw NullPointerException()
    }

    /**
     * This method is final, as are attachToRecyclerView, bindViewHolder and isDragEnabled, so no
     * subclass can replace them and any call throws.
     */
    fun isLongPressDragEnabled(): Boolean {
        throw NullPointerException()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        throw NullPointerException()
    }

    open fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun clearView(viewHolder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemMove(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
        throw NullPointerException()
    }

    open fun isItemViewSwipeEnabled(): Boolean {
        throw NullPointerException()
    }

    fun bindViewHolder(holder: BaseViewHolder?) {
        throw NullPointerException()
    }

    fun isDragEnabled(): Boolean {
        throw NullPointerException()
    }
}
