/*
 * Shows the onboarding step where the user picks a favourite club or skips it. The chosen club
 * lives in the activity-scoped OnBoardingViewModel, so when the view is created again it redraws
 * the club card from that value. The main button changes meaning with that value: it opens club
 * search when no club is set and moves on to the skill level step once one is. Cancel clears the
 * shared value and restores the empty state. Instances come from create, which registers the
 * activity as the status bar listener that onCreateView uses.
 */
package com.torrinia.android.onboarding.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.torrinia.com.torrinia.utils.Tools
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.onboarding.viewmodel.FavoriteClubViewModel
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.search.AutoCompleteAdapter
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentFavoriteClubBinding

class FavoriteClubFragment : BaseOnBoardingFragment() {
    private lateinit var binding: FragmentFavoriteClubBinding

    /**
     * Activity scope lets favoriteClub outlive replacement of this fragment, unlike the
     * fragment-scoped favoriteClubViewModel below.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    private val favoriteClubViewModel: FavoriteClubViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is set only by create, so a fragment built another way skips this call
        // through the safe call.
        statusBarChangeColorListener?.onSetLight()
        binding = FragmentFavoriteClubBinding.inflate(inflater, container, false).apply {
            viewModel = favoriteClubViewModel
            this@FavoriteClubFragment.rootScrollView = this.rootScrollView
            // The lifecycle owner lets LiveData used in the binding layout update the views.
            lifecycleOwner = this@FavoriteClubFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px)
            actionBar.title = ""
        }

        // Restores the card when a club was already chosen before this view was built.
        onBoardingViewModel.favoriteClub?.let {
            setClubView(it)
        }

        if (activity != null) {
            binding.btnFindMyClub.setOnClickListener {
                // The selection is read at click time, so after a cancel the same button leads
                // back to search.
                if (onBoardingViewModel.favoriteClub == null) {
                    replaceFragment(SearchClubFragment.create(activity as OnBoardingActivity), addToBackStack = true)
                } else {
                    replaceFragment(SkillLevelFragment.create(activity as OnBoardingActivity), addToBackStack = true)
                }
            }
            binding.btnSkipFavoriteClub.setOnClickListener {
                // Skip goes straight to the skill level step through the static helper, without
                // passing addToBackStack.
                BaseOnBoardingFragment.replaceFragment(activity as AppCompatActivity, SkillLevelFragment.create(activity as OnBoardingActivity))
            }
        }

        binding.btnClubCancel.setOnClickListener {
            // INVISIBLE hides the card but keeps its space in the layout.
            binding.clubCard.visibility = View.INVISIBLE
            binding.btnFindMyClub.text = getString(R.string.find_my_club)
            binding.btnSkipFavoriteClub.visibility = View.VISIBLE
            // Clearing the shared value is what makes the main button route to search again.
            onBoardingViewModel.favoriteClub = null
        }
    }

    private fun setClubView(item: AutoCompleteAdapter.AutoCompleteItem) {
        // The default thumbnail is scaled to a 56 dp square and given rounded corners, then used
        // as both placeholder and error image.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.default_club_thumb3)

        val scale = Tools.convertDpToPx(context, 56)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scale, scale, false)

        val drawable = RoundedBitmapDrawableFactory.create(resources, scaledBitmap)
        // This pixel radius is shared by the placeholder and the Glide RoundedCorners transform,
        // so both images get the same corners.
        val cornerRadius = Tools.convertDpToPx(context, 5)
        drawable.cornerRadius = cornerRadius.toFloat()


        binding.clubName.text = item.mTitle
        binding.clubAddress.text = item.mSubTitle
        // Throws if the fragment has no context when this runs.
        Glide.with(context!!)
            .load(PhotoHelper.resolvePhotoUrl(item.mPhotoUrl, "thumb6"))
            .apply(RequestOptions().placeholder(drawable))
            .apply(RequestOptions().error(drawable))
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius))))
            .apply(RequestOptions().dontAnimate())
            .into(binding.clubImage)

        // These three lines undo what the cancel handler sets, keeping both states consistent.
        binding.btnFindMyClub.text = getString(R.string.btn_continue)
        binding.btnSkipFavoriteClub.visibility = View.GONE
        binding.clubCard.visibility = View.VISIBLE
    }

    companion object {
        fun create(activity: OnBoardingActivity): FavoriteClubFragment {
            val fragment = FavoriteClubFragment()
            fragment.setOnStatusBarChangeColorListener(activity)
            return fragment
        }
    }
}
