/*
 * Fills each summary cell of the sleep result with a plain label and a coloured value that may
 * hold HTML markup.
 */
package com.garrilix.sleep.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.sleep.R

/**
 * The result's summary cells: (value colour, label, value as HTML).
 */
class SleepResultTopAdapter :
    BaseQuickAdapter<Triple<Int, String, String>, BaseViewHolder>(R.layout.item_sleep_result_top) {

    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, String>) {
        holder.setText(R.id.itemTitleTv, item.second)
        // Compact mode renders the markup in the value with as little block spacing as the HTML
        // allows.
        holder.setText(R.id.itemValueTv, Html.fromHtml(item.third, Html.FROM_HTML_MODE_COMPACT))
        // The colour is a colour int, not a resource id, and tints only the value; the label keeps
        // its layout colour.
        holder.setTextColor(R.id.itemValueTv, item.first)
    }
}
