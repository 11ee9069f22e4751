/*
 * Base RecyclerView adapter over its own copy of the items: getItemViewType returns a layout
 * resource id, onCreateViewHolder inflates that layout into a fresh ViewHolder wrapped in a
 * RecyclerViewHolder, and onBindViewHolder stores the item on it and calls the subclass's bind.
 * Item taps and long presses are forwarded to the registered listeners with the holder's adapter
 * position.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter extends RecyclerView.Adapter
		implements ItemBinder {
	protected final List items;
	protected final Context context;
	protected final int viewType;
	private OnItemClickListener clickListener;
	private OnItemLongClickListener longClickListener;

	public CommonRecyclerAdapter(Context context, int viewType) {
		this(context, viewType, null);
	}

	public CommonRecyclerAdapter(Context context, int viewType, List data) {
		// A null list starts empty; a non-null one is copied, so later changes to the caller's
		// list are not seen.
		this.items = data == null ? new ArrayList() : new ArrayList(data);
		this.context = context;
		this.viewType = viewType;
	}

	public Object getItem(int position) {
		// Positions at or beyond the end give null, which bind then receives as the item.
		return position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType (int position) {
		// The same value becomes the viewType given to onCreateViewHolder, and from there the
		// layout id that is inflated.
		return getViewType(getItem(position));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
		ViewHolder helper = viewHolder.helper;
		helper.setData(getItem(position));
		bind(helper, getItem(position), position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With a null convertView, obtain always inflates a new row for this layout.
		ViewHolder holder = ViewHolder.obtain(context, null, parent, viewType, -1);
		RecyclerViewHolder viewHolder = new RecyclerViewHolder(holder.getItemView(), holder);
		return viewHolder;
	}

	public int getViewType(Object item) {
		return viewType;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.clickListener = listener;
	}

	public void replaceItems(List data) {
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	public interface OnItemClickListener {
		/**
		 * Callback method to be invoked when an item in this RecyclerView has
		 * been clicked.
		 */
		void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
	}

	public interface OnItemLongClickListener {
		/**
		 * Callback method to be invoked when an item in this RecyclerView has
		 * been long-clicked.
		 */
		void onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, int position);
	}

	public class RecyclerViewHolder extends RecyclerView.ViewHolder {
		ViewHolder helper;

		public RecyclerViewHolder(View itemView, ViewHolder helper) {
			super(itemView);
			this.helper = helper;
			// The listener field is read at click time, so a listener set after holders exist
			// still receives taps; getAdapterPosition can be RecyclerView.NO_POSITION while an
			// update is pending.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CommonRecyclerAdapter.this.clickListener != null) {
						CommonRecyclerAdapter.this.clickListener.onItemClick(RecyclerViewHolder.this, v, RecyclerViewHolder.this.getAdapterPosition());
					}
				}
			});
			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (CommonRecyclerAdapter.this.longClickListener != null) {
						CommonRecyclerAdapter.this.longClickListener.onItemLongClick(RecyclerViewHolder.this, v, RecyclerViewHolder.this.getAdapterPosition());
						// The long press counts as consumed only when a listener handled it;
						// otherwise false lets the event continue.
						return true;
					} else {
						return false;
					}
				}
			});
		}
	}

}
