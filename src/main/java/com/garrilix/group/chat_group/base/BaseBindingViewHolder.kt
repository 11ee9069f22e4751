/*
 * Keeps a list row's data binding with the holder, whose itemView is that binding's root view.
 */
package com.garrilix.group.chat_group.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row held with its binding. */
open class BaseBindingViewHolder<B : ViewDataBinding>(binding: B) : RecyclerView.ViewHolder(binding.root) {
    val binding1: B? = binding
}
