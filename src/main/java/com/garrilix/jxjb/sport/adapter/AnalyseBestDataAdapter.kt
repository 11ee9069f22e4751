/*
 * Binds each best-record entry to one row of layout_analyse_best_item. GlideLoader loads its icon
 * into iv_icon, and title, date and valX fill the name, content and data text views.
 */
package com.garrilix.jxjb.sport.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.jxjb.R
import unnamed.GlideLoader

class AnalyseBestDataAdapter : BaseQuickAdapter<HomeAnalyse.BestHistory, BaseViewHolder>(R.layout.layout_analyse_best_item){
    override fun convert(holder: BaseViewHolder, item: HomeAnalyse.BestHistory) {
       val mContext =  holder.itemView.context
        GlideLoader.loadDefaultUrl(mContext, item.icon,holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_name,item.title)
        holder.setText(R.id.tv_content,item.date)
        // valX goes into tv_data as given, with no formatting.
        holder.setText(R.id.tv_data,item.valX)
    }
}
