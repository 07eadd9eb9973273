/*
 * Lists events as rows, each with an embedded video player, a live marker, venue and date text,
 * and a list of participant names sized to fit its content. The adapter keeps every event in
 * videoList and shows a filtered subset in visibleVideoList, which filterValues updates by
 * removing rows and then appending rows. Video URLs are fetched lazily per event id through the
 * suspend getVideoLink when a row is bound, and are cached in videoLinks. A row click passes the
 * event together with its cached URL, which is null until that event's link has arrived.
 */
package com.torrinia.android.mediaviewplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidapp.torrinia.com.torrinia.utils.Tools

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.videostreamings.Event
import com.torrinia.android.model.videostreamings.Participant

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.torrinia.torrinia.R

class VideoPlayerAdapter(
    eventsToAdd: List<Event>,
    val itemOnClick: (pairEventVideoUrl: Pair<Event, String?>) -> Unit,
    val getVideoLink: suspend (id: Int) -> (String)
) : RecyclerView.Adapter<VideoPlayerAdapter.VideoPlayerItemViewHolder>() {

    /**
     * Every event given at construction; filterValues always filters from this list, so an empty
     * query brings all events back.
     */
    private val videoList = mutableListOf<Event>()
    /**
     * Rows actually shown; rows added by filtering are appended at the end, so the order can
     * differ from videoList.
     */
    val visibleVideoList = mutableListOf<Event>()
    /**
     * URL cache keyed by event id, written only on the main dispatcher.
     */
    val videoLinks = hashMapOf<Int, String>()

    /** Asigna los datos del objeto al row correspondiente **/
    override fun onBindViewHolder(holder: VideoPlayerItemViewHolder, position: Int) {
        val item = visibleVideoList[position]
        setParticipanstData(holder, item.participants)
        // The trailing Z in the pattern expects a numeric zone offset such as +0000.
        val dateGame = DateHelper.getDateFromString(item.start,"yyyy-MM-dd'T'HH:mm:ssZ")
        holder.videoName.text = item.name
        // Venue plus either the "plays now" text when the event starts today, or day and month
        // with the view count, e.g. "Arena - <day month> - 120 <views>".
        holder.videoInfo.text = "${item.venue.name} - ${
            if(DateHelper.isToday(dateGame)) holder.mContext.getString(R.string.video_plays_now)
            else DateHelper.formatDayAndMonth(dateGame)+ " - ${item.analyticsPlays} ${holder.mContext.getString(R.string.video_views)}"
        }"
        holder.videoplayer.backButton.visibility = View.GONE
        holder.videoplayer.batteryTimeLayout.visibility = View.GONE
        holder.videoplayer.tinyBackImageView.visibility = View.GONE
        holder.videoplayer.battery_level.visibility = View.GONE
        holder.mContext.setImage(holder.videoplayer.thumbImageView, item.imageUrl)
        holder.live.isVisible = item.isLive
        // The id tag lets the coroutine below detect recycling: if this holder is rebound to
        // another event before the link arrives, the tag no longer matches and setUp is skipped.
        holder.itemView.tag = item.id

        // Each bind launches a new coroutine; even a cache hit switches to the main dispatcher
        // before touching the player.
        CoroutineScope(Dispatchers.IO).launch {
            if(videoLinks.containsKey(item.id)) {
                withContext(Dispatchers.Main){
                    if (holder.itemView.tag == item.id) holder.videoplayer.setUp(videoLinks[item.id], JCVideoPlayer.SCREEN_LAYOUT_NORMAL)
                }
            }else {
                val videoUrl = getVideoLink(item.id)
                withContext(Dispatchers.Main){
                    // The link is cached even when the row has been recycled, so later binds and
                    // clicks for this event reuse it.
                    videoLinks[item.id] = videoUrl
                    if (holder.itemView.tag == item.id) holder.videoplayer.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL)
                }
            }
        }
    }

    private fun setParticipanstData(holder: VideoPlayerItemViewHolder, players: List<Participant>) {
        val playerList = players.map { "${it.participatable.firstName} ${it.participatable.lastName}"}
        val adapter = ArrayAdapter(holder.mContext, R.layout.mediaview_player_item, playerList)
        holder.playerList.adapter = adapter
        // Width is the widest measured name plus 5%, e.g. a widest row of 200 px gives 210 px.
        holder.playerList.layoutParams.width =  (getWidestView(holder.mContext, adapter) * 1.05 ).toInt()
        // Layout params are in pixels, 48 dp per player (a mediaview_player_item row): three players give 144 dp.
        holder.playerList.layoutParams.height = Tools.convertDpToPx(holder.mContext, 48) * playerList.size
        holder.playerList.requestLayout()

    }

    /**
     * Measures each row with no size limits, reusing one view as the convertView, and returns the
     * largest width, or 0 when the adapter is empty.
     */
    fun getWidestView(context: Context, adapter: ListAdapter): Int {
        var widestView = 0
        val viewGroup = FrameLayout(context)
        var view: View? = null
        for (i in 0 until adapter.count) {
            view = adapter.getView(i, view, viewGroup)
            view.measure(0,0)
            val viewWidth = view.measuredWidth
            if (viewWidth > widestView) {
                widestView = viewWidth
            }
        }
        return widestView
    }


    /**
     * Event, participant, sport and venue names are lowercased before matching, but the query is
     * used as given, so only a lowercase query can match; an empty query matches every event.
     */
    fun filterValues(string: String){
        val listToRemove = mutableListOf<Event>()
        //FILTRAR
        val filteredList = videoList.filter {
            it.name.lowercase().contains(string) ||
                    it.participants.any { it.participatable.name.lowercase().contains(string) } ||
                    it.sport.name.lowercase().contains(string) ||
                    it.venue.name.lowercase().contains(string)
        }
        //BORRAR LISTA DE LA VISTA
        visibleVideoList.filterTo(listToRemove) { event -> !filteredList.map { it.id }.contains(event.id) }
        listToRemove.forEach {
            deleteItem(it)
        }
        //ADD ITEMS FILTRADOS
        filteredList.forEach{
            //if event is not visible , add
            if(!visibleVideoList.map { it.id }.contains(it.id)){
                insertItem(it)
            }
        }

    }

    fun insertItem(eventsToAdd: Event) {
        visibleVideoList.add(eventsToAdd)
        notifyItemInserted(visibleVideoList.size - 1)
    }


    fun deleteItem(event: Event) {
        // The removal is announced while the event is still in the list, so indexOf still finds
        // its position.
        notifyItemRemoved(visibleVideoList.indexOf(event))
        visibleVideoList.remove(event)
    }


    init {
        videoList.addAll(eventsToAdd)
        visibleVideoList.addAll(eventsToAdd)
    }

    override fun getItemCount(): Int = visibleVideoList.size

    inner class VideoPlayerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        private val item: ConstraintLayout = itemView.findViewById(R.id.reservation_item)
        val videoName : TextView = itemView.findViewById(R.id.videoname)
        val videoInfo : TextView = itemView.findViewById(R.id.videoinfo)
        val playerList: ListView = itemView.findViewById(R.id.player_list)
        val live : TextView = itemView.findViewById(R.id.live)
        val videoplayer : JCVideoPlayerStandard = itemView.findViewById(R.id.videoplayer)

        init {
            itemView.setOnClickListener {
                // Clicks are ignored while the holder has no position, e.g. during a removal
                // animation.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val event = visibleVideoList[adapterPosition]
                // The URL is null if this event's link has not been fetched yet.
                itemOnClick(event to videoLinks[event.id])
            }
        }
    }


    /** Convierte el objeto en R.layout.videoplayer_video_adapter **/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayerItemViewHolder = VideoPlayerItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.videoplayer_video_adapter, parent, false)
    )
}
