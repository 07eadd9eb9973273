/*
 * Shows a fixed list of favourite clubs, each row with a thumbnail, a name and an address line,
 * and reports the tapped club to the host. The list is set once in the constructor and nothing
 * here changes it. The RecyclerView override casts the holder and delegates to a typed
 * onBindViewHolder overload.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.club.Club
import com.torrinia.torrinia.R

class FavoriteClubAdapter constructor(
    private val listOfFavClubs: List<Club>,
    val actionOnItemClick: (Club) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val mContext: Context = view.context

        val imageClub: ImageView = view.findViewById(R.id.image_club)
        val nameClub: TextView = view.findViewById(R.id.name_club)
        val clubInfo: TextView = view.findViewById(R.id.location_club)

        private val item: ConstraintLayout = view.findViewById(R.id.item)

        /**
         * The club is looked up by the holder's adapter position at click time, not captured at
         * bind time, so the click follows whatever row a recycled holder shows.
         */
        init {
            item.setOnClickListener {
                actionOnItemClick(this@FavoriteClubAdapter.listOfFavClubs[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.playersearch_adapter_clubs_profile, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return listOfFavClubs.size
    }

    /**
     * Because the argument is cast to ViewHolder, overload resolution picks the typed method below
     * rather than this one.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(vh as ViewHolder, position)
    }

    fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val club = listOfFavClubs[position]

        // The photo URL is resolved with the "thumb6" variant, and the address is shown as address
        // line one, a comma, then the city.
        vh.mContext.setImage(vh.imageClub, PhotoHelper.resolvePhotoUrl(club.clubInfo.photoUrl, "thumb6"), false)
        vh.nameClub.text = club.clubInfo.name
        vh.clubInfo.text = "${club.clubInfo.address1}, ${club.clubInfo.city}"


    }
}
