/*
 * Base ListView adapter over a private copy of the item list; getView gets a row ViewHolder,
 * reused from convertView when the layouts match, and hands it to the subclass's bind. The view
 * type doubles as the row's layout resource id.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListAdapter extends BaseAdapter
		implements ItemBinder {
	protected final List items;
	protected final Context context;
	protected final int viewType;

	public CommonListAdapter(Context context, int viewType, List data) {
		this.items = data == null ? new ArrayList() : new ArrayList(data);
		this.context = context;
		this.viewType = viewType;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		// getViewType's result is passed as the layout id, so subclasses return a layout resource
		// per item.
		ViewHolder holder = ViewHolder.obtain(context, convertView, parent, getViewType(item), position);
		bind(holder, item, position);
		holder.setData(item);
		return holder.getItemView();
	}

	@Override
	public boolean isEnabled(int position) {
		return position < items.size();
	}

	public int getViewType(Object item) {
		return viewType;
	}

	/**
	 * 替换全部数据并刷新列表
	 */
	public void replaceItems(List data) {
		// data must not be null here, since addAll on null throws.
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

}
