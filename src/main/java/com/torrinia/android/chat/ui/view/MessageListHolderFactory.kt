/*
 * Builds the RecyclerView view holders for a chat message list and binds each kind of chat item to
 * its views. create maps a view type to one holder class. The view type is a layout resource id,
 * and create passes each holder only the callbacks that kind of item uses. Every holder implements
 * MessageListAdapter.MessageBinder, so the adapter later calls bind with a fallback avatar
 * drawable, the ChatMessage and an OnMessageActionListener. Holders look up their child views
 * once, in the constructor. Because RecyclerView reuses holders, bind resets colors, click
 * listeners and nested adapters instead of relying on what the previous item left. Slot and
 * activity cards respond to taps only while their start time is still ahead of the current clock.
 */
package com.torrinia.android.chat.ui.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidapp.torrinia.com.torrinia.utils.Tools

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.chat.persistence.ChatMessage
import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.game_entry.adapter.GameAdapter
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.search.SurfaceEnum
import com.torrinia.android.sharing.PlayersImageSharedActivityAdapter
import com.torrinia.android.util.getMessageDate
import com.torrinia.torrinia.R

import java.util.Calendar
import java.util.Date
import java.util.LinkedList

/**
 * Stateless singleton. The holder classes are nested here so that create can choose among them and
 * they can share the private helpers setName and deleteMessageDialog at the bottom.
 */
object MessageListHolderFactory {

    /**
     * viewType is compared against layout resource ids, so view must be inflated from that same
     * layout. Each holder resolves its child ids in its constructor into non-null Kotlin fields,
     * so a missing id fails when the holder is built. action goes only to the received game card
     * and deleteMessageAction only to the sent text message. goToSlot, goToActivity and goToChamp
     * go to the matching sender and receiver cards.
     */
    fun create(
        view: View,
        viewType: Int,
        partners: List<Player>,
        action: (Match, Boolean, (Boolean) -> Unit) -> Unit,
        deleteMessageAction: (String) -> Unit,
        goToActivity: (activity: ActivityGC) -> Unit,
        goToSlot: (slot: SlotPayload) -> Unit,
        goToChamp: (champ: Championship?) -> Unit,
    ): RecyclerView.ViewHolder {
        // Any view type not listed falls back to SenderViewHolder, which then needs the ids of the
        // sent-message layout in whatever view it is given.
        return when (viewType) {
            R.layout.chat_item_load_more_progress_bar -> ProgressBarViewHolder(
                view
            )
            // Sent plain text. This is the only holder given deleteMessageAction, which its
            // long-press dialog uses.
            R.layout.chat_item_send_message -> SenderViewHolder(
                view,
                partners,
                deleteMessageAction
            )
            // Received plain text takes no lambdas. Its touches are reported through the
            // OnMessageActionListener passed to bind.
            R.layout.chat_item_received_message -> ReceiverViewHolder(
                view,
                partners
            )
            R.layout.slot_shared_in_chat_sender -> SlotViewHolderSender(
                view,
                partners,
                goToSlot
            )
            R.layout.slot_shared_in_chat_receiver -> SlotViewHolderReceiver(
                view,
                partners,
                goToSlot
            )
            // The sent game card gets no callback, so it shows a result but offers no approve or
            // dispute.
            R.layout.game_shared_in_chat_sender -> GameViewHolderSender(
                view,
                partners
            )
            // Only the received game card gets action, which its approve and dispute buttons
            // invoke.
            R.layout.game_shared_in_chat_receiver -> GameViewHolderReceiver(
                view,
                partners,
                action
            )
            R.layout.activity_shared_in_chat_sender -> ActivityViewHolderSender(
                view,
                partners,
                goToActivity
            )
            R.layout.activity_shared_in_chat_receiver -> ActivityViewHolderReceiver(
                view,
                partners,
                goToActivity
            )
            // Both championship cards get goToChamp, which accepts null when the payload carries
            // no championship.
            R.layout.champ_invitation_in_chat_sender -> ChampInvitationHolderSender(
                view,
                partners,
                goToChamp
            )
            R.layout.champ_invitation_in_chat_receiver -> ChampInvitationHolderReceiver(
                view,
                partners,
                goToChamp
            )
            else -> SenderViewHolder(view, partners, deleteMessageAction)
        }
    }

