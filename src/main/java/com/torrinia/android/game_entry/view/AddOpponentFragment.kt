/*
 * Shows a form for an opponent's first name, last name and email, prefilled from the GameData in
 * the fragment's arguments, and acts once the view model reports the form valid. One observer,
 * built in onCreate, is attached to the view model's validity LiveData in onCreateView and
 * detached in onDestroyView. A valid form either writes the edited GameData into the game overview
 * fragment and pops back to it, or hands the data on to the club search screen. Arguments must
 * carry "game_data" and the edit flag, which create supplies.
 */
package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.torrinia.android.BaseFragment
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showSearchClubFragment
import com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentAddOpponentBinding

class AddOpponentFragment : BaseFragment() {
    private lateinit var binding: FragmentAddOpponentBinding

    private val addOpponentViewModel by viewModels<AddOpponentViewModel>()

    /**
     * Kept in a field so that addObservers and removeObservers use the same instance; a fresh
     * Observer on removal would leave the first one registered.
     */
    private lateinit var formValidObserver: Observer<Boolean>

    private fun createFormValidObserver(): Observer<Boolean> = Observer { onFormValid(it) }

    private fun onFormValid(formValid: Boolean) {
        // An invalid form does nothing here, and a fragment without arguments throws at the !!
        // before that check.
        with(arguments!!) {
            val editNonGCOpponent = getBoolean(EDIT_NON_GC_OPPONENT)

            if (formValid) {
                if (editNonGCOpponent) {
                    // Update GameData in the game overview fragment
                    with(activity!!) {
                        val gameOverviewFragment =
                                supportFragmentManager
                                        .findFragmentByTag("game_overview_fragment_tag")
                        // Swaps the overview fragment's arguments for a new Bundle holding only
                        // the edited GameData; if no fragment has that tag, nothing is updated but
                        // the pop below still runs.
                        gameOverviewFragment?.apply { arguments = Bundle().apply {
                            putParcelable("game_data", addOpponentViewModel.gameData) } }

                        hideKeyboard()

                        // POP_BACK_STACK_INCLUSIVE pops every entry above the named
                        // "game_overview_backstack_tag" entry and that entry itself.
                        activity!!.supportFragmentManager
                                .popBackStack("game_overview_backstack_tag",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                } else {
                    // The callback passed here hides the keyboard and pops one back stack entry.
                    showSearchClubFragment(activity as AppCompatActivity,
                            addOpponentViewModel.gameData,
                            false) {
                        hideKeyboard()
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    private fun addObservers() {
        addOpponentViewModel.isAllValid()
                .reObserve(this, formValidObserver)
    }

    private fun removeObservers() {
        addOpponentViewModel.isAllValid().removeObserver(formValidObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        formValidObserver = createFormValidObserver()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Registered here and removed in onDestroyView, so validity changes reach onFormValid only
        // while this fragment's view exists.
        addObservers()

        binding = FragmentAddOpponentBinding.inflate(inflater, container, false)
        binding.viewModel = addOpponentViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        val btnCheck: ImageButton = binding.root.findViewById(R.id.btnCheck)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_clear_white_24px)
            toolbar.setNavigationOnClickListener {
                (activity as AppCompatActivity).onBackPressed()
            }
            toolbar.title = getString(R.string.title_add_opponent)
            btnCheck.visibility = View.VISIBLE
        }

        val bundle = arguments!!
        // GameData must be set before setFormValidator below runs; a missing "game_data" argument
        // throws at the !!.
        addOpponentViewModel.gameData = bundle.getParcelable<GameData>("game_data")!!

        // Prefill the form with the opponent's known name
        binding.apply {
            firstName.setText(addOpponentViewModel.gameData.opponent?.firstName)
            // With last name "Smith" the field is filled and focus moves on to email; with a null
            // or empty last name the last name field stays empty and takes focus.
            if (addOpponentViewModel.gameData.opponent?.lastName != null &&
                    addOpponentViewModel.gameData.opponent?.lastName!!.isNotEmpty()) {
                lastName.setText(addOpponentViewModel.gameData.opponent!!.lastName)
                email.requestFocus()
            } else {
                lastName.requestFocus()
            }
        }

        // The lambda hides the keyboard and pops one back stack entry, the same steps as the home
        // button below.
        addOpponentViewModel.setFormValidator(activity as AppCompatActivity,
                btnCheck,
                binding.firstName,
                binding.lastName,
                binding.email) {
            hideKeyboard()
            activity!!.supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Looked up through the binding, which is still set after super.onDestroyView.
        val btnCheck: ImageButton = binding.root.findViewById(R.id.btnCheck)

        removeObservers()

        // Undoes the VISIBLE set in onViewCreated.
        btnCheck.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                hideKeyboard()
                activity!!.supportFragmentManager.popBackStack()
                true
            }
            else -> false
        }
    }

    companion object {
        private const val EDIT_NON_GC_OPPONENT = "edit_non_gc_opponent"

        /**
         * Packs the GameData and the edit flag under the keys that onViewCreated and onFormValid
         * read back.
         */
        fun create(gameData: GameData, editNonGCOpponent: Boolean): AddOpponentFragment {
            val fragment = AddOpponentFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("game_data", gameData)
                putBoolean(EDIT_NON_GC_OPPONENT, editNonGCOpponent)
            }
            return fragment
        }
    }
}
