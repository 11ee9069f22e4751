/*
 * Draws a two-tab switch (tv_seven_day, tv_thirty_day) from AnalyseTopData.selectedIndex. It
 * reports a tab change through the onTabClick callback passed to the constructor.
 */
package com.garrilix.jxjb.sport.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.AnalyseTopData
import com.garrilix.jxjb.R
import me.drakeet.multitype.ItemViewBinder

class AnalyseTopBinder(private val onTabClick: (Int) -> Unit) : ItemViewBinder<AnalyseTopData, AnalyseTopBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: AnalyseTopData) {
        holder.sevenDayText.isSelected = item.selectedIndex == 0
        holder.thirtyDayText.isSelected = item.selectedIndex == 1
        // Any index other than 0 colors the thirty-day tab blue. With selectedIndex 2, neither
        // view is marked selected, yet tv_thirty_day still gets color_4899FC.
        if (item.selectedIndex == 0) {
            holder.sevenDayText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_4899FC))
            holder.thirtyDayText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ACACAC))
        } else {
            holder.sevenDayText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ACACAC))
            holder.thirtyDayText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_4899FC))
        }
        // Tapping the tab that is already selected does nothing. Otherwise the item is changed in
        // place and the callback gets 0 or 1. The click itself does not change the colors; they
        // change only on the next bind of the item.
        holder.sevenDayText.setOnClickListener {
            if (item.selectedIndex != 0) {
                item.selectedIndex = 0
                onTabClick(0)
            }
        }
        holder.thirtyDayText.setOnClickListener {
            if (item.selectedIndex != 1) {
                item.selectedIndex = 1
                onTabClick(1)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_analyse_top, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sevenDayText: TextView = itemView.findViewById(R.id.tv_seven_day)
        val thirtyDayText: TextView = itemView.findViewById(R.id.tv_thirty_day)
    }
}
