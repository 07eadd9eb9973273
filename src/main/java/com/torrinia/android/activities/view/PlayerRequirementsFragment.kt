/*
 * Edits the requirements for players who join an activity: an age range, a skill range and a
 * same-gender-only switch. The values live in the host's activities view model. When the view is
 * created, they are copied into two two-thumb sliders and the switch. Slider listeners redraw the
 * range labels, and onPause writes the thumb values back. The switch stores its value at once. The
 * layout binds to both the view model and this fragment and calls onItemsClick, which keeps at
 * most one of the age and skill sections open. The gender row appears only when the signed-in
 * player has a gender.
 */
package com.torrinia.android.activities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.torrinia.android.activities.utils.getAgeRangeText
import com.torrinia.android.activities.utils.getConversionITN
import com.torrinia.android.activities.utils.getSkillRangeText
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesRequirementsFragmentBinding
import io.customer.sdk.CustomerIO

class PlayerRequirementsFragment: MainFeatureFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomerIO.instance().track("screen_activity_requirements")
    }

    lateinit var binding: ActivitiesRequirementsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activities_requirements_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        // Layout expressions read the expanded flags from the view model and call onItemsClick on
        // this fragment.
        binding.viewmodel = (activity as MainActivity).activitiesViewModel
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setSeekBarsActions()
        setSwitchAction()
        // The slider and switch listeners are attached before initRequirements assigns the stored
        // values.
        initRequirements()
        setGender()
    }

    private fun initRequirements() {
        val model = (activity as MainActivity).activitiesViewModel
        // Both sections start collapsed each time the view is created.
        model.isSkillReqExpanded.value = false
        model.isAgeReqExpanded.value = false
        binding.myGenderOnlySwitcher.isChecked = model.myGenderOnly
        // Thumb 0 holds the minimum and thumb 1 the maximum, for both sliders.
        binding.seekbarAge.getThumb(0).value = model.currentMinAge
        binding.seekbarAge.getThumb(1).value = model.currentMaxAge
        binding.seekbarSkill.getThumb(0).value = model.currentMinSkill
        binding.seekbarSkill.getThumb(1).value = model.currentMaxSkill

    }

    private fun setSeekBarsActions() {
        binding.seekbarAge.apply {
            // The label is rebuilt from both thumbs, not only from the one that moved.
            setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
                binding.selectedAge.text = getAgeRangeText(
                    this.context,
                    binding.seekbarAge.getThumb(0).value,
                    binding.seekbarAge.getThumb(1).value
                )
            }
        }

        val player = (activity as MainActivity).activitiesViewModel.player
        val natationalRatings = (activity as MainActivity).activitiesViewModel.nationalRatings

        binding.seekbarSkill.apply {
            // Raw thumb positions go through getConversionITN before formatting, together with the
            // player and the national ratings from the view model.
            setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
                binding.selectedSkill.text = getSkillRangeText(
                    this.context,
                    getConversionITN(binding.seekbarSkill.getThumb(0).value),
                    getConversionITN(binding.seekbarSkill.getThumb(1).value),
                    player,
                    natationalRatings
                )
            }
        }
    }

    private fun setSwitchAction() {
        val model = (activity as MainActivity).activitiesViewModel
        binding.myGenderOnlySwitcher.apply {
            // Toggling the switch also collapses both sections.
            setOnCheckedChangeListener { buttonView, isChecked ->
                model.isSkillReqExpanded.value = false
                model.isAgeReqExpanded.value = false
                model.myGenderOnly = isChecked
            }
        }
    }

    private fun setToolbar() {
        (activity as MainActivity).supportActionBar?.hide()

        binding.toolbarReq.apply {
            setTitleTextColor(ContextCompat.getColor(this.context, R.color.white))
            title = getString(R.string.player_req)
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * MVVM Functions
     */

    fun onItemsClick(opt: String): Any? {
        val model = (activity as MainActivity).activitiesViewModel
        // The current state is read, both sections are collapsed, and then the chosen one is set
        // to the opposite of what was read. Example: age is open and skill is clicked, so skill
        // read false, both close and skill becomes true. The old state is returned, and a null
        // state stays null. Any other option just collapses both sections.
        return if (opt == "age") {
            val isExapnded = model.isAgeReqExpanded.value
            collapseItems()
            model.isAgeReqExpanded.value = isExapnded?.not()
            isExapnded
        } else if (opt == "skill") {
            val isExapnded = model.isSkillReqExpanded.value
            collapseItems()
            model.isSkillReqExpanded.value = isExapnded?.not()
            isExapnded
        } else {
            collapseItems()
            Unit
        }
    }

    private fun collapseItems() {
        val model = (activity as MainActivity).activitiesViewModel
        model.isSkillReqExpanded.value = false
        model.isAgeReqExpanded.value = false
    }

    /**
     * Lifecycle Functions
     */

    override fun onPause() {
        // The thumb values are saved here so the next view creation restores them through
        // initRequirements.
        val model = (activity as MainActivity).activitiesViewModel
        super.onPause()
        model.currentMinAge = binding.seekbarAge.getThumb(0).value
        model.currentMaxAge = binding.seekbarAge.getThumb(1).value

        model.currentMaxSkill = binding.seekbarSkill.getThumb(1).value
        model.currentMinSkill = binding.seekbarSkill.getThumb(0).value
    }

    fun setGender() {
        // The row is hidden for a null or blank gender. "M" shows the male-only text and any other
        // value shows the female-only text.
        if (!(activity as MainActivity).mMainViewModel.player.value?.gender.isNullOrBlank()) {
            binding.optGender.visibility = (View.VISIBLE)
            binding.selectedGender.text =
                if ((activity as MainActivity).mMainViewModel.player.value!!.gender == "M") getString(R.string.male_only) else getString(
                    R.string.female_only
                )
        } else {
            binding.optGender.visibility = (View.GONE)
        }
    }
}
