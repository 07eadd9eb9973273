/*
 * Base RecyclerView adapter that uses each position's layout resource id as its view type, so view
 * creation can inflate that data-binding layout directly and wrap it in a BaseViewHolder.
 * Subclasses supply the data, the layout id and the object for each position, and binding hands
 * that object to the holder.
 */
package com.torrinia.android

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only holds the binding inflated most recently; each onCreateViewHolder call overwrites it.
     */
    protected lateinit var binding : ViewDataBinding

    abstract fun setData(data: List<T>)

    protected abstract fun getLayoutIdForPosition(position: Int): Int

    protected abstract fun getObjForPosition(position: Int) : Any?;

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        onBindViewHolder(baseViewHolder as BaseViewHolder<*>, position)
    }

    /**
     * The view type received here is the layout id returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): BaseViewHolder<T> {
        // attachToRoot is false because RecyclerView attaches item views itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BaseViewHolder(binding)
    }

    open fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(obj = getObjForPosition(position), position = position)
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position);
    }


}
