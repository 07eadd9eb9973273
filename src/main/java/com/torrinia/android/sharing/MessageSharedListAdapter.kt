/*
 * Renders a conversation's lastMessages as a chat list. Each message gets one of eight bubble
 * layouts, chosen by its kind (plain text, court slot, activity or game result) and by whether the
 * logged-in user sent it. getItemViewType maps a message to one of the integer type constants,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder works out the same type
 * again to cast the holder and call its bind. Every holder is an inner class, so it reads the
 * shared conver, the nullable context and the goToSlot and goToActivity callbacks. addSharedItem
 * and removeSharedItem edit conver.lastMessages in place at index 0.
 */
package com.torrinia.android.sharing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.game_entry.adapter.GameAdapter
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.Player
import com.torrinia.android.search.SurfaceEnum
import com.torrinia.torrinia.R
import java.util.Calendar
import java.util.Date

/**
 * context may be null, but the slot surface image and the game winner colour call context!! while
 * binding, so it has to be non-null by the time those rows bind.
 */
class MessageSharedListAdapter(val context: Context?, conversation: Conversation, val goToSlot: (SlotPayload) -> Unit, val goToActivity: (ActivityGC) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the Conversation object the caller passed in, not a copy, so adding or removing
     * messages here changes that caller's lastMessages list as well. Outside code can read it but
     * cannot replace it.
     */
    var conver: Conversation = conversation
        private set

    /**
     * Each message kind takes a sent and received pair, 0 through 7. onCreateViewHolder and
     * onBindViewHolder must handle these values the same way, because both fall back to the game
     * receiver holder for any value they don't match.
     */
    private val MESSAGE_TYPE_SENT = 0
    private val MESSAGE_TYPE_RECEIVED = 1
    private val SLOT_TYPE_SENT = 2
    private val SLOT_TYPE_RECEIVED = 3
    private val ACTIVITY_TYPE_SENT = 4
    private val ACTIVITY_TYPE_RECEIVED = 5
    private val GAME_TYPE_SENT = 6
    private val GAME_TYPE_RECEIVED = 7

    /**
     * Own plain-text message: it shows only the body, and the status and time views are hidden on
     * every bind.
     */
    inner class MessageViewHolderSender(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textMessage = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val status = itemView.findViewById<TextView>(R.id.message_status_text)
        private val time = itemView.findViewById<TextView>(com.zendesk.sdk.R.id.time)

        fun bind(message: Message) {
            textMessage.text = message.text.payload.messagePayload?.message
            status.visibility = View.GONE
            time.visibility = View.GONE
        }
    }


    /**
     * Plain-text message from another partner, with the sender's first name and photo looked up in
     * conver.partners by senderId.
     */
    inner class MessageViewHolderReceiver(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textMessage = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val name = itemView.findViewById<TextView>(R.id.name)
        private val image = itemView.findViewById<ImageView>(R.id.imageMessageProfile)
        private val time = itemView.findViewById<TextView>(com.zendesk.sdk.R.id.time)
        fun bind(message: Message) {
            textMessage.text = message.text.payload.messagePayload?.message
            // The name is shown only when the conversation has more than two partners, for example
            // three people in a group chat. partners!! throws if the list is null.
            name.visibility = if (conver.partners!!.size > 2) View.VISIBLE else View.GONE
            // firstOrNull yields null when no partner matches senderId. The player!! on the image
            // call below then throws, so the sender is expected to be listed among the partners.
            val player = conver.partners?.firstOrNull { it.userId.equals(message.senderId) }
            name.text = player?.firstName
            setImage(itemView.context, image, player!!.photoUrl, true)
            time.visibility = View.GONE
        }
    }

    /**
     * Own shared court slot. It shows a sentence built from the slot's sport, club, day and hours,
     * the court name, the sport and surface text, and a surface icon.
     */
    inner class SlotViewHolderSender(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val courtName = itemView.findViewById<TextView>(R.id.textView27)
        private val surface = itemView.findViewById<TextView>(R.id.textView29)
        private val surfaceImage = itemView.findViewById<ImageView>(R.id.imageView30)
        private val card1 = itemView.findViewById<CardView>(R.id.card1)
        private val card2 = itemView.findViewById<CardView>(R.id.card2)
        private val layout1 = itemView.findViewById<LinearLayout>(R.id.layout1)
        private val layout2 = itemView.findViewById<LinearLayout>(R.id.layout2)
        private val layout3 = itemView.findViewById<LinearLayout>(R.id.layout3)



        fun bind(message: Message) {
            // A message with no slotPayload leaves every view as the recycled holder last had it.
            message.text.payload.slotPayload?.let { slot ->
                val dateActual = Calendar.getInstance().time
                // startDateTime is in seconds since the epoch, so it is multiplied by 1000 for
                // Date's milliseconds. For example, 3600 becomes 3,600,000 ms. Only a slot that
                // starts later than now opens through goToSlot when tapped.
                if (dateActual.before(Date(slot.startDateTime * 1000L))) {
                    arrayOf(card1, card2, layout1, layout2, layout3, text, courtName, surface, surfaceImage).forEach {
                        it.setOnClickListener { goToSlot(slot) }
                    }
                } else {
                    // Past slots get an empty listener on every view. A recycled holder would
                    // otherwise keep the goToSlot listener of an earlier, future slot.
                    arrayOf(card1, card2, layout1, layout2, layout3, text, courtName, surface, surfaceImage).forEach {
                        it.setOnClickListener {  }
                    }
                }

                // The end time is used only to build hourEnd through DateHelper together with the
                // start time.
                val endTime = Date(slot.endDateTime * 1000L)
                val startTime = Date(slot.startDateTime * 1000L)

                val date = DateHelper.formatDayOfWeekMonthYearForSharing(startTime)
                // Builds hours:minutes from the local Date fields. A minute of 0 is written as
                // "00", so 18:00 stays 18:00, and any other minute is used as its plain number, as
                // in 18:30.
                val hour = "${startTime.hours}:${if (startTime.minutes.toString() == "0") "00" else startTime.minutes.toString()}"
                val hourEnd = DateHelper.getLocalizedStringFromDate(startTime, endTime).toString()
                // slot_text takes five arguments in this order: sport, club name, day, start hour
                // and the hourEnd text.
                text.text = itemView.context.getString(R.string.slot_text, slot.court.sport.capitalize(), slot.club.clubInfo.name, date, hour, hourEnd)
                courtName.text = slot.court.name
                surface.text = "${slot.court.sport.capitalize()} / ${slot.court.surfaceType.capitalize()}"
                // The icon is set only when SurfaceEnum knows this surfaceType and it has a
                // drawable. Otherwise surfaceImage keeps whatever it showed before.
                SurfaceEnum.getSurfaceByType(slot.court.surfaceType)?.imageDrawable?.let {
                    setImage(context!!, surfaceImage, it,  false)
                }
            }
        }
    }

    /**
     * Received shared slot. It binds the same way as SlotViewHolderSender, with the same
     * future-only click rule, and also loads the sender's profile photo.
     */
    inner class SlotViewHolderReceiver(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val courtName = itemView.findViewById<TextView>(R.id.textView27)
        private val surface = itemView.findViewById<TextView>(R.id.textView29)
        private val surfaceImage = itemView.findViewById<ImageView>(R.id.imageView30)
        private val profile = itemView.findViewById<ImageView>(R.id.imageMessageProfile2)
        private val card1 = itemView.findViewById<CardView>(R.id.card1)
        private val card2 = itemView.findViewById<CardView>(R.id.card2)
        private val layout1 = itemView.findViewById<LinearLayout>(R.id.layout1)
        private val layout2 = itemView.findViewById<LinearLayout>(R.id.layout2)
        private val layout3 = itemView.findViewById<LinearLayout>(R.id.layout3)




        fun bind(message: Message) {
            message.text.payload.slotPayload?.let { slot ->
                val dateActual = Calendar.getInstance().time
                // This is the same seconds-to-milliseconds conversion as in the sender holder,
                // done here through toLong() before the multiply.
                if (dateActual.before(Date(slot.startDateTime.toLong() * 1000))) {
                    arrayOf(card1, card2, layout1, layout2, layout3, text, courtName, surface, surfaceImage).forEach {
                        it.setOnClickListener { goToSlot(slot) }
                    }
                } else {
                    arrayOf(card1, card2, layout1, layout2, layout3, text, courtName, surface, surfaceImage).forEach {
                        it.setOnClickListener {  }
                    }
                }

                val endTime = Date(slot.endDateTime * 1000L)
                val startTime = Date(slot.startDateTime * 1000L)

                val date = DateHelper.formatDayOfWeekMonthYearForSharing(startTime)
                val hour = "${startTime.hours}:${if (startTime.minutes.toString() == "0") "00" else startTime.minutes.toString()}"
                val hourEnd = DateHelper.getLocalizedStringFromDate(startTime, endTime).toString()
                text.text = itemView.context.getString(R.string.slot_text, slot.court.sport.capitalize(), slot.club.clubInfo.name, date, hour, hourEnd)
                courtName.text = slot.court.name
                surface.text = "${slot.court.sport.capitalize()} / ${slot.court.surfaceType.capitalize()}"
                SurfaceEnum.getSurfaceByType(slot.court.surfaceType)?.imageDrawable?.let {
                    setImage(context!!, surfaceImage, it,  false)
                }
                // If partners is null, no sender matches, or the match has no photoUrl, the
                // profile image is left unchanged.
                conver.partners?.let { players ->
                    val player = players.firstOrNull { it.userId.equals(message.senderId) }
                    player?.photoUrl?.let { setImage(itemView.context, profile, it, true) }
                }
            }
        }
    }

    /**
     * Own shared activity. It shows a sentence with sport, club and day, plus a horizontal strip
     * of player images for the owner, the attendees and possibly a free-place marker.
     */
    inner class ActivityViewHolderSender(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val recycler = itemView.findViewById<RecyclerView>(R.id.player_container)
        private val card1 = itemView.findViewById<CardView>(R.id.card1)
        private val card2 = itemView.findViewById<CardView>(R.id.card2)
        private val layout1 = itemView.findViewById<LinearLayout>(R.id.layout1)
        private val layout2 = itemView.findViewById<LinearLayout>(R.id.layout2)
        fun bind(message: Message) {
            message.text.payload.activityPayload?.let { activity ->

                val dateActual = Calendar.getInstance().time
                // startDateTime here is an ISO 8601 UTC string parsed by DateHelper, not epoch
                // seconds as in slots. Only an activity that starts later than now calls
                // goToActivity when tapped, and past ones get empty listeners so recycled views
                // lose an earlier one.
                if (dateActual.before(DateHelper.fromISO8601UTC(activity.startDateTime))) {
                    arrayOf(card1, card2, layout1, layout2, text).forEach {
                        it.setOnClickListener { goToActivity(activity) }
                    }
                } else {
                    arrayOf(card1, card2, layout1, layout2, text).forEach {
                        it.setOnClickListener {  }
                    }
                }

                val date = DateHelper.formatDayOfWeekMonthYearForSharing(DateHelper.fromISO8601UTC(activity.startDateTime))
                // The club is optional, so a null club or clubInfo passes a null name into
                // activity_text.
                text.text = itemView.context.getString(R.string.activity_text, activity.sport.capitalize(), activity.club?.clubInfo?.name,  date)
                recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // Sets the capacity passed to the players adapter: "single" allows 2, "double"
                // allows 4, and any other matchType, null included, allows 10.
                val maxPlayers = when (activity.matchType) {
                    "single" -> 2
                    "double" -> 4
                    else -> 10
                }
                // A fresh adapter is built on each bind, so a recycled row never keeps the players
                // of an earlier activity.
                val adapter = PlayersImageSharedActivityAdapter(maxPlayers)
                // The owner is added first, then each attendee in list order.
                activity.owner?.data?.let { adapter.insertItems(it) }
                activity.attendees?.onEach { adapter.insertItems(it) }
                // Counts the owner as the +1. For example, a "double" with two attendees gives 3,
                // which is not 4, so a placeholder Player with photoUrl "plus" is added. With
                // three attendees the count is 4 and nothing is added. attendees!! throws if
                // attendees is null, even though the line above allows null.
                if ((activity.attendees!!.size + 1) != maxPlayers) {
                    val images = Player()
                    images.photoUrl = "plus"
                    adapter.insertItems(images)
                }
                recycler.adapter = adapter
            }
        }
    }


    /**
     * Received shared activity. It uses the same layout logic as ActivityViewHolderSender and also
     * loads the sender's photo from conver.partners.
     */
    inner class ActivityViewHolderReceiver(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val profile = itemView.findViewById<ImageView>(R.id.imageMessageProfile2)
        private val recycler = itemView.findViewById<RecyclerView>(R.id.player_container)
        private val card1 = itemView.findViewById<CardView>(R.id.card1)
        private val card2 = itemView.findViewById<CardView>(R.id.card2)
        private val layout1 = itemView.findViewById<LinearLayout>(R.id.layout1)
        private val layout2 = itemView.findViewById<LinearLayout>(R.id.layout2)
        fun bind(message: Message) {
            message.text.payload.activityPayload?.let { activity ->

                val dateActual = Calendar.getInstance().time
                if (dateActual.before(DateHelper.fromISO8601UTC(activity.startDateTime))) {
                    arrayOf(card1, card2, layout1, layout2, text).forEach {
                        it.setOnClickListener { goToActivity(activity) }
                    }
                } else {
                    arrayOf(card1, card2, layout1, layout2, text).forEach {
                        it.setOnClickListener {  }
                    }
                }

                val date = DateHelper.formatDayOfWeekMonthYearForSharing(DateHelper.fromISO8601UTC(activity.startDateTime))
                text.text = itemView.context.getString(R.string.activity_text, activity.sport.capitalize(), activity.club?.clubInfo?.name,  date)
                // If no partner matches senderId or the match has no photoUrl, the profile image
                // keeps its previous content.
                val player = conver.partners?.firstOrNull { it.userId.equals(message.senderId) }
                player?.photoUrl?.let { setImage(itemView.context, profile, it, true) }
                recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                val maxPlayers = when (activity.matchType) {
                    "single" -> 2
                    "double" -> 4
                    else -> 10
                }
                val adapter = PlayersImageSharedActivityAdapter(maxPlayers)
                activity.owner?.data?.let { adapter.insertItems(it) }
                activity.attendees?.onEach { adapter.insertItems(it) }
                if ((activity.attendees!!.size + 1) != maxPlayers) {
                    val images = Player()
                    images.photoUrl = "plus"
                    adapter.insertItems(images)
                }
                recycler.adapter = adapter

            }
        }
    }


    /**
     * Own shared game result. It shows a club and date line, the two players' names with the
     * winner highlighted, and a horizontal per-set score list drawn by GameAdapter.
     */
    inner class GameViewHolderSender(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textMessage = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val matchRecycler = itemView.findViewById<RecyclerView>(R.id.match_container)
        private val firstName = itemView.findViewById<TextView>(R.id.textView36)
        private val secondName = itemView.findViewById<TextView>(R.id.textView35)
        /**
         * Keeps the text colours the layout inflated with, so bind can restore them before
         * highlighting the winner. Without that, a recycled row could keep a previous game's
         * winner in dark_black.
         */
        private val firstNameColors = firstName.textColors
        private val secondNameColors = secondName.textColors

        private val card1 = itemView.findViewById<CardView>(R.id.card1)
        private val card2 = itemView.findViewById<CardView>(R.id.card2)
        private val layout1 = itemView.findViewById<LinearLayout>(R.id.layout1)
        private val layout2 = itemView.findViewById<LinearLayout>(R.id.layout2)
        private val layout3 = itemView.findViewById<LinearLayout>(R.id.layout3)

        fun bind(message: Message) {
            // Game rows get empty click listeners only, so tapping them has no action.
            message.text.payload.matchPayload?.let { match ->

                arrayOf(card1, card2, layout1, layout2, layout3, firstName, textMessage, textMessage, secondName).forEach {
                    it.setOnClickListener {  }
                }

                textMessage.text = message.text.payload.messagePayload?.message

                // match.date is in epoch seconds, hence the * 1000L. date!! throws if the helper
                // returns null.
                val date = DateHelper.formatDayOfWeekMonthYearForSharing(Date(match.date * 1000L))
                setName(textMessage, match.clubInfo?.name, date!!)

                // Pairs score[i] of the first entry with score[i] of the second entry, one pair
                // per set. For example, [6,4] and [3,6] give (6,3) and (4,6). A non-empty score
                // list needs at least two entries, and the second entry's score must be at least
                // as long as the first's.
                val games: MutableList<Pair<Int, Int>> = mutableListOf()

                match.score?.let {
                    if (it.isNotEmpty()) {
                        for (i in 0 until it[0].score!!.size) {
                            games.add(Pair(it[0].score!![i], it[1].score!![i]))
                        }
                    }
                }

                // If playerA is the logged-in user, the first name reads "me" and the second shows
                // playerB's first name. Otherwise the first shows playerA's first name and the
                // second reads "me".
                if (match.playerA?.userId == TorriNiaApplication.userData.userId) {
                    firstName.text = itemView.context.getString(R.string.me)
                    secondName.text = match.playerB?.firstName
                } else {
                    firstName.text = match.playerA?.firstName
                    secondName.text = itemView.context.getString(R.string.me)
                }

                firstName.setTextColor(firstNameColors)
                secondName.setTextColor(secondNameColors)
                // If winnerId equals playerA's userId, the first name view is darkened. Any other
                // winnerId, null included, darkens the second name view.
                val winnerName = if (match.winnerId == match.playerA?.userId) firstName else secondName
                winnerName.setTextColor(ContextCompat.getColor(context!!, R.color.dark_black))

                matchRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                matchRecycler.adapter = GameAdapter(games, false)
            }
        }
    }

    /**
     * Received game result. It binds like GameViewHolderSender, but takes its body text only from
     * setName and also shows the sender's photo.
     */
    inner class GameViewHolderReceiver(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textMessage = itemView.findViewById<TextView>(R.id.textMessageBody)
        private val image = itemView.findViewById<ImageView>(R.id.imageMessageProfile3)
        private val matchRecycler = itemView.findViewById<RecyclerView>(R.id.match_container)
        private val firstName = itemView.findViewById<TextView>(R.id.textView36)
        private val secondName = itemView.findViewById<TextView>(R.id.textView35)
        private val firstNameColors = firstName.textColors
        private val secondNameColors = secondName.textColors

        private val card1 = itemView.findViewById<CardView>(R.id.card1)
        private val card2 = itemView.findViewById<CardView>(R.id.card2)
        private val layout1 = itemView.findViewById<LinearLayout>(R.id.layout1)
        private val layout2 = itemView.findViewById<LinearLayout>(R.id.layout2)
        private val layout3 = itemView.findViewById<LinearLayout>(R.id.layout3)

        fun bind(message: Message) {
            message.text.payload.matchPayload?.let { match ->

                arrayOf(card1, card2, layout1, layout2, layout3, firstName, textMessage, secondName).forEach {
                    it.setOnClickListener {  }
                }

                val date = DateHelper.formatDayOfWeekMonthYearForSharing(Date(match.date * 1000L))
                setName(textMessage, match.clubInfo?.name, date!!)

                val player = conver.partners?.firstOrNull { it.userId.equals(message.senderId) }
                // The sender must be in conver.partners, because player!! throws otherwise.
                setImage(itemView.context, image, player!!.photoUrl, true)
                val games: MutableList<Pair<Int, Int>> = mutableListOf()

                match.score?.let {
                    if (it.isNotEmpty()) {
                        for (i in 0 until it[0].score!!.size) {
                            games.add(Pair(it[0].score!![i], it[1].score!![i]))
                        }
                    }
                }

                if (match.playerA?.userId == TorriNiaApplication.userData.userId) {
                    firstName.text = itemView.context.getString(R.string.me)
                    secondName.text = match.playerB?.firstName
                } else {
                    firstName.text = match.playerA?.firstName
                    secondName.text = itemView.context.getString(R.string.me)
                }

                firstName.setTextColor(firstNameColors)
                secondName.setTextColor(secondNameColors)
                val winnerName = if (match.winnerId == match.playerA?.userId) firstName else secondName
                winnerName.setTextColor(ContextCompat.getColor(context!!, R.color.dark_black))

                matchRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                matchRecycler.adapter = GameAdapter(games, false)
            }
        }
    }

    /**
     * Inserts the message at adapter position 0 and redraws the whole list with
     * notifyDataSetChanged rather than an item-level notify.
     */
    fun addSharedItem(message: Message) {
        conver.lastMessages.add(0, message)
        notifyDataSetChanged()
    }

    /**
     * Removes the message at position 0 and sends no notify call, unlike addSharedItem. It throws
     * IndexOutOfBoundsException when lastMessages is empty.
     */
    fun removeSharedItem() {
        conver.lastMessages.removeAt(0)
    }

    /**
     * Any messageType other than "message", "slot" or "activity" is drawn as a game. isSender
     * compares the sender id with the logged-in user's id from TorriNiaApplication.userData.
     */
    override fun getItemViewType(position: Int): Int {
        // Reads straight from lastMessages, so position must be within the current list size.
        val item = conver.lastMessages[position]
        val type = item.text.messageType
        val isSender = (item.senderId == TorriNiaApplication.userData.userId)

        return when (type) {
            "message" -> if (isSender) MESSAGE_TYPE_SENT else MESSAGE_TYPE_RECEIVED
            "slot" -> if (isSender) SLOT_TYPE_SENT else SLOT_TYPE_RECEIVED
            "activity" -> if (isSender) ACTIVITY_TYPE_SENT else ACTIVITY_TYPE_RECEIVED
            else -> if (isSender) GAME_TYPE_SENT else GAME_TYPE_RECEIVED
        }
    }

    /**
     * Any viewType besides the seven listed falls through to the game receiver layout, which
     * matches the else branch of getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            MESSAGE_TYPE_SENT -> MessageViewHolderSender(inflater.inflate(R.layout.chat_item_send_message, parent, false))
            MESSAGE_TYPE_RECEIVED -> MessageViewHolderReceiver(inflater.inflate(R.layout.chat_item_received_message, parent, false))
            SLOT_TYPE_SENT -> SlotViewHolderSender(inflater.inflate(R.layout.slot_shared_in_chat_sender, parent, false))
            SLOT_TYPE_RECEIVED -> SlotViewHolderReceiver(inflater.inflate(R.layout.slot_shared_in_chat_receiver, parent, false))
            ACTIVITY_TYPE_SENT -> ActivityViewHolderSender(inflater.inflate(R.layout.activity_shared_in_chat_sender, parent, false))
            ACTIVITY_TYPE_RECEIVED -> ActivityViewHolderReceiver(inflater.inflate(R.layout.activity_shared_in_chat_receiver, parent, false))
            GAME_TYPE_SENT -> GameViewHolderSender(inflater.inflate(R.layout.game_shared_in_chat_sender, parent, false))
            else -> GameViewHolderReceiver(inflater.inflate(R.layout.game_shared_in_chat_receiver, parent, false))
        }
    }

    /**
     * Works out the view type again from the same message instead of reading it from the holder.
     * The casts succeed only while lastMessages at this position has not changed kind or sender
     * since the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MESSAGE_TYPE_SENT -> (holder as MessageViewHolderSender).bind(conver.lastMessages[position])
            MESSAGE_TYPE_RECEIVED -> (holder as MessageViewHolderReceiver).bind(conver.lastMessages[position])
            SLOT_TYPE_SENT -> (holder as SlotViewHolderSender).bind(conver.lastMessages[position])
            SLOT_TYPE_RECEIVED -> (holder as SlotViewHolderReceiver).bind(conver.lastMessages[position])
            ACTIVITY_TYPE_SENT -> (holder as ActivityViewHolderSender).bind(conver.lastMessages[position])
            ACTIVITY_TYPE_RECEIVED -> (holder as ActivityViewHolderReceiver).bind(conver.lastMessages[position])
            GAME_TYPE_SENT -> (holder as GameViewHolderSender).bind(conver.lastMessages[position])
            else -> (holder as GameViewHolderReceiver).bind(conver.lastMessages[position])
        }
    }

    /**
     * The row count is the live size of lastMessages, so edits through addSharedItem or
     * removeSharedItem change it at once.
     */
    override fun getItemCount() = conver.lastMessages.size

    /**
     * A null or empty club name uses game_text_without_club with just the date. Otherwise
     * game_text_with_club gets both the name and the date.
     */
    private fun setName(text: TextView, name: String?, date: String) {
        if (name != null && name.isNotEmpty())
            text.text = text.context.getString(R.string.game_text_with_club, name, date)
        else
            text.text = text.context.getString(R.string.game_text_without_club, date)
    }
}
