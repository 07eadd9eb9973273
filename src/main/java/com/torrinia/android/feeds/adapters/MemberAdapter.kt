/*
 * Shows a growing list of members as cards in a RecyclerView, each with a name, a level label
 * taken from the member's rating, and a photo. Members arrive one at a time through insertItems,
 * which appends to memberList and notifies the adapter. onBindViewHolder then reads that list by
 * position to fill a recycled holder. Clicking a card passes the member's data, a Player, to the
 * goToPlayerProfile callback supplied by the caller.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.stream.Result
import com.torrinia.android.model.stream.User
import com.torrinia.torrinia.R

class MemberAdapter(private val result: Result, val goToPlayerProfile: (player: Player) -> Unit) : RecyclerView.Adapter<MemberAdapter.MembersItemViewHolder>() {
    var appBar: MainFeatureFragment.OnAppBarSetListener? = null
    /**
     * Only the adapter can reassign this list, and additions go through insertItems so the
     * RecyclerView is told about each new row.
     */
    var memberList: MutableList<User> = mutableListOf()
        private set

    fun insertItems(membersToAdd: User) {
        memberList.add(membersToAdd)
        // The new item is always the last one, so with three members already shown the notified
        // position is 3.
        notifyItemInserted(memberList.size - 1)
    }

    private fun setMemberInfo(holder: MembersItemViewHolder, position: Int) {

        val user = memberList[position]
        // A user without data returns here without any text being set.
        val data = user.data ?: return
        // Missing name parts become empty strings, so a first name "Sam" alone gives "Sam " and
        // two missing parts give a single space.
        val name = data.firstName.orEmpty() + " " + data.lastName.orEmpty()
        val level = data.rating?.ITNName.orEmpty()
        holder.memberName.text = name
        holder.memberLevel.text = level
    }

    private fun setImage(context: Context, view: ImageView, photoUrl: String) {
        Glide.with(context)
                .load(if (photoUrl.contains("DIMENSION")) PhotoHelper.resolvePhotoUrl(photoUrl, "thumb6") else photoUrl)
                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_member_singleitem, parent, false)
        return MembersItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: MembersItemViewHolder, position: Int) {
        setMemberInfo(holder, position)
        val photoUrl = memberList[position].data?.photoUrl
        if (photoUrl != null) {
            setImage(holder.mContext, holder.memberImage, photoUrl)
        } else {
            Glide.with(holder.mContext).clear(holder.memberImage)
            holder.memberImage.setImageResource(R.drawable.default_player)
        }
    }

    override fun getItemCount(): Int {
        return memberList.size
    }

    inner class MembersItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val item: CardView = itemView.findViewById(R.id.member_item)
        val memberImage: ImageView = itemView.findViewById(R.id.member_image)
        val memberName: TextView = itemView.findViewById(R.id.member_name)
        val memberLevel: TextView = itemView.findViewById(R.id.member_level)

        init {
            item.setOnClickListener {
                // The position is read at click time, so the callback gets the member the holder
                // currently shows; a member without data triggers nothing.
                v -> memberList[adapterPosition].data?.let(goToPlayerProfile)
            }
        }
    }
}
