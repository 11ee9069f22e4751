/*
 * Draws each daily sign-in entry as a grid cell in one of three looks: today's entry that is not
 * yet signed, an entry whose status text marks it as expired or already collected, and every other
 * entry. When it is attached to a RecyclerView that uses a GridLayoutManager, it makes position 6
 * two columns wide. Each branch of convert sets the visibility of the money text, the superscript,
 * the subscript and the status image, so a recycled holder never keeps the look of an earlier
 * item.
 */
package com.garrilix.walk.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.utils.LookupKeys
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemNewerSignInBinding

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class NewerSignInAdapter : BaseQuickAdapter<SignInDataHomeBean.DailyGold, BaseDataBindingHolder<ItemNewerSignInBinding>>(R.layout.item_newer_sign_in) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        // The span lookup is set only for a GridLayoutManager; any other layout manager is left
        // unchanged.
        if (manager is GridLayoutManager) {
            (manager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Only position 6 (the seventh item) takes two spans. For example, with a span
                    // count of 4, positions 0 to 3 fill the first row, and 4, 5 and the
                    // double-width 6 fill the second.
                    return if (position == 6) 2 else 1
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemNewerSignInBinding>, item: SignInDataHomeBean.DailyGold) {
        val binding = holder.dataBinding
        binding?.run {
            // A value of 0 from is_signed() means not yet signed. This check runs before the
            // status check, so today's unsigned entry is never drawn gray, whatever its status.
            if (item.is_today() && item.is_signed() == 0) {
                ivBg.setBackgroundResource(R.drawable.bg_signin_red)
                tvDay.text = "可" + LookupKeys.getLookupKey15()
                tvDay.setTextColor(Color.WHITE)

                val ssbOne = SpannableString(item.getMax_money())
                val absoluteSizeSpan = AbsoluteSizeSpan(34, true)
                // The span covers the whole string at 34 dp (the true flag means dip), so it
                // overrides the 20 textSize set below for every character.
                ssbOne.setSpan(absoluteSizeSpan, 0, ssbOne.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvMoney.text = ssbOne
                tvMoney.textSize = 20f
                tvMoney.setTextColor(Color.parseColor("#FC4D1E"))
                tvMoney.visible()

                tvSubscript.setTextColor(context.getColor(R.color.color_FC4D1E))
                tvSuperscript.setTextColor(context.getColor(R.color.color_FC4D1E))
                ivOutDate.gone()
                tvSubscript.visible()
                tvSuperscript.visible()
            } else {
                // The status must match one of these two strings exactly. Any other status,
                // including null, falls through to the blue look.
                if (TextUtils.equals(item.getStatus(), "已失效") || TextUtils.equals(item.getStatus(), "已${LookupKeys.getLookupKey15()}")) {
                    ivBg.setBackgroundResource(R.drawable.bg_signin_gray)
                    tvDay.text = "第" + item.getDay() + "天"
                    tvDay.setTextColor(Color.parseColor("#999999"))

                    // The expired status shows the out-of-date picture, and the other matching
                    // status shows the collected picture.
                    ivOutDate.setBackgroundResource(if (TextUtils.equals(item.getStatus(), "已失效")) R.mipmap.pic_out_of_date else R.mipmap.pic_signin_took)
                    ivOutDate.visible()

                    tvMoney.gone()
                    tvSubscript.gone()
                    tvSuperscript.gone()

                } else {
                    ivBg.setBackgroundResource(R.drawable.bg_signin_blue)
                    tvDay.text = "第" + item.getDay() + "天"
                    tvDay.setTextColor(Color.WHITE)
                    val ssb = SpannableString(item.getMax_money().toString())
                    val absoluteSizeSpans = AbsoluteSizeSpan(34, true)
                    ssb.setSpan(absoluteSizeSpans, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvMoney.text = ssb
                    tvMoney.textSize = 20f
                    tvMoney.setTextColor(Color.parseColor("#5AAEF6"))
                    tvMoney.visible()

                    tvSubscript.setTextColor(context.getColor(R.color.color_5AAEF6))
                    tvSuperscript.setTextColor(context.getColor(R.color.color_96CFFF))
                    tvSubscript.visible()
                    tvSuperscript.visible()
                    ivOutDate.gone()
                }
            }
            // Applies the binding changes at once instead of on the next frame, so the cell shows
            // its new values before it is laid out.
            executePendingBindings()
        }
    }
}
