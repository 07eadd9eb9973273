/*
 * Binds a possibly null list of chat conversations to rows so the user can pick the chat to share
 * into, and passes the tapped conversation to the callback given at construction. Each bind shows
 * up to three circular avatars of active partners other than the signed-in user, a name line, and
 * the online dot. When the conversation has messages, it also shows the first message's text,
 * unread styling and time. Swiping is locked on every row, so the rows act only as tap targets.
 */
package com.torrinia.android.sharing

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.model.Player
import com.torrinia.android.util.getChatDate
import com.torrinia.torrinia.R

class ChooseChatToShareAdapter(private val context: Context, private var conversations: List<Conversation>?,  val actionBack: (Conversation) -> Unit)
    : RecyclerView.Adapter<ChooseChatToShareAdapter.ViewHolder>() {
    /**
     * Decoded once in init and reused as both placeholder and error image for every avatar load,
     * so rows do not decode the resource again.
     */
    private var defaultPartnerDrawable: RoundedBitmapDrawable

    init {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.default_player)
        defaultPartnerDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)

    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.swiper.setLockDrag(true)
        setItem(holder, conversations?.get(i))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.conversations_list_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * A null list yields zero rows, so the get calls in binding and clicks are only reached when
     * the list exists.
     */
    override fun getItemCount(): Int {
        return conversations?.size ?: 0
    }

    private fun setItem(holder: ViewHolder, potentialConversation: Conversation?) {
        val requestOptions = RequestOptions()

        potentialConversation?.let {
        // Only active partners are shown. If partners is null, the avatars, name and online dot
        // are left as the recycled holder had them.
        var potentialPlayersToDisplay: List<Player>? = it.partners?.filter {
            it.active
        }
        potentialPlayersToDisplay?.let {
            it.let {
                // All three avatars are hidden first because a recycled holder may still show
                // avatars from another conversation.
                holder.avatars.forEach {
                    it.visibility = View.GONE
                }
                var playersName = ""
                var indexPlayer = 0
                it.forEach { player ->
                    // the signed-in user is not listed among the partners
                    if (player.userId != TorriNiaApplication.userData.userId) {
                        // Only the first three non-self players get an avatar, but every non-self
                        // player still feeds the name below.
                        if (indexPlayer < 3) {
                            holder.avatars[indexPlayer].visibility = View.VISIBLE
                            // The _DIMENSION_ token in the photo URL is replaced with thumb6
                            // before loading.
                            Glide.with(holder.avatars[indexPlayer].context)
                                    .load(player.photoUrl.replace("_DIMENSION_", "thumb6"))
                                    .apply(requestOptions.error(defaultPartnerDrawable))
                                    .apply(requestOptions.placeholder(defaultPartnerDrawable))
                                    .apply(RequestOptions.centerCropTransform())
                                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                    .apply(requestOptions.dontAnimate())
                                    .into(holder.avatars[indexPlayer])
                            indexPlayer++
                        }
                        // it.size counts every active partner, including the signed-in user. With
                        // more than two, first names are comma-joined, e.g. "Ana, Ben". Otherwise
                        // each match overwrites the name with a full name, so [self, Ana Lee]
                        // gives "Ana Lee".
                        playersName = if (it.size > 2) {
                            "${if (playersName != "") "$playersName, " else ""}${player.firstName}"
                        } else {
                            "${player.firstName} ${player.lastName}"
                        }
                    }
                }
                holder.name.text = playersName
                holder.onlineStatus.setVisibility(if (!potentialConversation.isConversationOnline) View.GONE else View.VISIBLE)
            }
        }
        }


        if (potentialConversation?.lastMessages?.isNotEmpty() == true ) setLastMessages(holder, potentialConversation!!)
    }

    private fun setLastMessages(holder: ViewHolder, conversation: Conversation) {
     // Takes the text from the first entry of lastMessages, following the nested payload down to
     // the message string.
     holder.message.text = conversation.lastMessages?.get(0)?.text?.payload?.messagePayload?.message

        conversation.numberOfUnreadMessages
        // Both branches set the typeface, colour and counter visibility, so a recycled row never
        // keeps the bold unread look. For example, 4 unread messages gives "(4)".
        if (conversation.numberOfUnreadMessages > 0) {
            holder.name.setTypeface(null, Typeface.BOLD);
            holder.message.setTextColor(Color.parseColor("#333333"));
            holder.unreadCount.setVisibility(View.VISIBLE);
            holder.unreadCount.text = "(" + conversation.numberOfUnreadMessages.toString() + ")"
        } else {
            holder.name.setTypeface(null, Typeface.NORMAL)
            holder.message.setTextColor(Color.parseColor("#99a1a3"))
            holder.unreadCount.setVisibility(View.GONE)
        }
        // The time is only set when the first message has updatedAt.
        conversation.lastMessages?.get(0)?.updatedAt?.let {
            holder.messageTime.text = getChatDate(context, it)
        }
    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The fixed three slots match the indexPlayer < 3 limit in setItem.
         */
        val avatars = arrayOf(itemView.findViewById<ImageView>(R.id.avatar1), itemView.findViewById<ImageView>(R.id.avatar2), itemView.findViewById<ImageView>(R.id.avatar3))
        val name: TextView
        val message: TextView
        val messageTime: TextView
        val unreadCount: TextView
        val onlineStatus: View
        private val item: FrameLayout

        val swiper: SwipeRevealLayout

        init {
            name = itemView.findViewById<TextView>(R.id.name)
            message = itemView.findViewById<TextView>(com.zendesk.sdk.R.id.message)
            messageTime = itemView.findViewById<TextView>(R.id.messageTime)
            unreadCount = itemView.findViewById<TextView>(R.id.unreadCount)
            onlineStatus = itemView.findViewById<View>(R.id.onlineStatus)
            item = itemView.findViewById<FrameLayout>(R.id.item)
            swiper = itemView.findViewById<SwipeRevealLayout>(R.id.swiper)
            item.setOnClickListener {
               // The position is read at click time, so the callback gets the conversation the row
               // currently shows.
               conversations?.get(adapterPosition)?.let {
                    actionBack(it)
                }
            }



        }
    }
}
