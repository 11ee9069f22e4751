/*
 * Callback the adapters use to fill a row holder with one item.
 */
package com.garrilix.walk.widget.adapter;

public interface ItemBinder<T> {
	public abstract void bind(ViewHolder helper, T item, int position);
}
