/*
 * Lists the user's saved cards from the activity-scoped CardViewModel and lets one be picked. A
 * pick is written straight into cardChoosen, so other fragments in the same activity see it, such
 * as the network picker. The layout receives this fragment as a binding variable, so its views can
 * reach goToAddCard and closeIconAction. The card list is read once when the view is created, and
 * ChooseCardFragment does not observe it afterwards.
 */
package com.torrinia.android.leaderboard.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.leaderboard.adapter.CreditCardAdapter
import com.torrinia.android.payments.CardViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChooseCardFragmentBinding

class ChooseCardFragment : Fragment() {

    lateinit var binding: LeaderboardChooseCardFragmentBinding
    /**
     * Scoped to the host activity, so this fragment and the other card screens share one instance
     * and its chosen card.
     */
    val viewModel: CardViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.leaderboard_choose_card_fragment,
            container,
            false
        )

        // Lets LiveData expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = this
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned the lateinit binding; reading it earlier would
        // throw.
        initCardContainer()
    }

    fun initCardContainer() {
        binding.cardContainer
                .apply {
                    layoutManager = LinearLayoutManager(context)
                }
                .let {
                    // The adapter gets the current choice for its initial state, and its callback
                    // stores each new choice back into the shared view model.
                    CreditCardAdapter(
                        cardSelected = viewModel.cardChoosen.value,
                        saveSelectedCard = { card ->
                            viewModel.cardChoosen.value = card
                        }
                    )
                    .apply {
                            // If cardList has no value yet, the adapter stays empty; no observer
                            // refills it later.
                            viewModel.cardList.value?.let {
                                addCards(it)
                            }
                        }
                        .also { binding.cardContainer.adapter = it }
                }
    }

    /**
     * Swaps the full-screen container to AddNewCardFragment in create mode with an empty callback;
     * the back-stack entry lets back return to this list.
     */
    fun goToAddCard() {
        requireActivity()
                .supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(
                    R.id.fragment_container_full,
                    AddNewCardFragment.createMode { }
                )
                .addToBackStack(null)
                .commit()
    }

    /**
     * The cast throws if the host is not MainActivity.
     */
    fun closeIconAction() {
        (activity as MainActivity).onBackPressed()
    }
}
