/*
 * Binds each red-paper list entry to a row showing its name, its HTML content and its icon, plus
 * two markers that stay visible until the entry is marked clicked.
 */
package com.garrilix.group.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.group.R
import unnamed.GlideLoader

class RedPaperAdapter : BaseQuickAdapter<DDHLMainModel.Result.MyList, BaseViewHolder>(R.layout.item_red_paper) {

    override fun convert(holder: BaseViewHolder, item: DDHLMainModel.Result.MyList) {
        holder.setText(R.id.tvTitle, item.name)
        if (!TextUtils.isEmpty(item.content)) {
            holder.setText(R.id.tvContent, Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT))
        } else {
            holder.setText(R.id.tvContent, "")
        }
        GlideLoader.loadDefaultUrl(context, item.icon, holder.getView<ImageView>(R.id.ivPic))
        //是否点击
        holder.setVisible(R.id.vRed, !item.isClick)
        holder.setVisible(R.id.tvNum, !item.isClick)
    }
}
