/*
 * Supplies a marquee view with one single-line gray TextView per bean, each sized to fill its
 * parent and vertically centered. setData swaps the list and, once a view has been attached, hands
 * the adapter to that view again so it picks up the new list. Before attach is called, setData
 * only stores the data.
 */
package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

/**
 * The lines of an XMarqueeView.
 */
public class MarqueeViewAdapter {
    private final Context context;
    private List<MarqueeViewBean> data;
    private XMarqueeView marqueeView;

    public MarqueeViewAdapter(List<MarqueeViewBean> data, Context context, String type) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<MarqueeViewBean> data) {
        this.data = data;
        // Without an attached view, nothing is told about the new list.
        if (marqueeView != null) marqueeView.setAdapter(this);
    }

    public void attach(XMarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public View createView(ViewGroup parent, int position) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setTextColor(0xFF666666);
        // position must be below getItemCount. The shown text is whatever the bean's getText
        // returns.
        textView.setText(data.get(position).getText());
        return textView;
    }
}
