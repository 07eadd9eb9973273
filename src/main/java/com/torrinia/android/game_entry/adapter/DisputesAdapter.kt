/*
 * Shows a fixed list of disputes in a classic list widget, with each row giving the dispute's type
 * as text and its icon as an image, and reuses recycled rows as they are passed in.
 */
package com.torrinia.android.game_entry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.torrinia.android.game_entry.model.Dispute
import com.torrinia.torrinia.R

class DisputesAdapter(context: Context, private val disputes: List<Dispute>) : BaseAdapter() {
    private var inflater = LayoutInflater.from(context)

    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        var v = view
        if (v == null) {
            // A new row is inflated only when no recycled view is passed in, and its layout id
            // comes from getItemViewType.
            v = inflater.inflate(getItemViewType(i), group, false)
        }
        (v!!.findViewById<View>(com.zendesk.sdk.R.id.title) as TextView).text = disputes[i].type
        (v.findViewById<View>(com.zendesk.sdk.R.id.image) as ImageView).setImageDrawable(disputes[i].iconDrawable)
        return v
    }

    override fun getItem(i: Int): Any {
        return disputes[i]
    }

    override fun getCount(): Int {
        return disputes.size
    }

    override fun getItemId(i: Int): Long {
        // The position doubles as the item id.
        return i.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_bac_unsuccessful_answer
    }
}
