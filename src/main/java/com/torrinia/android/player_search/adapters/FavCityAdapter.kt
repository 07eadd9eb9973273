/*
 * Drives a collapsible favourite-cities tab in a RecyclerView: a list of city rows followed by one
 * add-city button row. While itsFavClose is true, only one row is shown: the first city, or the
 * button when the list is empty. Tapping any row while collapsed calls openTab. Once expanded,
 * tapping a city moves it to index 0, fires the around-me or city listener, reloads players and
 * calls closeTab. openTab and closeTab only rebind and report to blockClicksUnderFavTab, so
 * setItsFavClose must be called for the row count and icons to change.
 */
package com.torrinia.android.player_search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.torrinia.android.player_search.model.City
import com.torrinia.android.player_search.view.PlayersFragment
import com.torrinia.torrinia.R

class FavCityAdapter (
        private val adapterPlayer: PlayerAdapter,
        private val cityList: MutableList<City>,
        private val getListPlayersInCity: () -> Unit,
        val addCityListener: (View) -> Unit,
        val removeCityListener: (City, Boolean) -> Unit,
        private val blockClicksUnderFavTab: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType; any position at or past the city count becomes
     * ITEM_BUTTON.
     */
    private val ITEM_CITY = 0
    private val ITEM_BUTTON = 1
    /**
     * Lateinit, so setCityClickListener and setListenerForPermissionRequests must run before a
     * city row is tapped in the expanded tab, or the access throws.
     */
    private lateinit var cityClickListener: (City) -> Unit
    private lateinit var aroundMeClickListener: () -> Unit

    /**
     * Starts collapsed, so the first layout shows a single row.
     */
    private var itsFavClose = true
    /**
     * Holds the very MutableList passed in as cityList, so removals and reorders here are seen by
     * whoever else holds it; private set only stops reassignment, not mutation.
     */
    var listOfCitiesDisplayed = cityList
        private set


    fun removeCity(index: Int) {
        listOfCitiesDisplayed.removeAt(index)
        notifyItemRemoved(index)
    }

    fun setCityClickListener(listener: (City) -> Unit) {
        cityClickListener = listener
    }

    fun setListenerForPermissionRequests(listener: () -> Unit) {
        aroundMeClickListener = listener
    }

    fun setItsFavClose(itsFavClose: Boolean) {
        this.itsFavClose = itsFavClose
    }

    /**
     * The static changesInSearch flag is true only while the player list is cleared and
     * getListPlayersInCity runs synchronously, then it is reset.
     */
    fun reloadPlayersAfterChangesInFilter() {
        PlayersFragment.changesInSearch = true
        adapterPlayer.listOfAllPlayers.clear()
        getListPlayersInCity()
        PlayersFragment.changesInSearch = false
    }

    /**
     * Removes the first equal entry, then inserts at the front: [A, B, C] with C gives [C, A, B];
     * a city not in the list is still added, growing it by one.
     */
    private fun moveTheCurrentCityToTheFirstPosition(city: City) {
        listOfCitiesDisplayed.remove(city)
        listOfCitiesDisplayed.add(0, city)
    }

    fun closeTab() {
        blockClicksUnderFavTab(false)
        notifyDataSetChanged()
    }

    fun openTab() {
        blockClicksUnderFavTab(true)
        notifyDataSetChanged()
    }

    private fun setIconAsCloseWithOpeningArrow(imageView: ImageView, context: Context) {
        imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.gray40), android.graphics.PorterDuff.Mode.SRC_IN)
        imageView.visibility = View.VISIBLE
    }

    private fun setIconAsSelectedItem(imageView: ImageView, context: Context) {
        imageView.setImageResource(R.drawable.ic_check_black_24dp)
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.torriNiaOrange), android.graphics.PorterDuff.Mode.SRC_IN)
        imageView.visibility = View.VISIBLE
    }

    /**
     * Order matters: collapsed shows the down arrow on the single row whatever its position;
     * expanded marks index 0, the current city, with the check and hides the icon elsewhere.
     */
    private fun setUpIconForTabOfCities(position: Int, imageView: ImageView, context: Context) {
        when {
            itsFavClose -> setIconAsCloseWithOpeningArrow(imageView, context)
            position == 0 -> setIconAsSelectedItem(imageView, context)
            else -> imageView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == ITEM_CITY) {
            val view = inflater.inflate(R.layout.playersearch_adapter_favorite_cities, parent, false)
            CityViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.playersearch_adapter_button_add_city, parent, false)
            ButtonViewHolder(view)
        }
    }

    /**
     * With 3 cities expanded, the count is 4: positions 0–2 are cities and 3 is the button;
     * collapsed with an empty list, position 0 is the button.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < listOfCitiesDisplayed.size)
            ITEM_CITY
        else
            ITEM_BUTTON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_CITY) {
            (holder as CityViewHolder).bind(position)
        } else {
            (holder as ButtonViewHolder).bind()
        }
    }

    override fun getItemCount(): Int {
        return if (itsFavClose) 1 else listOfCitiesDisplayed.size.plus(1)
    }

    inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mContext = itemView.context
        private val nameButtonAddCity: Button = itemView.findViewById(R.id.button_add)

        fun bind() {
            nameButtonAddCity.text = mContext.getText(R.string.add_city)
            nameButtonAddCity.setOnClickListener { addCityListener(it) }
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mContext = itemView.context
        private val nameCity: TextView = itemView.findViewById(R.id.name_city)
        private val removeCityButton: TextView = itemView.findViewById(R.id.remove_city)
        private val swiper: SwipeRevealLayout = itemView.findViewById(R.id.swiper)
        private val infoCity: TextView = itemView.findViewById(R.id.info_city)
        private val checkedIcon: ImageView = itemView.findViewById(R.id.checked_icon)
        private val singleItem = itemView.findViewById<ConstraintLayout>(R.id.layout_fav_city)

        /**
         * Listeners are attached once per holder and read adapterPosition at click time, so they
         * follow the row after moves and removals.
         */
        init {
            removeCityButton.setOnClickListener {
                // Reports whether the removed city was the first, selected one before the list
                // shrinks.
                removeCityListener(listOfCitiesDisplayed[adapterPosition], adapterPosition == 0)
                removeCity(adapterPosition)
            }

            singleItem.setOnClickListener {
                loadPlayersFromCity(listOfCitiesDisplayed[adapterPosition])
            }
        }

        private fun loadPlayersFromCity(city: City) {
            if (itsFavClose){
                openTab()
            } else {
                moveTheCurrentCityToTheFirstPosition(city)

                // The around-me entry is recognised only by comparing its name with the localized
                // string.
                if (city.name == mContext.getString(R.string.activities_around_me)) {
                    aroundMeClickListener()
                } else {
                    cityClickListener(city)
                    reloadPlayersAfterChangesInFilter()
                }

                closeTab()
            }
        }

        fun bind(position: Int) {
            val city = listOfCitiesDisplayed[position]
            nameCity.text = city.name
            infoCity.text = "${city.playersCount} ${mContext.getString(R.string.players)}"

            // A recycled holder may still be swiped open from its previous row, so it is reset
            // without animation.
            swiper.close(false)

            // Swiping to reveal remove is allowed only for ordinary cities in the expanded tab.
            if (city.name == mContext.getString(R.string.activities_around_me) || itsFavClose) {
                swiper.setLockDrag(true)
            } else {
                swiper.setLockDrag(false)
            }

            setUpIconForTabOfCities(position, checkedIcon, mContext)
        }

    }
}
