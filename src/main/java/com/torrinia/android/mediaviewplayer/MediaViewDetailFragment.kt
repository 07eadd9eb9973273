/*
 * Shows the detail screen for one video event: the event, its player list, match info, a favourite
 * toggle and the video itself. The companion factory stores the event and stream URL both in a
 * field and as arguments. onCreate restores the pair from the arguments when the field is unset
 * and publishes the event to the activity-scoped view model. Every setup step in onViewCreated
 * then reads that shared event. Sharing asks the view model for a link asynchronously. onDestroy
 * releases all players and clears a flag on MediaViewMainFragment.
 */
package com.torrinia.android.mediaviewplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter

import androidapp.torrinia.com.torrinia.utils.Tools

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.mediaviewplayer.adapter.PlayersPlayingVideoAdapter
import com.torrinia.android.mediaviewplayer.viewmodel.MediaViewPlayerViewModel
import com.torrinia.android.model.videostreamings.Event
import com.torrinia.android.model.videostreamings.Participant
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.VideoplayerVideodetailFragmentBinding

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

import kotlin.math.abs

class MediaViewDetailFragment : MainFeatureFragment() {

    /**
     * Assigned by the companion factory, which also puts it in the arguments; a fragment
     * recreated by the system restores it from there in onCreate.
     */
    lateinit var currentEv: Pair<Event, String?>
    /**
     * Scoped to the activity, so the currentEvent written in onCreate is the same instance other
     * fragments of that activity see.
     */
    private val viewModel: MediaViewPlayerViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: VideoplayerVideodetailFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is only unset when the system recreated the fragment without the factory. The
        // event then comes back from its Gson JSON, and the URL is null if it was never stored.
        if (!::currentEv.isInitialized) currentEv = Pair(Gson().fromJson(requireArguments().getString("event"), Event::class.java), requireArguments().getString("url"))
        setHasOptionsMenu(true)
        // Must happen before onViewCreated, because every setup function there reads
        // viewModel.currentEvent rather than currentEv.
        viewModel.currentEvent = currentEv.first
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.videoplayer_videodetail_fragment,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbar()
        initPlayerContainer()
        setParticipanstData(viewModel.currentEvent.participants)
        setMatchInfo()
        clickOnFavorite()
        configVideoPlayer()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            title = viewModel.currentEvent.name
            navigationIcon = requireContext().getDrawable(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                onBackPressed()
            }
            inflateMenu(R.menu.menu_mediaview)
            // Returns true for every item, so any toolbar menu click counts as handled even when
            // it is not the share action.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_share_video -> {
                        clickOnShareButton()
                    }
                }
                true
            }
        }
    }

    private fun configVideoPlayer() {
        // A missing URL is passed to the player as an empty string rather than null.
        binding.videoplayer.setUp(
            currentEv.second ?: "", JCVideoPlayer.SCREEN_LAYOUT_NORMAL
        )
        requireContext().setImage(binding.videoplayer.thumbImageView, currentEv.first.imageUrl)

        binding.apply {
            videoplayer.backButton.visibility = View.GONE
            videoplayer.batteryTimeLayout.visibility = View.GONE
            videoplayer.tinyBackImageView.visibility = View.GONE
        }
    }

    private fun initPlayerContainer() {
        binding.playersAdapter.layoutManager = LinearLayoutManager(context)
        // A row click hands back its participant, and only the participatable id is used to look
        // up the player.
        val adapter = PlayersPlayingVideoAdapter {
            getPlayer(it.participatable.id)
        }
        adapter.addPlayers(viewModel.currentEvent.participants)
        binding.playersAdapter.adapter = adapter
    }

    private fun getPlayer(playerId: Int) {
        // The lookup answers through a callback. A player without a userId gets no profile screen,
        // and the click does nothing visible.
        mainViewModel.findPlayerById(playerId.toString()) { player ->
            if (player.userId != null) {
                val profileFragment = PlayerProfileFragment.create(player)
                // Forwards this fragment's app-bar and menu listeners so the profile screen
                // reports to the same host.
                profileFragment.mOnAppBarSetListener = this.mOnAppBarSetListener
                profileFragment.mOnOpenMenuListener = mOnOpenMenuListener
                addFragment(profileFragment, null, true)
            }
        }
    }

    private fun setMatchInfo() {
        // The pattern ends in Z, so start must carry a numeric zone offset such as +0000.
        val date = DateHelper.getDateFromString(
            viewModel.currentEvent.start,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )
        binding.apply {
            videoname.text = viewModel.currentEvent.name
            // The if binds to everything after the first " - ". With a venue named Arena and 120
            // plays on a day other than today, this yields "Arena - <day and month> - 120
            // <video_views>". On today it yields "Arena - <video_plays_now>".
            videoinfo.text =
                viewModel.currentEvent.venue.name + " - " + if (DateHelper.isToday(date))
                    requireContext().getString(R.string.video_plays_now)
                else
                    DateHelper.formatDayAndMonth(date) + " - " + viewModel.currentEvent.analyticsPlays + " " + requireContext().getString(
                        R.string.video_views
                    )
            live.visibility = if (viewModel.currentEvent.isLive) View.VISIBLE else View.GONE
        }
    }

    private fun setParticipanstData(participants: List<Participant>) {
        val adapter =
            ArrayAdapter<String>(
                requireContext(),
                R.layout.mediaview_player_item,
                participants.map { "${it.participatable.firstName} ${it.participatable.lastName}" })
        binding.apply {
            playerList.adapter = adapter
            // Adds 5% to the widest measured row, so a widest row of 200 px gives a list 210 px
            // wide.
            playerList.layoutParams.width = (getWidestView(requireContext(), adapter) * 1.05).toInt()
            // Layout params are in pixels, so each participant gets 48 dp, a mediaview_player_item row.
            playerList.layoutParams.height = Tools.convertDpToPx(requireContext(), 48) * participants.size
            playerList.requestLayout()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The options-menu path reuses the toolbar's share handler, whose true return marks
            // the item as handled.
            R.id.action_share_video -> clickOnShareButton()
            else -> false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_mediaview, menu)
    }

    fun clickOnShareButton(): Boolean {
        // The link arrives later through the callback, so this method returns true before anything
        // is shared.
        viewModel.getVideoLink(viewModel.currentEvent.id) { url ->
            if (url.isEmpty()) {
                val snackBar =
                    Snackbar.make(binding.mainLayout, R.string.title_not_available, Snackbar.LENGTH_LONG)
                snackBar.view.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
                snackBar.show()
            } else {
                shareUrl(url)
            }
        }
        return true
    }

    private fun shareUrl(url: String) {
        // Sends the link as plain text through a chooser, letting the user pick the receiving app.
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(android.content.Intent.EXTRA_TEXT, url)
        startActivity(
            Intent.createChooser(
                intent,
                getString(R.string.share)
            )
        )
    }

    // Measures every item view of the adapter and returns the largest measured width.
    fun getWidestView(
        context: Context,
        adapter: ListAdapter
    ): Int {
        // An empty adapter skips the loop and returns 0, which makes the list 0 px wide.
        var maxWidth = 0
        var view: View? = null
        val fakeParent = FrameLayout(context)
        for (i in 0 until adapter.count) {
            // Passing the previous view as convertView lets the adapter reuse one view across all
            // rows. The fake parent only supplies layout params for inflation.
            view = adapter.getView(i, view, fakeParent)
            // UNSPECIFIED as both specs imposes no size limit, so each row reports its natural
            // width.
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val width = view.measuredWidth
            if (width > maxWidth) {
                maxWidth = width
            }
        }
        return maxWidth
    }

    fun clickOnFavorite() {
        binding.loadingView.setOnClickListener {
            if (viewModel.isFavorite) {
                removeFromFavorites()
            } else {
                addToFavorites()
            }
            // The flag flips after the animation starts, so the next click plays the opposite
            // direction.
            viewModel.isFavorite = !viewModel.isFavorite
        }
    }

    fun removeFromFavorites() {
        binding.loadingView.apply {
            // Only the first half of the animation is used. Removal starts at its midpoint and
            // runs backward because the speed is negated.
            setMaxProgress(0.5f)
            progress = 0.5f
            speed *= -1
            playAnimation()
        }
    }

    fun addToFavorites() {
        binding.loadingView.apply {
            setMaxProgress(0.5f)
            // Forces the speed positive again after a removal has negated it, so adding always
            // plays forward from the current progress up to 0.5.
            speed = abs(speed)
            playAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases every JCVideoPlayer instance, not just this screen's.
        JCVideoPlayer.releaseAllVideos()
        MediaViewMainFragment.setFromVideoDetail(false)
    }

    companion object {
        /**
         * Keeps the pair in the field for immediate use and in the arguments so onCreate can
         * rebuild it after recreation.
         */
        fun onCreate(event: Pair<Event, String?>): MediaViewDetailFragment {
            val fragment = MediaViewDetailFragment()
            fragment.currentEv = event
            fragment.arguments = Bundle().apply {
                putString("event", Gson().toJson(event.first))
                putString("url", event.second)
            }
            return fragment
        }

    }
}
