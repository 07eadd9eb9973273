/*
 * Supplies city names to an auto-complete view from its own cities list, overriding getItem,
 * getCount, addAll and clear so reads and these writes use that list instead of ArrayAdapter's.
 * Data arrives through setCities or addAll. The filter copies the current items on its worker
 * thread and swaps that copy in when results are published, after which notifyDataSetChanged or
 * notifyDataSetInvalidated refreshes the dropdown.
 */
package com.torrinia.android.onboarding.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

class CityAutoCompleteAdapter(context: Context, private val resource: Int) :
    ArrayAdapter<String>(context, resource), Filterable {

    /**
     * Guards copying and bulk changes to cities; setCities and getItem do not take it.
     */
    private val lock = Any()

    private var cities: MutableList<String> = mutableListOf()

    /**
     * Keeps the caller's list itself, not a copy, so later addAll or clear also change that list.
     */
    fun setCities(cities: MutableList<String>) {
        this.cities = cities
    }

    /**
     * Returns a fresh list built under the lock, so callers get a snapshot; with no items it is
     * empty.
     */
    fun getAllItems(): MutableList<String> {
        return synchronized(lock) {
            mutableListOf<String>().apply {
                if (this@CityAutoCompleteAdapter.count > 0) {
                    (0 until this@CityAutoCompleteAdapter.count).forEach {
                        add(this@CityAutoCompleteAdapter.getItem(it))
                    }
                }
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        return createViewFromResource(inflater, position, convertView, parent, resource)
    }

    private fun createViewFromResource(inflater: LayoutInflater, position: Int, convertView: View?, parent: ViewGroup, resource: Int): View {
        val view: View
        val text: TextView

        // Reuses a recycled row when given one, otherwise inflates the layout without attaching
        // it.
        if (convertView == null) {
            view = inflater.inflate(resource, parent, false)
        } else {
            view = convertView
        }

        // The layout resource must be a bare TextView; any other root fails with
        // IllegalStateException.
        try {
            text = view as TextView
        } catch (e: ClassCastException) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e)
        }

        val item = getItem(position)

        if (item is CharSequence) {
            text.text = item
        } else {
            text.text = item.toString()
        }

        return view
    }

    override fun addAll(collection: MutableCollection<out String>) {
        synchronized(lock) { cities.addAll(collection) }
        super.notifyDataSetChanged()
    }

    override fun clear() {
        synchronized(lock) { cities.clear() }
        super.notifyDataSetChanged()
    }

    override fun getItem(position: Int): String {
        return cities[position]
    }

    override fun getCount(): Int = cities.size

    override fun getFilter(): Filter {
        return CityArrayFilter()
    }

    /**
     * Ignores the typed text: every current item passes, e.g. cities [A, B] are published back as
     * a new list [A, B].
     */
    private inner class CityArrayFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): Filter.FilterResults {
            val allItems = this@CityAutoCompleteAdapter.getAllItems()
            val results = FilterResults()
            results.values = allItems
            results.count = allItems.size
            return results
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults) {
            val values = results.values

            if (values != null) {
                @Suppress("UNCHECKED_CAST")
                this@CityAutoCompleteAdapter.setCities(values as MutableList<String>)

                // An empty result invalidates the adapter instead of only refreshing it.
                if (results.count > 0) {
                    this@CityAutoCompleteAdapter.notifyDataSetChanged()
                } else {
                    this@CityAutoCompleteAdapter.notifyDataSetInvalidated()
                }
            }
        }
    }
}
