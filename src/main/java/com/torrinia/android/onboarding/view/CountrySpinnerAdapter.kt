/*
 * Supplies the rows of a country picker by inflating the given layout for each position and
 * filling in a name and a flag from the country list. getCount follows the list size. getItem and
 * getItemId carry no data, so a caller can only identify a selection by its position. Position 0
 * is shown as a hint row.
 */
package com.torrinia.android.onboarding.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.torrinia.android.onboarding.model.Country
import com.torrinia.torrinia.R

class CountrySpinnerAdapter(
    private val context: Context?,
    private val resource: Int,
    private val objects: List<Country>?
) : BaseAdapter() {

    override fun getCount(): Int {
        // A null list throws here instead of giving an empty count.
        return objects!!.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // convertView is ignored and a fresh row is inflated on every call, so settings made for
        // one position never carry over to another.
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(resource, parent, false)

        val countryName: TextView = view.findViewById(R.id.countryName)
        val countryFlag: ImageView = view.findViewById(R.id.countryFlag)

        // The first entry acts as a hint: grey text and no flag.
        if (position == 0) {
            countryName.setTextColor(Color.parseColor("#a0a0a0"))
            countryFlag.visibility = View.GONE
        } else {
            countryName.setTextColor(Color.BLACK)
            countryFlag.setImageDrawable(objects!![position].flag)
        }

        countryName.text = objects!![position].name
        return view
    }

}
