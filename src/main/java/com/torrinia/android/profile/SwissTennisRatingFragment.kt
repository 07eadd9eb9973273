/*
 * Shows official rating data as a list of titled sections, each with its own nested list of
 * entries. The companion factory stores the data both in a field and as a JSON string in the
 * arguments, and onCreate parses it back when the field is empty. Tapping a link in any section
 * adds the resulting fragment full-screen on the back stack. Leaving the screen, whether by the
 * toolbar arrow or by back, goes through the profile view model's onSaveChangesAction, which is
 * handed the real back navigation as a callback.
 */
package com.torrinia.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.OfficialRatingData
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.SwissTennisStatsBinding

class SwissTennisRatingFragment : FeatureFragment() {
    private lateinit var binding: SwissTennisStatsBinding
    private val myProfileViewModel: MyProfileViewModel by activityViewModels()

    /**
     * The companion factory sets this and also puts it in the arguments, from which onCreate
     * restores it when the system re-creates the fragment.
     */
    private var officialRating: OfficialRatingData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is set only by the factory, so it is null after the system re-creates the
        // fragment, and the data is then rebuilt from the JSON saved in the arguments.
        if (officialRating == null) officialRating = Gson().fromJson(requireArguments().getString("officialRating"), OfficialRatingData::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwissTennisStatsBinding.inflate(inflater, container!!, false)
        // Setting a lifecycle owner lets data-bound LiveData in the layout update while this
        // fragment's lifecycle is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initContainers()
    }

    override fun onBackPressed() {
        // Navigation happens only when onSaveChangesAction invokes this block, so the screen stays
        // open if that call never runs it.
        myProfileViewModel.onSaveChangesAction {
            super.onBackPressed()
        }
    }

    private fun initContainers() {
        with(binding.contentContainer) {
            layoutManager = LinearLayoutManager(context)
            // By this point the data has been set by onCreate, either from the factory or from the
            // arguments.
            adapter = SwissTennisSectionAdapter(officialRating!!) {
                addFragmentFull(
                    it,
                    addToBackStack = true
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setToolbar()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            navigationIcon = requireContext().getDrawable(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Creating the fragment here is required, because onCreate calls requireArguments and
         * throws if the arguments were never set.
         */
        fun onCreate(data: OfficialRatingData): SwissTennisRatingFragment {
            val fragment = SwissTennisRatingFragment()
            fragment.officialRating = data
            fragment.arguments = Bundle().apply { putString("officialRating", Gson().toJson(data)) }
            return fragment
        }
    }
}
