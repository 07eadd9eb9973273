/*
 * Holds the avatars of users who have read a message, as (key, avatar URL) pairs, and binds each
 * one to a circular image. insertUserList adds a pair only when no listed pair has the same first
 * value. Both mutators refresh the whole list.
 */
package com.torrinia.android.chat.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class UserReadAdapter : RecyclerView.Adapter<UserReadAdapter.ViewHolder>() {

    private var listUsersRead = ArrayList<kotlin.Pair<String, String>>()

    /**
     * Duplicates are matched on first only. A second pair with the same first but a different URL
     * is dropped, and the old URL stays.
     */
    fun insertUserList(par: Pair<String, String>) {
        val content: Pair<String, String>? = listUsersRead.find {
            it.first == par.first
        }
        if (content == null) {
            listUsersRead.add(par)
            // Only an actual insertion triggers a refresh, so a duplicate leaves the list and the
            // UI untouched.
            notifyDataSetChanged()
        }
    }

    fun resetUserList() {
        listUsersRead.clear()
        notifyDataSetChanged()
    }

    /**
     * There is a single row layout, so the view type p1 is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_user_read_chat_message, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return listUsersRead.size
    }

    override fun onBindViewHolder(holder: UserReadAdapter.ViewHolder, position: Int) {
        Glide.with(holder.mContext)
            .load(listUsersRead[position].second.replace("_DIMENSION_", "thumb6"))
            .apply(RequestOptions().placeholder(R.drawable.default_club_thumb3))
            .apply(RequestOptions().error(R.drawable.default_club_thumb3))
            .apply(RequestOptions.centerCropTransform())
            .into(holder.image)
    }

    /**
     * The image view and the view's context are captured once per holder. onBindViewHolder reuses
     * that context for Glide.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val mContext: Context
        val image: CircleImageView = view.findViewById<CircleImageView>(R.id.imageViewRead)

        init {
            mContext = view.context
        }
    }
}
