/*
 * Shows a single club post opened from a push notification. The companion factory stores the
 * notification, onCreateView inflates the binding, and onViewCreated shows a spinner, observes
 * singleClubPost on the activity-scoped DashBoardViewModel and asks it to load the post by id.
 * Each emitted response fills in the author, text, images and date from the first result and its
 * first activity, then hides the spinner and reveals the item.
 */
package com.torrinia.android.model.reservation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torrinia.android.api.stream.GetTimeLineFeedsResponse
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.feeds.viewmodel.DashBoardViewModel
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.PushNotificationClub
import com.torrinia.android.model.stream.Actor
import com.torrinia.android.model.stream.ClubData
import com.torrinia.torrinia.databinding.SingleClubPostFragmentBinding
import java.text.SimpleDateFormat

class SingleClubPostFragment : MainFeatureFragment() {

    lateinit var binding: SingleClubPostFragmentBinding
    val viewModel: DashBoardViewModel by activityViewModels()
    lateinit var pnc : PushNotificationClub
    companion object{
        /**
         * pnc is set as a plain field, not through fragment arguments, so a fragment instantiated
         * any other way leaves it uninitialized, and onViewCreated then requests nothing.
         */
        fun oncreate(push:PushNotificationClub): SingleClubPostFragment {
             val singleClubPostFragment = SingleClubPostFragment()
             singleClubPostFragment.pnc = push
            return singleClubPostFragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until singleClubPost emits a value.
        binding.loadingSpinner.show()
        initObserver()
        // No load is requested when pnc was never set or when its postId is null.
        if (::pnc.isInitialized) pnc.postId?.let { viewModel.getSingleFeed(clubPostId = it) }
    }

    private fun initObserver(){
        // The fragment is the lifecycle owner here, so values arrive only while it is started. A
        // null response still reaches setClubPostData, which then sets no fields but still reveals
        // the item.
        viewModel.singleClubPost.observe(this){
              setClubPostData(it)
            binding.loadingSpinner.hide()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setClubPostData(model : GetTimeLineFeedsResponse?){
        binding.apply {
                 if (model != null){
                     if (model.results != null){
                         // Only the first result and its first activity are used. An empty list at
                         // either level leaves the author, text and post image unchanged.
                         model.results!!.getOrNull(0)?.let{
                             if (it.activities != null){
                                 it.activities.getOrNull(0)?.let { activityFromFeed ->
                                     if (activityFromFeed.clubPost != null){
                                         activityFromFeed.clubPost.let { clubPost ->
                                             binding.clubNameDash.text = clubPost.author
                                             binding.messClub.text = clubPost.text
                                             msgImage.setImage(clubPost.photoUrl)
                                             // The listener is attached even when link is null,
                                             // and a tap then does nothing.
                                             binding.item.setOnClickListener {
                                                 clubPost.link?.let {
                                                     goToOfferLink(it)
                                                 }

                                             }
                                         }
                                     }
                                 }
                             }
                         }
                     }
                 }
            // createdAt is the feed's UTC date and time, read as the feed's rows read it, and shown
            // in 24-hour time. Month names follow the default locale.
            val formatter = SimpleDateFormat("d MMM, HH:mm")
            model?.results?.getOrNull(0)?.createdAt?.let { createdAt ->
                clubDateDash.text = formatter.format(DateHelper.fromUTC(createdAt))
            }
            // The image is set only when the first activity's actor is an Actor whose data is ClubData.
            ((model?.results?.getOrNull(0)?.activities?.getOrNull(0)?.actor as? Actor)?.data as? ClubData)?.photoUrl?.let {
                clubImage.setImage(it)
            }
            setViewsToVisible(binding.item)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // onCreateView runs before onViewCreated, so binding is ready there. Setting
         // lifecycleOwner lets data-bound layout expressions follow the fragment's lifecycle.
         binding = SingleClubPostFragmentBinding.inflate(inflater,container,false).apply {
            lifecycleOwner = this@SingleClubPostFragment
         }
        return binding.root
    }

    private fun goToOfferLink(link: String) {
        // Hands the URI to whichever app handles ACTION_VIEW for it. startActivity throws
        // ActivityNotFoundException if no app does.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        (activity as Activity).startActivity(intent)
    }
}
