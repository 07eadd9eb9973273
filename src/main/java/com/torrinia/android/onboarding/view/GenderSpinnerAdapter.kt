/*
 * Spinner adapter that treats position 0 as a hint row. That row is drawn gray, and every other
 * row is drawn black. The closed spinner shows objects[0], while the drop-down list shows hintText
 * in that slot.
 */
package com.torrinia.android.onboarding.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class GenderSpinnerAdapter(context: Context, private val resource: Int, private val objects: List<String>, private val hintText: String) :
    ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViews = convertView
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflate the row layout when there is no view to reuse
        if (convertViews == null) {
            convertViews = inflater.inflate(resource, parent, false)
        }

        // The cast requires the root of resource to be a TextView; any other layout throws
        // ClassCastException here.
        val tv = convertViews as TextView
        if (position == 0) {
            // Set the hint text color gray
            tv.setTextColor(Color.parseColor("#a0a0a0"))
        } else {
            tv.setTextColor(Color.BLACK)
        }
        // For position 0 the closed spinner shows the list's first string, not hintText.
        tv.text = objects[position]

        return convertViews
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The superclass inflates the drop-down row and fills it from objects; only the colour,
        // and the text of row 0, are changed afterwards.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        if (position == 0) {
            view.setTextColor(Color.parseColor("#a0a0a0"))
            view.text = hintText
        }  else {
            view.setTextColor(Color.BLACK)
        }
        return view
    }

}
