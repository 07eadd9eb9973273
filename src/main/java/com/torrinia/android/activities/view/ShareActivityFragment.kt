package com.torrinia.android.activities.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesShareFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.http.client.methods.HttpHead
import org.apache.http.impl.client.DefaultHttpClient

/**
 * Screen that fetches a share link for activityId and lets the user send it through the system
 * share sheet.
 */
class ShareActivityFragment :MainFeatureFragment() {

    /**
     * actUrl is empty until shareCalling stores the fetched link, and that happens before the
     * share button is made visible.
     */
    fun shareUrl() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.act_share_subject))
            putExtra(Intent.EXTRA_TEXT, actUrl)
        }
        // The chooser shows the app picker on every share.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_act))
        startActivity(shareIntent)
    }

    // Sends a HEAD request and reports whether the resource exists (not 404).
    internal fun getBitmapFromURL(src: String): Boolean {
        // This network call blocks, so callers must run it off the main thread, as shareCalling
        // does on Dispatchers.IO. Any status other than 404, such as 500, returns true.
        // No network, a timeout or a malformed address reads as no image, as a 404 does.
        val client = DefaultHttpClient()
        val response = try { client.execute(HttpHead(src)) } catch (e: Exception) { return false }
        return (response.statusLine.statusCode != 404)
    }

    private fun shareCalling() {
        val activity = activity as MainActivity
        activity.mLoadingSpinner.show()

        activity.activitiesViewModel.shareActivityLink(activityId) { link ->
            CoroutineScope(Dispatchers.IO).launch {
                // The card, image and share button are shown only when the image URL does not
                // answer 404; either way the spinner is hidden.
                if (getBitmapFromURL(link.data.image)) {
                    actUrl = link.data.url
                    // View and spinner updates have to run on the main thread.
                    withContext(Dispatchers.Main) {
                        binding.sharedImage.setImage(link.data.image)
                        setViewsToVisible(binding.card, binding.shareButton, binding.sharedImage)
                        activity.mLoadingSpinner.hide()
                    }
                } else {
                    withContext(Dispatchers.Main) { activity.mLoadingSpinner.hide() }
                }
            }

        }
    }

    private fun setToolbar() {
        val toolbar = binding.toolBar
        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        toolbar.title  = getString(R.string.share_act)
        toolbar.setNavigationIcon(R.drawable.ic_icon_calendar_close)

        // The icon is tinted only after it is set, because navigationIcon is null until then.
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(toolbar.context, R.color.white))

        toolbar.setNavigationOnClickListener {
            val activity = activity as MainActivity
            activity.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before setToolbar, which reads binding.toolBar.
        binding = DataBindingUtil.inflate(inflater, R.layout.activities_share_fragment, container, false)
        binding.lifecycleOwner = this
        // Lets the layout call methods on this fragment, such as shareUrl.
        binding.fragment = this
        setToolbar()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::activityId.isInitialized) activityId = requireArguments().getString("activityId")!!
        // The fetch starts only after the view exists, because its callback writes to binding.
        shareCalling()
    }

    companion object {
        /**
         * activityId is also kept in the arguments, from which onViewCreated restores it when the
         * system re-creates the fragment.
         */
        fun onCreate(act: String): ShareActivityFragment {
            return ShareActivityFragment().apply {
                this.activityId = act
                arguments = Bundle().apply { putString("activityId", act) }
            }
        }
    }

    var actUrl: String = ""

    lateinit var activityId: String
    lateinit var binding: ActivitiesShareFragmentBinding
    lateinit var toolbar: Toolbar
}
