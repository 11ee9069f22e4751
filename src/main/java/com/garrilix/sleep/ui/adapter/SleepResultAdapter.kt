/*
 * Fills each clip row of the sleep result list from a (start ms, WAV path) pair.
 */
package com.garrilix.sleep.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.utils.DateUtils
import com.garrilix.sleep.R

/**
 * The recorded clips: (start time in ms, WAV path), each with the time it began and a playback bar.
 */
class SleepResultAdapter :
    BaseQuickAdapter<Pair<Long, String>, BaseViewHolder>(R.layout.item_sleep_result) {

    override fun convert(holder: BaseViewHolder, item: Pair<Long, String>) {
        // Only the start time is written here, through DateUtils with a 24-hour pattern; the path
        // is not read.
        holder.setText(R.id.itemTimeTv, DateUtils.getStringByFormat(item.first, "HH:mm:ss"))
    }
}
