package com.torrinia.android.chat.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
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
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.model.Player
import com.torrinia.android.util.getChatDate
import com.torrinia.torrinia.R

class ConversationListAdapter(private val context: Context, conversations: List<Conversation>?) : RecyclerView.Adapter<ConversationListAdapter.ViewHolder>() {
    private var onItemClickListener: OnConversationClickListener? = null
    var conversations: MutableList<Conversation>? = conversations?.toMutableList()
    private var defaultPartnerDrawable: RoundedBitmapDrawable

    init {
        val chatRobotBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.default_player)
        defaultPartnerDrawable = RoundedBitmapDrawableFactory
                .create(context.resources, chatRobotBitmap)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentConversation = conversations?.get(position)
        setItem(holder, currentConversation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.conversations_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return conversations?.size ?: 0
    }

    fun removeConversation(conversationId: String) {
        val conversationPosition = conversations?.firstOrNull { it.conversationId.equals(conversationId, false) }?.let { conversations?.indexOf(it) }
        conversationPosition?.let {
            conversations?.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    private fun setItem(holder: ViewHolder, conversation: Conversation?) {
        var conversationName = ""
        if (conversation?.partners != null) {
            holder.avatars.forEach {
                it.visibility = View.GONE
            }

            val partnerList = conversation.partners!!.filter { player ->
                player.active == true
            }

            if (partnerList.size > 1) {
                var partnersAdded = 0

                partnerList.forEach {
                    if (it.userId != TorriNiaApplication.userData.userId) {

                        if (partnersAdded < 3) {
                            setAvatarImage(holder, partnersAdded, it)
                            partnersAdded++
                        }

                        when {
                            conversation.partners!!.size > 2 -> conversationName = (if (conversationName != "") {
                                "$conversationName, "
                            } else {
                                conversationName
                            }) + it.firstName
                            else -> conversationName = it.firstName + " " + it.lastName
                        }
                    }
                }
            } else if (conversation.lastMessages!!.all { it.bot }) {
                holder.avatars[0].visibility = View.VISIBLE
                setAvatarImage(holder, 0)
                conversationName = "TorriNia Robot"
            }

            holder.name.text = conversationName

            if (conversation.isConversationOnline == true) {
                holder.onlineStatus.visibility = View.VISIBLE
            } else {
                holder.onlineStatus.visibility = View.GONE
            }

        }

        if (conversation?.lastMessages != null && !conversation.lastMessages!!.isEmpty()) {
            holder.message.text = conversation.lastMessages?.get(0)?.text?.payload?.messagePayload?.message
            if (conversation.numberOfUnreadMessages > 0) {
                holder.name.setTypeface(null, Typeface.BOLD)
                holder.message.setTextColor(Color.parseColor("#333333"))
                holder.unreadCount.visibility = View.VISIBLE
                holder.unreadCount.text = "(" + conversation.numberOfUnreadMessages.toString() + ")"
            } else {
                holder.name.setTypeface(null, Typeface.NORMAL)
                holder.message.setTextColor(Color.parseColor("#99a1a3"))
                holder.unreadCount.visibility = View.GONE
            }


            conversation.lastMessages?.get(0)?.updatedAt?.let {
                holder.messageTime.text = getChatDate(context, it)
            }
        }
        Log.d("numero", "$conversationName : ${conversation?.numberOfUnreadMessages}")


    }

    private fun setAvatarImage(holder: ViewHolder, i: Int, partner: Player? = null) {
        holder.avatars[i].visibility = View.VISIBLE
        Glide.with(holder.avatars[i].context)
                .load(if (partner?.photoUrl != null) {
                    partner.photoUrl!!.replace("_DIMENSION_", "thumb6")
                } else {
                    holder.itemView.context.getDrawable(R.drawable.robot)
                })
                .apply(RequestOptions().error(defaultPartnerDrawable))
                .apply(RequestOptions().placeholder(defaultPartnerDrawable))
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().dontAnimate())
                .into(holder.avatars[i])
    }

    fun showConversation(conversation: Conversation?, conversationName: String) {
        onItemClickListener?.onShowConversation(if (conversation != null) {
            ChatConversation(conversationName, conversation)
        } else null)
    }

    fun deleteConversation(conversation: Conversation?, conversationName: String) {
        onItemClickListener?.onRemoveConversation(if (conversation != null) {
            ChatConversation(conversationName, conversation)
        } else null)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatars: Array<ImageView>
        val name: TextView
        val message: TextView
        val messageTime: TextView
        val unreadCount: TextView
        val onlineStatus: View
        private val remove: FrameLayout
        private val item: FrameLayout

        init {
            avatars = arrayOf(itemView.findViewById(R.id.avatar1), itemView.findViewById(R.id.avatar2), itemView.findViewById(R.id.avatar3))
            name = itemView.findViewById(R.id.name)
            message = itemView.findViewById(com.zendesk.sdk.R.id.message)
            messageTime = itemView.findViewById(R.id.messageTime)
            unreadCount = itemView.findViewById(R.id.unreadCount)
            item = itemView.findViewById(R.id.item)
            remove = itemView.findViewById(R.id.remove_item)
            onlineStatus = itemView.findViewById(R.id.onlineStatus)

            item.setOnClickListener {
                showConversation(conversations?.get(adapterPosition), name.text.toString())
                conversations?.get(adapterPosition)?.numberOfUnreadMessages = 0
                notifyItemChanged(adapterPosition)
            }

            remove.setOnClickListener {
                deleteConversation(conversations?.get(adapterPosition), name.text.toString())
            }
        }
    }

    public interface OnConversationClickListener {
        fun onShowConversation(chatConversation: ChatConversation?)
        fun onRemoveConversation(chatConversation: ChatConversation?)
    }

    fun setOnConversationClickListener(listener: OnConversationClickListener) {
        this.onItemClickListener = listener
    }
}
