/*
 * Shows City items in a list that uses the same layout id for every row, with BaseAdapter doing
 * the inflation and binding. setData replaces the whole list and redraws it. Each row binding
 * receives this adapter, so the layout can call onItemClick. That call passes the City to the
 * click listener when one is set and does nothing otherwise.
 */
package com.torrinia.android.player_search.view

import android.view.ViewGroup
import com.torrinia.android.BaseAdapter
import com.torrinia.android.BaseViewHolder
import com.torrinia.android.player_search.model.City
import com.torrinia.torrinia.databinding.ItemSearchCityBinding

class CityAdapter(
    private val layoutId: Int,
    private var listener: ((City) -> Unit)? = null
) :
    BaseAdapter<City>() {

    private lateinit var emptyDataListener: (status: Boolean) -> Unit
    private val cities: ArrayList<City> = arrayListOf()
    override fun setData(items: List<City>) {
        cities.clear()
        cities.addAll(items)
        notifyDataSetChanged()
    }

    fun setEmptyDataListener(listener: (Boolean) -> Unit) {
        this.emptyDataListener = listener
    }

    fun setOnItemClickListener(listener: (City) -> Unit) {
        this.listener = listener
    }

    fun onItemClick(obj: City) {
        if (listener !== null) {
            (listener as (City) -> Unit).invoke(obj)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<City> {
        val holder = super.onCreateViewHolder(parent, i)
        // Reads the binding that super.onCreateViewHolder just created. This cast fails unless
        // layoutId inflates an ItemSearchCityBinding.
        val binding = this.binding as ItemSearchCityBinding
        binding.adapter = this
        return holder
    }

    override fun getObjForPosition(i: Int): City = cities[i]

    override fun getLayoutIdForPosition(i: Int): Int = layoutId


    override fun getItemCount(): Int {
        return cities.size
    }
}
