/*
 * Shows one row per privacy section (games, then reservations), each offering three visibility
 * choices. Tapping a choice stores that choice's enum name into a copy of the held
 * PrivacySettings, redraws every row and hands the new settings to saveSelected. Binding reads the
 * stored string for the row back and shows the tick beside the matching choice.
 */
package com.torrinia.android.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.model.PrivacySettings
import com.torrinia.torrinia.R

class UpdatePrivacyAdapter(sections: PrivacySettings?, val saveSelected: (PrivacySettings) -> Unit) : RecyclerView.Adapter<UpdatePrivacyAdapter.ViewHolder>() {


    /**
     * The adapter's only state: each tap replaces it with a modified copy, and every bind reads
     * from it.
     */
    private var privacySections: PrivacySettings = sections ?: PrivacySettings("", "")

    /**
     * Each ordinal is also a row position: games is row 0 and reservations row 1.
     */
    enum class Sections { games, reservations }
    /**
     * The declaration order ties opt1, opt2 and opt3 and the ticks t1, t2 and t3 to these values
     * by index.
     */
    enum class TypeOfPrivacy { clubAndBuddies, buddies, private }

    /**
     * method called during item creation
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_privacy_section, parent, false)
        )
    }

    /**
     * method called during binding data to view
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = getTitle(holder.view.context,position)
        holder.hint.text = getFooter(holder.view.context,position)
        holder.getPrivacy(position)
    }

    /**
     * get view holder item size
     */
    override fun getItemCount(): Int {
        // This gives two rows, one per Sections value.
        return Sections.values().size
    }


   inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        //UI variables
         val title: TextView = view.findViewById(R.id.privacy_title)
         val hint: TextView = view.findViewById(R.id.hint)
         private val opt1: TextView = view.findViewById(R.id.opt1)
         private val opt2: TextView = view.findViewById(R.id.opt2)
         private val opt3: TextView = view.findViewById(R.id.opt3)
         private val t1: ImageView = view.findViewById(R.id.t1)
         private val t2: ImageView = view.findViewById(R.id.t2)
         private val t3: ImageView = view.findViewById(R.id.t3)

        init {

            opt1.setOnClickListener {
                // If the holder has no position (-1), savePrivacy falls to its else branch and
                // keeps the settings unchanged.
                savePrivacy(adapterPosition, TypeOfPrivacy.values()[0].name)
            }

            opt2.setOnClickListener {
                savePrivacy(adapterPosition, TypeOfPrivacy.values()[1].name)
            }

            opt3.setOnClickListener {
                savePrivacy(adapterPosition, TypeOfPrivacy.values()[2].name)
            }
        }

       fun setTick(selected: Int) {
            val views = listOf(t1, t2, t3)
            (0..2).forEach { views[it].visibility = View.GONE }
            // Selected must be 0 to 2 or the list lookup throws; getPrivacy only passes those
            // values.
            views[selected].visibility = View.VISIBLE
        }

        fun savePrivacy(adapterPosition: Int, name: String) {
            // For example, tapping opt2 in row 1 stores "buddies" in reservations and leaves games
            // as it was.
            privacySections = when (adapterPosition) {
                Sections.games.ordinal -> privacySections.copy(games = name)
                Sections.reservations.ordinal -> privacySections.copy(reservations = name)
                else -> privacySections
            }
            // Rebinding every row moves the tick to the new choice before the callback receives
            // the updated settings.
            notifyDataSetChanged()
            saveSelected(privacySections)
        }

       fun getPrivacy(pos: Int) {
            // A null or unrecognised stored value falls back to the first tick, clubAndBuddies.
            when (getVariable(pos)) {
                TypeOfPrivacy.clubAndBuddies.name -> setTick(0)
                TypeOfPrivacy.buddies.name -> setTick(1)
                TypeOfPrivacy.private.name -> setTick(2)
                else -> setTick(0)
            }
        }

       private fun getVariable(pos: Int): String? {
            return when (pos) {
                Sections.games.ordinal -> privacySections.games
                Sections.reservations.ordinal -> privacySections.reservations
                else -> privacySections.games
            }
        }
    }

    /**
     * Positions follow the Sections ordinals; any other position gets an empty title.
     */
    private fun getTitle(context: Context, position: Int): String {
        return when (position) {
            0 -> context.getString(R.string.game_results)
            1 -> context.getString(R.string.privacy_reservations)
            else -> ""
        }
    }

    private fun getFooter(context: Context,pos: Int): String {
        return when (pos) {
            0 -> context.getString(R.string.privacy_game_hint)
            1 -> context.getString(R.string.privacy_reservation_hint)
            else -> ""
        }
    }
}
