/*
 * Shows a list of UnSuccessAnswer items as rows, each with the answer's type text and icon; a
 * recycled row is filled again rather than inflated anew.
 */
package com.torrinia.android.clubs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zendesk.sdk.R

class UnSuccessAnswerAdapter(private val context: Context, private val answers: List<UnSuccessAnswer>) : BaseAdapter() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount() = answers.size

    override fun getItem(position: Int) = answers[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when one is given, otherwise inflates the layout id that
        // getItemViewType returns, not attached to parent.
        var view: View = convertView ?: inflater.inflate(getItemViewType(position), parent, false)
        view.findViewById<TextView>(R.id.title).text = answers[position].type
        view.findViewById<ImageView>(R.id.image).setImageDrawable(answers[position].iconDrawable)
        return view
    }

    /**
     * Returns the same row layout resource for every position, so all rows share one layout.
     */
    override fun getItemViewType(position: Int) = com.torrinia.torrinia.R.layout.item_bac_unsuccessful_answer
}
