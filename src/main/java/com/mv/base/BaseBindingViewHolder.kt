/*
 * Row holder for RecyclerView adapters. It uses the binding's root as the item view and wires both
 * listeners once, when the holder is constructed.
 */
package com.mv.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one row's binding and reports taps and long presses on the row with its position.
 */
class BaseBindingViewHolder(
    val binding: ViewDataBinding,
    clickListener: OnItemClickListener,
    longClickListener: OnItemLongClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // layoutPosition is read at tap time, not captured here, so a recycled holder reports its
        // current row.
        binding.root.setOnClickListener { clickListener.onItemClick(it, layoutPosition) }
        binding.root.setOnLongClickListener {
            longClickListener.onItemLongClick(it, layoutPosition)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, layoutPosition: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, layoutPosition: Int)
    }
}
