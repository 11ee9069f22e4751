/*
 * Renders one best-data section as a nested vertical list. The binder inflates layout_analyse_best
 * and finds rcl_best. On each bind it attaches a layout manager and the binder's adapter to that
 * list, then hands the adapter item.list.
 */
package com.garrilix.jxjb.sport.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.AnalysePersonBestData
import com.garrilix.jxjb.R
import com.garrilix.jxjb.sport.adapter.AnalyseBestDataAdapter
import me.drakeet.multitype.ItemViewBinder

class AnalyseBestBinder : ItemViewBinder<AnalysePersonBestData, AnalyseBestBinder.ViewHolder>() {

    /**
     * There is one adapter per binder instance, reused on every bind. setList replaces whatever
     * rows it held before, so it shows the list of the most recently bound item.
     */
    private val adapter = AnalyseBestDataAdapter()

    override fun onBindViewHolder(holder: ViewHolder, item: AnalysePersonBestData) {
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.recyclerView.adapter = adapter
        adapter.setList(item.list)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_analyse_best, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rcl_best)
    }
}
