/*
 * Shows the attendees of one activity as a list and lets the user remove a player after confirming
 * in a dialog. The activity comes in through the companion builder and is also stored as JSON in
 * the arguments, so onCreate can rebuild it after re-creation before it sends a screen event.
 * onCreateView inflates the binding, styles the toolbar and fills the list adapter from the
 * attendees. The adapter's remove callback finds the attendee by id and opens a dialog. Choosing
 * remove asks the host's shared activities view model to drop the player and hands it a callback
 * that deletes that row from the adapter.
 */
package com.torrinia.android.activities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrinia.android.activities.adapters.PlayersToManageAdapter
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesManagePlayersFragmentBinding
import io.customer.sdk.CustomerIO
import java.util.LinkedList

class ManagePlayersFragment : MainFeatureFragment() {

    companion object {
        /**
         * Builds the fragment with its activity set, also kept in the arguments, from which
         * onCreate restores it when the system re-creates the fragment.
         */
        fun onCreate(act: ActivityGC): ManagePlayersFragment {
            val fragment = ManagePlayersFragment()
            fragment.currentActivity = act
            fragment.arguments = Bundle().apply { putString("activity", Gson().toJson(act)) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is still set when the builder was used in this same instance, so the arguments
        // are parsed only after re-creation.
        if (!::currentActivity.isInitialized) currentActivity = Gson().fromJson(requireArguments().getString("activity"), ActivityGC::class.java)
        // This must follow the restore above, because it reads the activity id.
        CustomerIO.instance().track("screen_activity_players", mapOf("activity_id" to currentActivity.activityId!!))
    }

    lateinit var binding: ActivitiesManagePlayersFragmentBinding
    lateinit var toolbar: Toolbar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activities_manage_players_fragment,
            container,
            false
        )

        // Bound LiveData values then follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        setToolbar()
        initContainers()
        return binding.root
    }

    private fun setToolbar() {
        binding.toolbarManage.apply {
            setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            title = getString(R.string.manage_players)
            setNavigationIcon(R.drawable.ic_icon_calendar_close)
            navigationIcon?.setTint(ContextCompat.getColor(this.context, R.color.white))
            // The close icon goes through the host activity's back handling rather than popping
            // the fragment here.
            setNavigationOnClickListener {
                (activity as MainActivity).onBackPressed()
            }
        }
    }

    private fun initContainers() {
        binding.container.layoutManager = LinearLayoutManager(binding.container.context)
        // The first lambda lets the adapter test an id against the signed-in user's userId held by
        // the main view model. The second lambda receives the id of the player to remove.
        binding.container.adapter = PlayersToManageAdapter({ it ->
            (activity as MainActivity).mMainViewModel.player.value?.userId.equals(it)
        }, { id ->
            val player = currentActivity.attendees?.find {
                it.userId == id
            }
            // The lookup searches the same attendees list that filled the adapter, so an id from a
            // row is expected to match.
            createDialogToRemove(player!!)
        }).apply {
            // Rows are inserted once, in attendee order. A null attendees list leaves the list
            // empty.
            currentActivity.attendees?.forEach {
                insertItems(it)
            }
        }
    }

    private fun createDialogToRemove(player: Player) {
        val dialog = MultipleChoiceDialog()
        val items = LinkedList<MultipleChoiseObject>()
        // Cancel is added first and Remove second, and the dialog shows them in that order.
        items.add(
            MultipleChoiseObject(
                getString(R.string.cancel),
                { dialog.dismiss() })
        )
        // The actionBack callback removes the row from the adapter, so the list changes only
        // through that callback.
        items.add(MultipleChoiseObject(getString(R.string.remove), {
            (activity as MainActivity).activitiesViewModel.removePlayerActivity(
                currentActivity.activityId!!,
                player.userId!!,
                actionBack = {
                    (binding.container.adapter as PlayersToManageAdapter).deleteItems(player)
                }
            )
        }))
        // The title names the player by first name.
        dialog.setLabels(
            getString(R.string.remove_player, player.firstName),
            null,
            items,
            false,
            activity
        )
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Set by the builder or restored in onCreate, and read by every method above.
     */
    lateinit var currentActivity: ActivityGC
}
