package com.torrinia.android

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(obj: Any?, position: Int) {
        // data binding variable ids: 40 holds the item, 46 its position
        binding.setVariable(40, obj);
        binding.setVariable(46, position);
        // Applies the new values now, so a recycled row does not show old data.
        binding.executePendingBindings()
    }
}