    /**
     * Binds a received text message. It sets the bubble style from the bot flag, the text, the
     * time, the sender avatar and name, and the bottom spacing. It also fills a row of avatars for
     * partners who have read the last message. partners is the list used to turn reader ids and
     * sender ids into photos.
     */
    class ReceiverViewHolder(
        itemView: View,
        private val partners: List<Player>
        ) : RecyclerView.ViewHolder(itemView),
        MessageListAdapter.MessageBinder {
        private val messageText: TextView = itemView.findViewById(R.id.textMessageBody)
        private val messageAvatar: ImageView = itemView.findViewById(R.id.imageMessageProfile)
        /**
         * The time label id is taken from com.zendesk.sdk.R rather than the app's R, so the layout
         * must contain a view with that id.
         */
        private val time: TextView = itemView.findViewById(com.zendesk.sdk.R.id.time)
        private val listUsersReading: RecyclerView = itemView.findViewById(R.id.list_user_read)
        private val name: TextView = itemView.findViewById(R.id.name)

        /**
         * The reader-avatar adapter is created once per holder and kept. bind only clears and
         * refills it and casts it back to UserReadAdapter each time, so the cast relies on this
         * assignment.
         */
        init {
            listUsersReading.adapter = UserReadAdapter()
        }

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            chatMessage: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            // Both branches set a background, so a recycled holder never keeps a bot bubble from
            // an earlier item. When message itself is null, no background is set here.
            chatMessage.message?.let {
                if (it.bot) {
                    messageText.setBackgroundResource(R.drawable.chat_bubble_bot_receive)
                } else {
                    messageText.setBackgroundResource(R.drawable.chat_bubble_receive)
                }
            }

            // If any level of the message, text, payload or messagePayload chain is null, the
            // result is null and the bubble text is cleared.
            messageText.text = chatMessage.message?.text?.payload?.messagePayload?.message

            // updatedAt is formatted by getMessageDate with the label's context. Without updatedAt
            // the label text is set to null.
            time.text = chatMessage.message?.updatedAt?.let { time.context.getMessageDate(it) }

            // Returning false leaves the touch unconsumed, so the view's own handling still runs.
            // onMessageClick sees every touch event (down, move, up), not only taps.
            messageText.setOnTouchListener { view, event ->
                messageActionListener.onMessageClick(chatMessage,event)
                false
            }

            // GONE collapses the time label completely, while the avatar below uses INVISIBLE,
            // which hides it but keeps its layout space.
            time.visibility =
                if (chatMessage.showTime) View.VISIBLE else View.GONE

            messageAvatar.visibility =
                if (chatMessage.showAvatar) View.VISIBLE else View.INVISIBLE

            // Only an explicit bot == false loads the sender avatar. A bot message, or a null
            // message (null == false is false), takes the robot branch.
            if (chatMessage.message?.bot == false) {
                itemView.context.let { context ->
                    val requestOptions = RequestOptions()
                    // The literal token _DIMENSION_ in senderAvatar is replaced with thumb6 before
                    // loading. Glide uses defaultPartnerDrawable if the load fails, center-crops
                    // the image, crops it to a circle and skips the animation.
                    Glide.with(context)
                        .load(chatMessage.senderAvatar?.replace("_DIMENSION_", "thumb6"))
                        .apply(requestOptions.error(defaultPartnerDrawable))
                        .apply(RequestOptions.centerCropTransform())
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .apply(requestOptions.dontAnimate())
                        .into(messageAvatar)
                }
            } else {
                // Bot messages show the robot drawable instead of a network image.
                setImage(itemView.context, messageAvatar, itemView.context.getDrawable(R.drawable.robot))
            }

            // The name is shown only when the message asks for it. Otherwise it collapses, so a
            // recycled holder does not keep the previous sender's name visible.
            if (chatMessage.showSenderName) {
                name.visibility = View.VISIBLE
                name.text = chatMessage.senderName
            } else {
                name.visibility = View.GONE
            }

            // Items in a RecyclerView carry RecyclerView.LayoutParams, which makes the cast valid.
            // The bottom margin is written on every bind: Tools.convertDpToPx(context, 8) when
            // extra space is wanted, otherwise the value for 0. The 0 branch undoes the margin a
            // previous item may have set.
            itemView.layoutParams.let {
                val r = it as RecyclerView.LayoutParams
                r.bottomMargin = if (chatMessage.showExtraSpace) {
                    Tools.convertDpToPx(
                        itemView.context,
                        8
                    )
                } else {
                    Tools.convertDpToPx(
                        itemView.context,
                        0
                    )
                }
            }

            (listUsersReading.adapter as UserReadAdapter).resetUserList()
            // The reader row is cleared and hidden first, so a recycled holder never shows readers
            // from its previous message. It is filled and shown again only under the condition
            // below.
            listUsersReading.visibility = View.GONE
            // partners who have read the last message
            if (chatMessage.message?.isLastMessage == true && !chatMessage.showTime) {
                // This branch runs only when the message is marked as last and its time label is
                // hidden. A new horizontal LinearLayoutManager is attached each time the branch
                // runs.
                listUsersReading.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // Each id in readBy is matched against partners, and ids with no partner are
                // dropped. The current user and the message's sender are skipped too. Example:
                // readBy = [current user, sender, p1, x], with p1 in partners and x not, inserts
                // only (p1.userId, p1.photoUrl).
                chatMessage.message?.readBy?.forEach { s ->
                    partners.find { it.userId == s }?.let {
                        if (it.userId != TorriNiaApplication.userData.userId && it.userId != chatMessage.message?.senderId){
                            (listUsersReading.adapter as UserReadAdapter).insertUserList(Pair(it.userId,it.photoUrl))
                        }
                    }
                }
                // The row is made visible even when no reader passed the filters, in which case
                // its adapter holds no entries.
                listUsersReading.visibility = View.VISIBLE
            }



        }
    }

    /**
     * Binds a message sent by the current user. It sets the bubble style and text color from the
     * bot flag, the text, the time and the bottom spacing, plus a resend control when sending
     * failed and the reader row. A long press opens the delete dialog. Unlike ReceiverViewHolder,
     * it shows no avatar or sender name.
     */
    class SenderViewHolder(
        itemView: View,
        private val partners: List<Player>,
        private val deleteMessageAction: (String) -> Unit
        ) : RecyclerView.ViewHolder(itemView),
        MessageListAdapter.MessageBinder {
        private val messageText: TextView = itemView.findViewById(R.id.textMessageBody)
        private val sendSuccessBtn: ImageButton = itemView.findViewById(R.id.send_success_btn)
        private val sendStatusTxt: TextView = itemView.findViewById(R.id.message_status_text)
        private val time: TextView = itemView.findViewById(com.zendesk.sdk.R.id.time)
        private val listUsersReading: RecyclerView = itemView.findViewById(R.id.list_user_read)

        init {
            listUsersReading.adapter = UserReadAdapter()
        }

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            chatMessage: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            chatMessage.message?.let {
                if (it.bot) {
                    messageText.setBackgroundResource(R.drawable.chat_bubble_bot_send)
                    // The text color is set in both branches because the same holder is reused for
                    // bot and non-bot messages. Setting it in only one branch would leak the other
                    // color into later items.
                    messageText.setTextColor(Color.parseColor("#333333"))
                } else {
                    messageText.setBackgroundResource(R.drawable.chat_bubble_send)
                    messageText.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            messageText.text = chatMessage.message?.text?.payload?.messagePayload?.message

            // This uses the same getMessageDate formatting as the received bubble, and the label
            // is cleared when updatedAt is null.
            time.text = chatMessage.message?.updatedAt?.let { time.context.getMessageDate(it) }

            // Not consuming the touch lets the long-click listener set below still fire after
            // onMessageClick has seen the events.
            messageText.setOnTouchListener { _, event ->
                messageActionListener.onMessageClick(chatMessage,event)
                false
            }

            time.visibility =
                if (chatMessage.showTime) View.VISIBLE else View.GONE

            itemView.layoutParams.let {
                val r = it as RecyclerView.LayoutParams
                // This is the same bottom-margin rule as ReceiverViewHolder, reset on every bind.
                r.bottomMargin = if (chatMessage.showExtraSpace) {
                    Tools.convertDpToPx(
                        itemView.context,
                        8
                    )
                } else {
                    Tools.convertDpToPx(
                        itemView.context,
                        0
                    )
                }
            }

            // When sendSuccess is false, the retry button and status text appear and pressing the
            // button calls onResendClick. That call takes no argument, so it carries no message
            // from this holder.
            if (!chatMessage.sendSuccess) {
                sendSuccessBtn.visibility = View.VISIBLE
                sendStatusTxt.visibility = View.VISIBLE

                sendSuccessBtn.setOnClickListener {
                    messageActionListener.onResendClick()
                }
            } else {
                // Both controls are hidden on success. A GONE view receives no clicks, so the old
                // listener cannot fire.
                sendSuccessBtn.visibility = View.GONE
                sendStatusTxt.visibility = View.GONE
            }

            (listUsersReading.adapter as UserReadAdapter).resetUserList()
            // The reader row works as in ReceiverViewHolder: it is cleared and hidden, then filled
            // only for the last message when its time is hidden. Readers who are the current user
            // or the sender are left out.
            listUsersReading.visibility = View.GONE
            // partners who have read the last message
            if (chatMessage.message?.isLastMessage == true && !chatMessage.showTime) {
                listUsersReading.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                chatMessage.message?.readBy?.forEach { s ->
                    partners.find { it.userId == s }?.let {
                        if (it.userId != TorriNiaApplication.userData.userId && it.userId != chatMessage.message?.senderId){
                            (listUsersReading.adapter as UserReadAdapter).insertUserList(Pair(it.userId,it.photoUrl))
                        }
                    }
                }
                listUsersReading.visibility = View.VISIBLE
            }

            // The long press is consumed by returning true. The dialog is built from the view's
            // context, which deleteMessageDialog casts to AppCompatActivity.
            itemView.setOnLongClickListener {
                deleteMessageDialog(it.context, chatMessage, deleteMessageAction)
                true
            }
        }
    }

    /**
     * This row is shown while more messages load. bind ignores the message and the listener and
     * only makes the progress bar visible.
     */
    class ProgressBarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        MessageListAdapter.MessageBinder {
        private val loadMoreProgress: ProgressBar = itemView.findViewById(R.id.load_more_progress_bar)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            loadMoreProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Binds a court slot shared by someone else. It shows a caption with sport, club, date and
     * times, the court name, a sport / surface label, a surface icon and the sender's photo taken
     * from partners. The card parts call goToSlot only while the slot's start lies in the future.
     */
    class SlotViewHolderReceiver(
        itemView: View,
        private val partners: List<Player>,
        private val goToSlot: (slot: SlotPayload) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val text: TextView = itemView.findViewById(R.id.textMessageBody)
        private val courtName: TextView = itemView.findViewById(R.id.textView27)
        private val surface: TextView = itemView.findViewById(R.id.textView29)
        private val surfaceImage: ImageView = itemView.findViewById(R.id.imageView30)
        private val profile: ImageView = itemView.findViewById(R.id.imageMessageProfile2)

        private val card1: CardView = itemView.findViewById(R.id.card1)
        private val card2: CardView = itemView.findViewById(R.id.card2)
        private val layout1: LinearLayout = itemView.findViewById(R.id.layout1)
        private val layout2: LinearLayout = itemView.findViewById(R.id.layout2)
        private val layout3: LinearLayout = itemView.findViewById(R.id.layout3)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            // All binding sits inside this let. For a message without a slotPayload, the views and
            // listeners are not touched.
            data.message?.text?.payload?.slotPayload?.let { slotPayload ->
                val now = Calendar.getInstance().time
                // startDateTime is in seconds and Date takes milliseconds, hence the factor of
                // 1000. For example, 1,700,000,000 becomes 1,700,000,000,000 ms.
                val slotDate = Date(slotPayload.startDateTime.toLong() * 1000)
                // A slot that has not started makes all nine card views call goToSlot. Once it has
                // started, each view gets an empty listener instead. This replaces any goToSlot
                // listener left by a previous bind, so taps do nothing.
                if (now.before(slotDate)){
                    arrayOf(card1,card2,layout1,layout2,layout3,text,courtName,surface,surfaceImage).forEach {
                            textView ->
                        textView.setOnClickListener {
                            goToSlot(slotPayload)
                        }
                    }
                }else{
                    arrayOf(card1,card2,layout1,layout2,layout3,text,courtName,surface,surfaceImage).forEach {
                            textView ->
                        textView.setOnClickListener {}
                    }
                }

                // The start and end seconds become Dates, which feed the date line, the start hour
                // and the time range.
                val startDate = Date(slotPayload.startDateTime * 1000L)
                val endDate = Date(slotPayload.endDateTime * 1000L)
                val date = DateHelper.formatDayOfWeekMonthYearForSharing(startDate)
                // The hour and minute come from Date's local-time getters. A minute value of 0 is
                // written as 00, so a start at 18 hours and 0 minutes reads 18:00, and one at 30
                // minutes reads 18:30.
                val hours = startDate.hours.toString() + ":" + if (startDate.minutes.toString() == "0") "00" else startDate.minutes.toString()
                val reservationTime = DateHelper.getLocalizedStringFromDate(startDate,endDate).toString()
                // slot_text receives five arguments in this order: the sport with its first letter
                // capitalized (empty when sport is null), the club name, the formatted date, the
                // start hour, and the localized time range.
                text.text =
                    itemView.context.getString(
                        R.string.slot_text,
                        slotPayload.court.sport?.capitalize() ?: "",
                        slotPayload.club.clubInfo.name,
                        date,
                        hours, reservationTime)
                courtName.text = slotPayload.court.name
                // The label needs both sport and surface type and is blank if either is null.
                // Otherwise, for sport tennis and surface clay, it reads Tennis / Clay.
                surface.text =
                    if (slotPayload.court.sport == null || slotPayload.court.surfaceType == null) "" else "${slotPayload.court.sport?.capitalize()} / ${slotPayload.court.surfaceType.capitalize()}"
                // The icon is set only when SurfaceEnum recognizes the type and that surface has a
                // drawable. Otherwise surfaceImage is not updated.
                slotPayload.court.surfaceType?.let { surfaceService ->
                    SurfaceEnum.getSurfaceByType(surfaceService)?.imageDrawable?.let { it1 ->
                        setImage(itemView.context, surfaceImage, it1, false)
                    }
                }
                // The sender's photo is found in partners by senderId. With no matching partner or
                // no photoUrl, the profile image is not updated.
                partners.find { partner -> partner.userId == data.message?.senderId }?.let { user ->
                    user.photoUrl?.let { photoUrl -> setImage(itemView.context, profile, photoUrl, true)
                    }
                }
            }
        }
    }

    /**
     * This is the same slot card as SlotViewHolderReceiver, for slots the current user shared, and
     * it shows no sender photo.
     */
    class SlotViewHolderSender(
        itemView: View,
        private val partners: List<Player>,
        private val goToSlot: (slot: SlotPayload) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val text: TextView = itemView.findViewById(R.id.textMessageBody)
        private val courtName: TextView = itemView.findViewById(R.id.textView27)
        private val surface: TextView = itemView.findViewById(R.id.textView29)
        private val surfaceImage: ImageView = itemView.findViewById(R.id.imageView30)

        private val card1: CardView = itemView.findViewById(R.id.card1)
        private val card2: CardView = itemView.findViewById(R.id.card2)
        private val layout1: LinearLayout = itemView.findViewById(R.id.layout1)
        private val layout2: LinearLayout = itemView.findViewById(R.id.layout2)
        private val layout3: LinearLayout = itemView.findViewById(R.id.layout3)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            data.message?.text?.payload?.slotPayload?.let { slotPayload ->
                val now = Calendar.getInstance().time
                // Seconds times 1000L gives the start in milliseconds. Future slots wire goToSlot
                // on all nine views, and past ones get empty listeners that clear any earlier one.
                val slotDate = Date(slotPayload.startDateTime * 1000L)
                if (now.before(slotDate)){
                    arrayOf(card1,card2,layout1,layout2,layout3,text,courtName,surface,surfaceImage).forEach {
                            textView ->
                        textView.setOnClickListener {
                            goToSlot(slotPayload)
                        }
                    }
                }else{
                    arrayOf(card1,card2,layout1,layout2,layout3,text,courtName,surface,surfaceImage).forEach {
                            textView ->
                        textView.setOnClickListener {}
                    }
                }
                val startDate = Date(slotPayload.startDateTime * 1000L)
                val endDate = Date(slotPayload.endDateTime * 1000L)
                val date = DateHelper.formatDayOfWeekMonthYearForSharing(startDate)
                val hours = startDate.hours.toString() + ":" + if (startDate.minutes.toString() == "0") "00" else startDate.minutes.toString()
                val reservationTime = DateHelper.getLocalizedStringFromDate(startDate,endDate).toString()
                // The caption arguments come in the same order as on the receiver card: sport,
                // club, date, start hour and time range.
                text.text =
                    itemView.context.getString(
                        R.string.slot_text,
                        slotPayload.court.sport.capitalize(),
                        slotPayload.club.clubInfo.name,
                        date,
                        hours, reservationTime)
                courtName.text = slotPayload.court.name
                surface.text =
                    "${slotPayload.court.sport.capitalize()} / ${slotPayload.court.surfaceType.capitalize()}"
                slotPayload.court.surfaceType.let { surfaceService ->
                    SurfaceEnum.getSurfaceByType(surfaceService)?.imageDrawable?.let { it1 ->
                        setImage(itemView.context, surfaceImage, it1, false)
                    }
                }
            }
        }
    }

    /**
     * Binds a match result the current user shared. It shows a caption with club and date, the two
     * player names with the current user as R.string.me, the winner's name in dark_black, and a
     * horizontal row of per-set scores. The card has no click action.
     */
    class GameViewHolderSender(
        itemView: View,
        private val partners: List<Player>
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val text: TextView = itemView.findViewById(R.id.textMessageBody)
        private val firstName: TextView = itemView.findViewById(R.id.textView36)
        private val secondName: TextView = itemView.findViewById(R.id.textView35)
        /**
         * The name views' original text colors are captured at construction. Each bind restores
         * them before highlighting the winner, so a recycled holder does not keep the previous
         * winner's color.
         */
        private val firstNameColors = firstName.textColors
        private val secondNameColors = secondName.textColors
        private val matchRecycler: RecyclerView = itemView.findViewById(R.id.match_container)
        private val card1: CardView = itemView.findViewById(R.id.card1)
        private val card2: CardView = itemView.findViewById(R.id.card2)
        private val layout1: LinearLayout = itemView.findViewById(R.id.layout1)
        private val layout2: LinearLayout = itemView.findViewById(R.id.layout2)
        private val layout3: LinearLayout = itemView.findViewById(R.id.layout3)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            // Nothing is bound unless both the payload and its matchPayload are non-null.
            data.message?.text?.payload?.run {
                this.matchPayload?.let {
                    // Empty listeners clear whatever an earlier bind attached, so tapping the card
                    // opens nothing.
                    arrayOf(card1,card2,layout1,layout2,layout3,text,firstName,secondName).forEach {
                            textView ->
                        textView.setOnClickListener {
                        }
                    }

                    // The match date is in epoch seconds and is converted to milliseconds for
                    // Date.
                    val publishedDate: Date = Date(it.date * 1000L)
                    val finalDate: String = DateHelper.formatDayOfWeekMonthYearForSharing(publishedDate)

                    // setName picks the caption with the club when a club name is present and the
                    // one without it when the name is null or empty.
                    setName(text,it.clubInfo?.name, finalDate)

                    // firstName always stands for playerA and secondName for playerB. If the
                    // current user is playerA, the first slot shows the me label and the second
                    // shows playerB's first name. In every other case, playerA's first name comes
                    // first and the me label second.
                    if (it.playerA?.userId == TorriNiaApplication.userData?.userId) {
                        firstName.text = itemView.context.getString(R.string.me)
                        secondName.text = it.playerB?.firstName
                    } else {
                        firstName.text = it.playerA?.firstName
                        secondName.text = itemView.context.getString(R.string.me)
                    }

                    // The two score lists are paired by set index. Entry 0 gives the left value
                    // and entry 1 the right. Example: score[0].score = [6, 4, 7] and
                    // score[1].score = [3, 6, 5] give (6,3), (4,6), (7,5). The loop length follows
                    // score[0], so score needs two entries and score[1] needs at least as many
                    // values.
                    val gameFinalSet: MutableList<Pair<Int,Int>> = mutableListOf()
                    it.score?.let { score ->
                        if (!score.isNullOrEmpty()) {
                            for (item in 0 until  it.score?.get(0)?.score?.size!!) {
                                gameFinalSet.add(Pair(it.score!![0].score[item], it.score!![1].score[item]))
                            }
                        }
                    }

                    // Colors are restored first, then at most one name is darkened: playerA's if
                    // winnerId matches playerA, otherwise playerB's if it matches. A winnerId that
                    // matches neither leaves both names in their original colors.
                    firstName.setTextColor(firstNameColors)
                    secondName.setTextColor(secondNameColors)
                    if (it.winnerId == it.playerA?.userId){
                        firstName.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_black))
                    }else if (it.winnerId == it.playerB?.userId){
                        secondName.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_black))
                    }

                    // A new layout manager and a new GameAdapter are set on every bind, so no set
                    // list from the previous match carries over.
                    matchRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL,false)
                    matchRecycler.adapter = GameAdapter(gameFinalSet)
                }
            }
        }
    }

    /**
     * This is the same match card as GameViewHolderSender, plus approve and dispute buttons that
     * show while the match is unconfirmed. Both buttons call action with the match, then true for
     * approve or false for dispute, and a callback that receives the confirmation result.
     */
    class GameViewHolderReceiver(
        itemView: View,
        private val partners: List<Player>,
        private val action: (Match, Boolean, (Boolean) -> Unit) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val text: TextView = itemView.findViewById(R.id.textMessageBody)
        private val firstName: TextView = itemView.findViewById(R.id.textView36)
        private val secondName: TextView = itemView.findViewById(R.id.textView35)
        /**
         * The name colors are captured once so each bind can restore them before marking the
         * winner.
         */
        private val firstNameColors = firstName.textColors
        private val secondNameColors = secondName.textColors
        private val approve: CardView = itemView.findViewById(R.id.approve_button)
        private val dispute: CardView = itemView.findViewById(R.id.dispute_button)
        private val matchRecycler: RecyclerView = itemView.findViewById(R.id.match_container)
        private val card1: CardView = itemView.findViewById(R.id.card1)
        private val card2: CardView = itemView.findViewById(R.id.card2)
        private val layout1: LinearLayout = itemView.findViewById(R.id.layout1)
        private val layout2: LinearLayout = itemView.findViewById(R.id.layout2)
        private val layout3: LinearLayout = itemView.findViewById(R.id.layout3)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            data.message?.text?.payload?.run {
                this.matchPayload?.let { match ->
                    arrayOf(card1,card2,layout1,layout2,layout3,text,firstName,secondName).forEach {
                            textView ->
                        textView.setOnClickListener {
                        }
                    }

                    val publishedDate: Date = Date(match.date * 1000L)
                    val finalDate: String = DateHelper.formatDayOfWeekMonthYearForSharing(publishedDate)

                    // The caption is chosen by setName from the club name and the formatted match
                    // date.
                    setName(text,match.clubInfo?.name, finalDate)

                    if (match.playerA?.userId == TorriNiaApplication.userData?.userId) {
                        firstName.text = itemView.context.getString(R.string.me)
                        secondName.text = match.playerB?.firstName
                    } else {
                        firstName.text = match.playerA?.firstName
                        secondName.text = itemView.context.getString(R.string.me)
                    }

                    val gameFinalSet: MutableList<Pair<Int,Int>> = mutableListOf()
                    match.score?.let { score ->
                        if (!score.isNullOrEmpty()) {
                            // Sets are paired by index just as on the sender card. The loop length
                            // comes from score[0], and score[1] supplies the right-hand values.
                            for (item in 0 until  match.score?.get(0)?.score?.size!!) {
                                gameFinalSet.add(Pair(match.score!![0].score[item], match.score!![1].score[item]))
                            }
                        }
                    }

                    firstName.setTextColor(firstNameColors)
                    secondName.setTextColor(secondNameColors)
                    if (match.winnerId == match.playerA?.userId){
                        firstName.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_black))
                    }else if (match.winnerId == match.playerB?.userId){
                        secondName.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_black))
                    }

                    matchRecycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL,false)
                    matchRecycler.adapter = GameAdapter(gameFinalSet)

                    // The button state is applied from match.confirmed on every bind, so a
                    // recycled holder does not keep the previous match's buttons.
                    gameButtonsVisibility(match.confirmed)

                    // The approve callback stores the returned flag in the match object and shows
                    // or hides the buttons from it. A later bind of the same object then starts
                    // from that stored value.
                    approve.setOnClickListener {
                        action(match, true) { isConfirmed ->
                            match.confirmed = isConfirmed
                            gameButtonsVisibility(isConfirmed)
                        }

                    }

                    // The dispute callback ignores its result, so after a dispute the buttons stay
                    // as they were.
                    dispute.setOnClickListener {
                        action(match, false) { isConfirmed ->

                        }
                    }
                }
            }
        }

        /**
         * Both buttons are shown for an unconfirmed match and both are hidden once it is
         * confirmed.
         */
        private fun gameButtonsVisibility(isConfirmed: Boolean){
            if (isConfirmed){
                approve.visibility = View.GONE
                dispute.visibility = View.GONE
            }else{
                approve.visibility = View.VISIBLE
                dispute.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds an activity the current user shared. It shows a caption with sport, club and date, the
     * activity name, a match type / sport / activity type label, and a horizontal row of player
     * images sized by match type. The card parts call goToActivity only while the activity's start
     * is still ahead of the current time.
     */
    class ActivityViewHolderSender(
        itemView: View,
        private val partners: List<Player>,
        private val goToActivity: (activity: ActivityGC) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val text: TextView = itemView.findViewById(R.id.textMessageBody)
        private val actName: TextView = itemView.findViewById(R.id.textView34)
        private val filters: TextView = itemView.findViewById(R.id.textView33)
        private val recycler: RecyclerView = itemView.findViewById(R.id.player_container)

        private val card1: CardView = itemView.findViewById(R.id.card1)
        private val card2: CardView = itemView.findViewById(R.id.card2)
        private val layout1: LinearLayout = itemView.findViewById(R.id.layout1)
        private val layout2: LinearLayout = itemView.findViewById(R.id.layout2)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            data.message?.text?.payload?.run {
                this.activityPayload?.let { activityPayload->
                    val actDate = Calendar.getInstance().time
                    // startDateTime is an ISO 8601 string parsed by DateHelper.fromISO8601UTC. It
                    // is parsed again further down for the caption date.
                    val actDateInt = DateHelper.fromISO8601UTC(activityPayload.startDateTime)
                    // Before the start, seven views call goToActivity. Afterwards each gets an
                    // empty listener, which also replaces a listener left by an earlier item.
                    if (actDate.before(actDateInt)){
                        arrayOf(card1,card2,layout1,layout2,text,actName,filters).forEach {
                                textView ->
                            textView.setOnClickListener {
                                goToActivity(activityPayload)
                            }
                        }
                    }else{
                        arrayOf(card1,card2,layout1,layout2,text,actName,filters).forEach {
                                textView ->
                            textView.setOnClickListener {}
                        }
                    }

                    val date: Date = DateHelper.fromISO8601UTC(activityPayload.startDateTime)
                    val finalDate: String = DateHelper.formatDayOfWeekMonthYearForSharing(date)

                    // activity_text takes the capitalized sport, the club name from the nested
                    // club info (which may be null), and the formatted start date.
                    text.text = itemView.context.getString(R.string.activity_text,activityPayload.sport.capitalize(),activityPayload.club?.clubInfo?.name,finalDate)
                    actName.text = activityPayload.name
                    // Each part of the label is capitalized, so matchType double and sport tennis
                    // start it with Double / Tennis.
                    filters.text =
                        "${activityPayload.matchType.capitalize()} / ${activityPayload.sport.capitalize()} / ${activityPayload.activityType.capitalize()}"
                    // This is the number of player slots in the row: 2 for single, 4 for double
                    // and 10 for any other string. The match is exact, so Single also gives 10.
                    val numberOfPlayers = when(activityPayload.matchType){
                        "single" -> 2
                        "double" -> 4
                        else -> 10
                    }

                    recycler.layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
                    // A new adapter is made on each bind. The owner is inserted first when
                    // present, then each attendee in list order.
                    val adapter = PlayersImageSharedActivityAdapter(numberOfPlayers)
                    activityPayload.owner?.data?.let { adapter.insertItems(it) }
                    activityPayload.attendees?.forEach {
                        adapter.insertItems(it)
                    }
                    // The +1 counts the owner. A Player whose photoUrl is the marker plus is
                    // appended when attendees plus one differs from the slot count. For double
                    // with 2 attendees, 3 != 4, so it is added. With 3 attendees, 4 == 4, so it is
                    // not. A null attendees list makes the left side null, which never equals the
                    // count, so the marker is added.
                    if (activityPayload.attendees?.size?.plus(1) != numberOfPlayers){
                        adapter.insertItems(Player().apply {
                            this.photoUrl = "plus"
                        })
                    }
                    recycler.adapter = adapter
                }
            }
        }
    }

    /**
     * This is the same activity card as ActivityViewHolderSender, plus the sender's photo looked
     * up in partners.
     */
    class ActivityViewHolderReceiver(
        itemView: View,
        private val partners: List<Player>,
        private val goToActivity: (activity: ActivityGC) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val text: TextView = itemView.findViewById(R.id.textMessageBody)
        private val actName: TextView = itemView.findViewById(R.id.textView34)
        private val filters: TextView = itemView.findViewById(R.id.textView33)
        private val profile: ImageView = itemView.findViewById(R.id.imageMessageProfile2)
        private val recycler: RecyclerView = itemView.findViewById(R.id.player_container)

        private val card1: CardView = itemView.findViewById(R.id.card1)
        private val card2: CardView = itemView.findViewById(R.id.card2)
        private val layout1: LinearLayout = itemView.findViewById(R.id.layout1)
        private val layout2: LinearLayout = itemView.findViewById(R.id.layout2)


        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            data.message?.text?.payload?.run {
                this.activityPayload?.let { activityPayload->
                    val actDate = Calendar.getInstance().time
                    val actDateInt = DateHelper.fromISO8601UTC(activityPayload.startDateTime)
                    // As on the sender card, seven views get goToActivity before the start and
                    // empty listeners afterwards.
                    if (actDate.before(actDateInt)){
                        arrayOf(card1,card2,layout1,layout2,text,actName,filters).forEach {
                                textView ->
                            textView.setOnClickListener {
                                goToActivity(activityPayload)
                            }
                        }
                    }else{
                        arrayOf(card1,card2,layout1,layout2,text,actName,filters).forEach {
                                textView ->
                            textView.setOnClickListener {}
                        }
                    }

                    val date: Date = DateHelper.fromISO8601UTC(activityPayload.startDateTime)
                    val finalDate: String = DateHelper.formatDayOfWeekMonthYearForSharing(date)


                    text.text =
                        itemView.context.getString(R.string.activity_text,activityPayload.sport.capitalize(),activityPayload.club?.clubInfo?.name,finalDate)
                    actName.text = activityPayload.name
                    filters.text =
                        "${activityPayload.matchType.capitalize()} / ${activityPayload.sport.capitalize()} / ${activityPayload.activityType.capitalize()}"

                    // The sender's photo is matched by senderId. With no partner or no photoUrl,
                    // the profile image is not updated.
                    partners.find { partner -> partner.userId == data.message?.senderId }?.let { user ->
                        user.photoUrl?.let { photoUrl -> setImage(itemView.context, profile, photoUrl, true)
                        }
                    }

                    // The slot count is 2 for single, 4 for double and 10 otherwise. Together with
                    // the owner-plus-attendees check below, it decides whether the plus marker is
                    // appended.
                    val numberOfPlayers = when(activityPayload.matchType){
                        "single" -> 2
                        "double" -> 4
                        else -> 10
                    }

                    recycler.layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
                    val adapter = PlayersImageSharedActivityAdapter(numberOfPlayers)
                    activityPayload.owner?.data?.let { adapter.insertItems(it) }
                    activityPayload.attendees?.forEach {
                        adapter.insertItems(it)
                    }
                    // The placeholder rule is the same as on the sender card: attendees plus one
                    // for the owner is compared with the slot count, and a null list always adds
                    // the marker.
                    if (activityPayload.attendees?.size?.plus(1) != numberOfPlayers){
                        adapter.insertItems(Player().apply {
                            this.photoUrl = "plus"
                        })
                    }
                    recycler.adapter = adapter
                }
            }
        }
    }

    /**
     * Binds a championship invitation the current user sent. It shows the message text, the
     * championship name, the player count followed by the players label, and a card that calls
     * goToChamp with the payload's championship, which can be null.
     */
    class ChampInvitationHolderSender(
        itemView: View,
        private val partners: List<Player>,
        private val goToChamp: (championship: Championship?) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        /**
         * The context is taken once at construction. It is used only to load the players string.
         */
        private val mContext = itemView.context
        private val msgText: TextView = itemView.findViewById(R.id.textMessageBody)
        private val title: TextView = itemView.findViewById(R.id.textView36)
        private val nPlayers: TextView = itemView.findViewById(R.id.textView35)
        private val champCard: CardView = itemView.findViewById(R.id.card2)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            msgText.text = data.message?.text?.payload?.messagePayload?.message

            title.text = data.message?.text?.payload?.championshipPayload?.name
            // The count and the label are joined with one space, so players 16 yields 16 followed
            // by the localized players word.
            nPlayers.text = "${data.message?.text?.payload?.championshipPayload?.players} ${mContext.getString(R.string.players)}"

            // The listener is replaced on every bind and reads the championship from the message
            // bound at that time.
            champCard.setOnClickListener {
                goToChamp(data.message?.text?.payload?.championshipPayload)
            }
        }
    }

    /**
     * This is the same invitation card as ChampInvitationHolderSender, plus an avatar for the
     * sender.
     */
    class ChampInvitationHolderReceiver(
        itemView: View,
        private val partners: List<Player>,
        private val goToChamp: (championship: Championship?) -> Unit
    ) : RecyclerView.ViewHolder(itemView), MessageListAdapter.MessageBinder {
        private val mContext = itemView.context
        private val msgText: TextView = itemView.findViewById(R.id.textMessageBody)
        private val title: TextView = itemView.findViewById(R.id.textView36)
        private val nPlayers: TextView = itemView.findViewById(R.id.textView35)
        private val champCard: CardView = itemView.findViewById(R.id.card2)
        private val playerImage: ImageView = itemView.findViewById(R.id.imageMessageProfile4)

        override fun bind(
            defaultPartnerDrawable: RoundedBitmapDrawable,
            data: ChatMessage,
            messageActionListener: OnMessageActionListener
        ) {
            msgText.text = data.message?.text?.payload?.messagePayload?.message

            title.text = data.message?.text?.payload?.championshipPayload?.name
            nPlayers.text = "${data.message?.text?.payload?.championshipPayload?.players} ${mContext.getString(R.string.players)}"

            champCard.setOnClickListener {
                goToChamp(data.message?.text?.payload?.championshipPayload)
            }

            // For a message with bot == false, the sender's photoUrl from partners is loaded with
            // the same _DIMENSION_ substitution, center crop and circle crop as
            // ReceiverViewHolder. defaultPartnerDrawable is the error image. If no partner
            // matches, the load receives a null model. Bot and null messages show the robot
            // drawable.
            if (data.message?.bot == false) {
                itemView.context.let { context ->
                    val requestOptions = RequestOptions()
                    Glide.with(context)
                        .load(partners.find { it.userId == data.message?.senderId  }?.photoUrl?.replace("_DIMENSION_", "thumb6"))
                        .apply(requestOptions.error(defaultPartnerDrawable))
                        .apply(RequestOptions.centerCropTransform())
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .apply(requestOptions.dontAnimate())
                        .into(playerImage)
                }
            } else {
                setImage(itemView.context, playerImage, itemView.context.getDrawable(R.drawable.robot))
            }
        }
    }

    /**
     * Picks game_text_with_club when a club name exists and game_text_without_club when it is null
     * or empty. Both formats receive the already formatted date.
     */
    private fun setName(text: TextView, name: String?, date: String?){
        if (name.isNullOrEmpty()){
            text.text = text.context.getString(R.string.game_text_without_club, date)
        }else{
            text.text = text.context.getString(R.string.game_text_with_club, name, date)
        }
    }

    /**
     * Shows a two-option confirmation for deleting a sent message. Cancel dismisses the dialog.
     * Delete calls deleteMessageAction with the message id and does nothing when that id is null.
     * context must be an AppCompatActivity because the dialog is shown through its
     * supportFragmentManager; any other Context type fails the cast.
     */
    private fun deleteMessageDialog(context: Context, chatMessage: ChatMessage, deleteMessageAction: (String) -> Unit){
        val dialog = MultipleChoiceDialog()
        // Options keep their insertion order, cancel first and delete second.
        val listMessages = LinkedList<MultipleChoiseObject>()
        listMessages.add(MultipleChoiseObject(context.getString(R.string.cancel)) { dialog.dismiss() })
        listMessages.add(
            MultipleChoiseObject(
            context.getString(com.zendesk.sdk.R.string.request_retry_dialog_delete_message)) {
                chatMessage.message?.messageId?.let { messageId ->
                    deleteMessageAction(messageId)
                }
            })
        // The title and the confirmation text come from the app's delete_message strings. The
        // option list built above is passed along with them.
        dialog.setLabels(context.getString(R.string.delete_message_title), context.getString(R.string.delete_message_confirmation),
            listMessages, false, context)
        (context as AppCompatActivity).supportFragmentManager.let { fm ->
            dialog.show(
                fm,
                ""
            )
        }
    }
}
