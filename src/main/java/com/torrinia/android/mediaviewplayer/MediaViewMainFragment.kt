/*
 * Shows a searchable list of video events and opens a detail fragment when one is tapped.
 * onCreateView inflates the binding, loads events through the activity-scoped view model into a
 * VideoPlayerAdapter, and wires a debounced search box that filters that adapter. A companion
 * flag, set on tap or through setFromVideoDetail, decides whether the toolbar home button goes
 * back or opens the menu. Opening a detail and destroying the fragment both release all
 * JCVideoPlayer instances.
 */
package com.torrinia.android.mediaviewplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.mediaviewplayer.adapter.VideoPlayerAdapter
import com.torrinia.android.mediaviewplayer.viewmodel.MediaViewPlayerViewModel
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.videostreamings.Event
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.VideoplayerMainFragmentBinding
import com.jakewharton.rxbinding.widget.RxTextView
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import rx.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

class MediaViewMainFragment : MainFeatureFragment() {

    lateinit var binding: VideoplayerMainFragmentBinding

    /**
     * Scoped to the hosting activity, so every fragment there using activityViewModels gets this
     * same instance.
     */
    private val viewModel: MediaViewPlayerViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        unLockMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home goes back when a detail was opened and otherwise asks the listener to open the
        // menu; returning true consumes it, while other items fall through with false.
        if (id == android.R.id.home) {
            if (fromVideoDetail) {
                onBackPressed()
            } else mOnOpenMenuListener?.onOpenMenu()
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Resets the toolbar each time the menu is prepared; onDestroy later undoes the logo and
        // elevation changes.
        if (mOnAppBarSetListener != null) {
            mOnAppBarSetListener!!.onTitleSet("")
            mOnAppBarSetListener!!.onHideSpinner()
            mOnAppBarSetListener!!.onHideEdit()
            mOnAppBarSetListener!!.onNavigationIconSet(R.drawable.ic_menu_white_24px)
            mOnAppBarSetListener!!.onShowToolbarSwissLogo()
            mOnAppBarSetListener!!.onElevationSet(false)
        }
    }

    private fun initVideosContainer() {
        (requireActivity() as MainActivity).mLoadingSpinner.show()
        binding.videosContainer.layoutManager = LinearLayoutManager(context)
        // The spinner shown above is hidden only in this callback; if the response has no events,
        // the adapter is set to null and the list stays empty.
        viewModel.getEventsAsport { it ->
            binding.videosContainer.adapter = it?.data?.events?.let { eventLiveData ->
                VideoPlayerAdapter(eventLiveData,
                        { video ->
                            videoOnClick(video)
                        },
                        {
                            viewModel.getVideoAsport(it)
                        })
            }
            (requireActivity() as MainActivity).mLoadingSpinner.hide()
        }
    }

    private fun videoOnClick(it: Pair<Event, String?>) {
        (requireActivity() as MainActivity).mLoadingSpinner.show()
        lockMenu()
        // Set before the detail is added so the next home press goes back instead of opening the
        // menu.
        fromVideoDetail = true
        // Stops list playback before the detail fragment takes the screen.
        JCVideoPlayer.releaseAllVideos()
        val detailFragment: FeatureFragment = MediaViewDetailFragment.onCreate(it)
        (requireActivity() as MainActivity).mLoadingSpinner.hide()
        addFragmentFull(detailFragment, addToBackStack = true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.videoplayer_main_fragment, container,
                false)
        binding.lifecycleOwner = this
        binding.fragment = this
        // Must run after binding is assigned, since both setup calls read views from it.
        initVideosContainer()
        setConfigTextViewObservable()
        return binding.root
    }

    private fun setConfigTextViewObservable() {
        // skip(1) drops the value RxTextView emits on subscribe. The bar shows on every keystroke,
        // but debounce lets only the last text through after 1500 ms of quiet, so quickly typing
        // "Goal" filters once with "goal". observeOn is needed because debounce emits off the main
        // thread.
        RxTextView.textChanges(binding.searchInput)
                .skip(1)
                .doOnNext {
                    binding.searchProgressBar.visibility = View.VISIBLE
                }
                .debounce(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (binding.videosContainer.adapter as? VideoPlayerAdapter)?.filterValues(
                            it.toString().lowercase(Locale.ROOT))
                    binding.searchProgressBar.visibility = View.GONE
                    removeKeyBoard()
                }
    }

    fun clearButton() {
        // Clearing is itself a text change, so after the debounce the adapter is filtered with an
        // empty string.
        binding.searchInput.text.clear()
    }

    override fun onDestroy() {
        mOnAppBarSetListener?.onHideToolbarSwissLogo()
        mOnAppBarSetListener?.onElevationSet(true)
        JCVideoPlayer.releaseAllVideos()
        super.onDestroy()
    }

    companion object {
        /**
         * Lives in the companion, so it keeps its value across fragment instances until reset
         * through setFromVideoDetail.
         */
        private var fromVideoDetail = false

        fun setFromVideoDetail(fromVideoDetail: Boolean) {
            Companion.fromVideoDetail = fromVideoDetail
        }
    }
}
