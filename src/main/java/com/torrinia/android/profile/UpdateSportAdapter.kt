/*
 * Lists a fixed set of four sports, with a tick beside the selected one, and reports each tap to
 * the caller. The tick compares the lowercase row name with selectedSport, which starts as pSport
 * and is replaced on click. The whole list is then rebound, so only the new row shows the tick.
 */
package com.torrinia.android.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.torrinia.R
import java.util.Locale

class UpdateSportAdapter(
    val pSport: String?,
    val actionBack: (Boolean, String) -> Unit
) :
    RecyclerView.Adapter<UpdateSportAdapter.ViewHolder>() {

    private var mSportList: List<String> = listOf("tennis", "padel", "squash", "badminton")
    /**
     * Matching is case-sensitive against lowercase names, so pSport must arrive lowercased to tick
     * its row.
     */
    private var selectedSport: String? = pSport

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            sport.text = mSportList[position].capitalize()
            thick.visibility =
                if (mSportList[position].lowercase(Locale.ROOT) == selectedSport) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_option_tick_selectable, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return mSportList.size
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val sport: TextView = view.findViewById(R.id.sport_textview)
        val thick: ImageView = view.findViewById(R.id.thick_icon)

        private val singleItem: LinearLayout = view.findViewById(R.id.element_sport)

        init {
            singleItem.setOnClickListener {
                selectedSport = mSportList[adapterPosition].lowercase(Locale.ROOT)

                // isChanged
                if (!selectedSport.equals(pSport)) {
                    actionBack(true, selectedSport!!)
                } else {
                    actionBack(false, selectedSport!!)
                }
                this@UpdateSportAdapter.notifyDataSetChanged()
            }
        }

    }

}
