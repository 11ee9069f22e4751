/*
 * Wraps one inflated row view, stores itself as the view's tag so a recycled row can be mapped
 * back to it, and caches child views by id; setters return the holder so calls can be chained.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    Object data;
    private int layoutId;
    private final SparseArray<View> views;
    private View itemView;
    private int position;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.layoutId = layoutId;
        this.views = new SparseArray();
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // while the list itself attaches it.
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.itemView.setTag(this);
    }

    static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // convertView must have been made here, since its tag is cast back to a holder; a
            // different layout id means the old row can't be reused.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder.layoutId != layoutId) {
                return new ViewHolder(context, parent, layoutId, position);
            } else {
                holder.position = position;
                return holder;
            }
        }
    }

    protected <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        // The first lookup of an id searches the tree; later ones come from the cache.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        return (T) view;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = this.findView(viewId);
        // Hidden views use GONE, so they take no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public ViewHolder setText2(int viewId, String text) {
        TextView view = this.findView(viewId);
        view.setText(text);
        return this;
    }

    public View getItemView() {
        return this.itemView;
    }

    public <T extends View> T getView(int viewId) {
        return this.findView(viewId);
    }

    public void setData(Object data) {
        this.data = data;
    }
}
