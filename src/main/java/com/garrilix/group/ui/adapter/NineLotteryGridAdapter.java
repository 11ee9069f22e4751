/*
 * BaseAdapter that renders a list of LotteryData as grid cells. getView inflates
 * item_nine_lottery_grid only when no recycled view is given, then gets the data binding for the
 * view. It sets the background's selected state from the item, shows the second image only for
 * "money" items, and loads the item's URL into the first image. The list is held by reference, so
 * the count and cells reflect its contents at call time.
 */
package com.garrilix.group.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.garrilix.common.bean.LotteryData;
import com.garrilix.group.R;
import com.garrilix.group.databinding.ItemNineLotteryGridBinding;

import java.util.List;

import unnamed.GlideLoader;

public class NineLotteryGridAdapter extends BaseAdapter {
    private Context context;
    private List<LotteryData> lotteryList;
    public NineLotteryGridAdapter(Context context,List<LotteryData> lotteryList){
        this.context=context;
        this.lotteryList=lotteryList;
    }

    @Override
    public int getCount() {
        return lotteryList.size();
    }
    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0; only getCount and getView read the
        // list.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent means the item's root gets no layout params from the grid at inflate
            // time.
            convertView = View.inflate(context, R.layout.item_nine_lottery_grid,null);
        }
        // The binding is looked up from the layout tag on the view, so a recycled convertView is
        // rebound with the current position's data.
        ItemNineLotteryGridBinding binding = DataBindingUtil.bind(convertView);
        LotteryData info = lotteryList.get(position);
        binding.viewBackground.setSelected(info.isSelect());
        // The match is exact and case-sensitive; a null type hides the view, since equals is
        // called on the literal.
        binding.ivSecond.setVisibility("money".equals(info.getType())?View.VISIBLE:View.GONE);
        GlideLoader.INSTANCE.loadDefaultUrl(context,info.getUrl(),binding.ivFirst);
        return convertView;
    }
}
