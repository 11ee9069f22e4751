/*
 * Shows four totals (distance, time, calories, pace) above a custom bar chart of history entries.
 * On bind, the totals go into the value text views. initChart then resets all label and value
 * colors to the unselected palette, maps each history entry into PeriodBarChartView.BarData, and
 * sets the axis interval, bar width and spacing weight. It also registers a bar-click listener,
 * which feeds the chart's selection flag back into applyTextColors. The eight text views turn
 * light while a bar is selected and go back to grey when none is.
 */
package com.garrilix.jxjb.sport.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.AnalyseChartData
import com.garrilix.jxjb.R
import com.garrilix.jxjb.sport.PeriodBarChartView
import me.drakeet.multitype.ItemViewBinder
import unnamed.DensityUtils

class AnalyseChartBinder : ItemViewBinder<AnalyseChartData, AnalyseChartBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: AnalyseChartData) {
        holder.kmValue.text = item.total.len
        holder.timeValue.text = item.total.allTime
        holder.calorieValue.text = item.total.ka
        holder.velocityValue.text = item.total.pace
        initChart(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_analyse_chart, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holds four label views (the *Text fields) and four matching value views (the *Value fields).
     * applyTextColors gives labels and values different colors only in the unselected state.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val kmText: TextView = itemView.findViewById(R.id.tv_km_text)
        val timeText: TextView = itemView.findViewById(R.id.tv_time_text)
        val calorieText: TextView = itemView.findViewById(R.id.tv_calorie_text)
        val velocityText: TextView = itemView.findViewById(R.id.tv_velocity_text)
        val kmValue: TextView = itemView.findViewById(R.id.tv_km)
        val timeValue: TextView = itemView.findViewById(R.id.tv_time)
        val calorieValue: TextView = itemView.findViewById(R.id.tv_calorie)
        val velocityValue: TextView = itemView.findViewById(R.id.tv_velocity)
        val barChart: PeriodBarChartView = itemView.findViewById(R.id.bar_chart)

    }

    /**
     * Each history entry becomes one bar, in list order, carrying valX, title, date and tips. An
     * empty history hands the chart an empty list.
     */
    private fun initChart(holder: ViewHolder, data: AnalyseChartData) {
        val context = holder.itemView.context

        // The reset comes first because a recycled holder may still carry the light colors from a
        // bar selected during an earlier bind. The chart listener only changes them again on a
        // later click.
        applyTextColors(holder, context, false)

        holder.barChart.apply {
            // 适配数据到自定义控件要求的 BarData
            val mappedData = data.history.map { history ->
                PeriodBarChartView.BarData(history.valX, history.title,history.date,history.tips)
            }

            // 1. 设置 X 轴刻度间隔为 1
            setXCoordinateInterval(1)

            // 2. 柱子宽度 10dp
            setBarWidth(DensityUtils.dpToPx(10f))

            // 3. 柱子间距权重 7
            setBarMarginWeight(7)

            // 4. 处理选中柱子的颜色联动
            setOnBarClickListener { _, _, isSelected ->
                applyTextColors(holder, context, isSelected)
            }

            // 5. 喂入数据重绘
            setNewData(mappedData)
        }
    }

    /**
     * 文字颜色状态：
     * isSelected = true  -> 全部文字变为 E8E8E8
     * isSelected = false -> 标题文字 ACACAC，数值文字 4A4646
     */
    private fun applyTextColors(holder: ViewHolder, context: Context, isSelected: Boolean) {
        // Both branches set all eight views, so each call fully decides the colors whatever was
        // shown before. The click listener passes only its third argument into this call.
        if (isSelected) {
            // 【选中状态】亮色高亮
            holder.kmText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.calorieText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.velocityText.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))

            holder.kmValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.timeValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.calorieValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
            holder.velocityValue.setTextColor(ContextCompat.getColor(context, R.color.color_E8E8E8))
        } else {
            // 【未选中状态】灰/暗色
            holder.kmText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.calorieText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))
            holder.velocityText.setTextColor(ContextCompat.getColor(context, R.color.color_ACACAC))

            holder.kmValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
            holder.timeValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
            holder.calorieValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
            holder.velocityValue.setTextColor(ContextCompat.getColor(context, R.color.color_4A4646))
        }
    }
}
