/*
 * Lists the payment networks offered by the card already chosen in the shared CardViewModel, and
 * stores the user's pick in selectedNetwork. It reads cardChoosen from the same activity-scoped
 * model that ChooseCardFragment writes, so a card must be chosen before this screen opens.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.leaderboard.adapter.NetworkAdapter
import com.torrinia.android.payments.CardViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChooseCardNetworkFragmentBinding

class ChooseCardNetworkFragment : Fragment() {

    lateinit var binding: LeaderboardChooseCardNetworkFragmentBinding
    /**
     * Activity-scoped, so cardChoosen set on the card list screen is visible here.
     */
    val viewModel: CardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.leaderboard_choose_card_network_fragment,
                    container,
                    false
                )
        binding.lifecycleOwner = this
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCardNetworkContainer()
    }

    fun initCardNetworkContainer() {
        binding.cardContainer.apply {
            layoutManager = LinearLayoutManager(context)
            // The !! throws if no card is chosen, or if the card has no networks or no available
            // list. The previous selection seeds the adapter, and each pick is written back at
            // once.
            adapter =
                    NetworkAdapter(
                        selectedNetwork = viewModel.selectedNetwork.value,
                        networks = viewModel.cardChoosen.value?.networks?.available!!,
                        saveSelectedNetwork = { viewModel.selectedNetwork.value = it }
                    )
        }
    }

    /**
     * The cast throws if the host is not MainActivity.
     */
    fun closeIconAction() {
        (activity as MainActivity).onBackPressed()
    }
}
