/*
 * Shows a bottom sheet that lets the user accept or ignore a friend request from the player held
 * by the activity-scoped profile view model. The layout reaches the actions through the dialog
 * binding variable. Each action raises the loader flag, forwards the current player's id, then
 * closes the sheet.
 */
package com.torrinia.android.player_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.viewmodel.PlayerProfileVM
import com.torrinia.torrinia.databinding.FriendRequestDialogBinding

class FriendRequestDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so the loader flag and current player are the same instance
     * other fragments of that activity use.
     */
    private val playerProfileViewModel by activityViewModels<PlayerProfileVM>()
    lateinit var binding: FriendRequestDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FriendRequestDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.dialog = this
        return binding.root
    }

    fun acceptFriend() {
        playerProfileViewModel.showPlayerLoader.value = true
        // The non-null assertion throws if there is no current player or its userId is null, so
        // the sheet then stays open.
        playerProfileViewModel.acceptFriend(playerProfileViewModel.currentPlayer?.userId!!)

        dismiss()
    }


    fun ignoreFriend() {
        playerProfileViewModel.showPlayerLoader.value = true
        playerProfileViewModel.ignoreFriend(playerProfileViewModel.currentPlayer?.userId!!)

        dismiss()
    }
}
