/*
 * Fills each sound list row with the title, the singer, a duration followed by 秒 and a listen
 * count in units of 万. It loads a rounded cover image and shows a pause icon when the item is
 * marked playing, or a play icon otherwise.
 */
package com.garrilix.jxjb.sport.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.jxjb.R
import unnamed.GlideLoader

class ToolSoundTypeListAdapter :
    BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_sound_type_list){
    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvSoundTypeListTitle,item.title)
        holder.setText(R.id.tvAuthor,item.singer)
        holder.setText(R.id.tvSoundTypeListTime,"${item.duration}秒")
        // Integer division drops the remainder, so a count of 25000 shows as 2万 and any count
        // under 10000 shows as 0万.
        holder.setText(R.id.tvPeople,"${item.listencount.toInt()/10000}万")
        GlideLoader.loadRoundedUrl(context,item.imgurl,holder.getView<ImageView>(R.id.ivSoundTypeListPlay),16)
        if (item.isPlay) {
            GlideLoader.loadPlainUrl(context,R.drawable.ic_pause_sound,holder.getView<ImageView>(R.id.ivSoundStatus))
        } else {
            GlideLoader.loadPlainUrl(context,R.drawable.ic_play_sound,holder.getView<ImageView>(R.id.ivSoundStatus))
        }
    }
}
