package com.torrinia.android.chat.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose view type is the row's layout id: subclasses pick the layout per item and
 * build the holder for the inflated view.
 */
abstract class GenericAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), UpdatableAdapter {

    open var listItems: List<T> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract fun getLayoutId(viewType: Int, item: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int = getLayoutId(position, listItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    override fun getItemCount(): Int = listItems.size

    /**
     * Typed form of UpdatableAdapter.updateNotify for this adapter's items.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateNotify(oldList: List<T>, newList: List<T>, compare: (T, T) -> Boolean) {
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = this
        adapter.updateNotify(oldList, newList) { oldItem, newItem -> compare(oldItem as T, newItem as T) }
    }
}
