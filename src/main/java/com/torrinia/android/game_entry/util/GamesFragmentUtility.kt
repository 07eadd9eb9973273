/*
 * Opens each screen of the game entry flow inside an activity and does nothing when the activity
 * is null. Most functions pass a fragment, its tag and an optional back stack name to
 * BaseFragment.replaceFragmentFullScreen. Several first look for a fragment already registered
 * under their tag. If one is found, they reuse it after writing the new GameData and edit flag
 * into its arguments. Some also send a CustomerIO track event naming the screen before navigating.
 */
package com.torrinia.android.game_entry.util

import androidx.appcompat.app.AppCompatActivity

import com.torrinia.android.BaseFragment
import com.torrinia.android.game_entry.model.GAME_DATA
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.view.AddOpponentFragment
import com.torrinia.android.game_entry.view.DetailsFragment
import com.torrinia.android.game_entry.view.GameOverviewFragment
import com.torrinia.android.game_entry.view.NewGameEnterScore
import com.torrinia.android.game_entry.view.SearchClubFragment
import com.torrinia.android.game_entry.view.SearchOpponentFragment
import com.torrinia.android.game_entry.view.SelectWinnerFragment

import io.customer.sdk.CustomerIO

fun showGameDetailsFragment(activity: AppCompatActivity?, gameData: GameData) {
    if (activity != null) {
        // Always creates a new details fragment, so an earlier instance is never reused.
        val fragment = DetailsFragment.create(gameData)
        BaseFragment.replaceFragmentFullScreen(
            activity,
            fragment,
            "game_details_fragment_tag",
            null
        )
    }
}

fun showOverviewFragment(activity: AppCompatActivity?, gameData: GameData) {
    if (activity != null) {
        var fragment = activity.supportFragmentManager.findFragmentByTag("game_overview_fragment_tag")
        // The game id is sent with the tracking event only when the game has one.
        if (gameData.gameId != null) {
            CustomerIO.instance().track("screen_game_overview", mapOf("game_id" to gameData.gameId!!))
        }
        if (fragment == null) {
            fragment = GameOverviewFragment.create(gameData)
            BaseFragment.replaceFragmentFullScreen(
                activity,
                fragment,
                "game_overview_fragment_tag",
                null
            )
        } else {
            // An existing overview fragment is not added again. Its arguments get the new
            // GameData, and one back stack entry is popped instead of committing a new replace. If
            // the fragment has no arguments bundle, the update is skipped.
            fragment.arguments?.putParcelable(GAME_DATA, gameData)
            activity.supportFragmentManager.popBackStack()
        }
    }
}

fun showWinnerFragment(activity: AppCompatActivity?, gameData: GameData, editMode: Boolean) {
    if (activity != null) {
        var fragment = activity.supportFragmentManager.findFragmentByTag("winner_fragment_tag")
        if (fragment == null) {
            fragment = SelectWinnerFragment.create(gameData, editMode)
        } else {
            // If the found fragment has no arguments bundle, both updates are skipped and it keeps
            // its earlier data.
            fragment.arguments?.putBoolean("edit_winner", editMode)
            fragment.arguments?.putParcelable("game_data", gameData)
        }
        // The cast succeeds only while this tag is used for SelectWinnerFragment alone. Otherwise
        // it throws ClassCastException.
        BaseFragment.replaceFragmentFullScreen(
            activity,
            fragment as SelectWinnerFragment,
            "winner_fragment_tag",
            null
        )
    }
}

fun showScoreFragment(activity: AppCompatActivity?, gameData: GameData, editMode: Boolean) {
    if (activity != null) {
        val scoreFragment = NewGameEnterScore.create(gameData, editMode)
        // In edit mode the score screen gets a tag and the game list back stack name. Otherwise
        // the shorter overload is used.
        if (editMode) {
            BaseFragment.replaceFragmentFullScreen(
                activity,
                scoreFragment,
                "score_fragment_tag",
                "game_list_backstack_tag"
            )
        } else {
            BaseFragment.replaceFragmentFullScreen(
                activity,
                scoreFragment
            )
        }
    }
}

fun showSearchClubFragment(activity: AppCompatActivity?, gameData: GameData, editMode: Boolean, backClickListener: (Any) -> Unit) {
    if (activity != null) {
        CustomerIO.instance().track("screen_game_selectclub")
        var clubSearchFragment = activity.supportFragmentManager.findFragmentByTag("search_fragment_tag")
        if (clubSearchFragment == null) {
            clubSearchFragment = SearchClubFragment.create(gameData, editMode)
            // The back listener is attached only to a newly created fragment, so a reused one
            // keeps the listener it was first given.
            clubSearchFragment.setOnBackClickListener(backClickListener)
        } else {
            clubSearchFragment.arguments?.putBoolean("edit_club", editMode)
            clubSearchFragment.arguments?.putParcelable("game_data", gameData)
        }
        BaseFragment.replaceFragmentFullScreen(
            activity,
            clubSearchFragment as SearchClubFragment,
            "search_fragment_tag",
            null
        )
    }
}

fun showAddOpponentFragment(activity: AppCompatActivity?, gameData: GameData, editMode: Boolean) {
    if (activity != null) {
        CustomerIO.instance().track("screen_game_nongc_opponent")

        // Creates a new fragment with no tag on every call, so no earlier instance is looked up.
        val fragment = AddOpponentFragment.create(gameData, editMode)
        BaseFragment.replaceFragmentFullScreen(
            activity,
            fragment
        )
    }
}

fun showSearchOpponentFragment(
    activity: AppCompatActivity?,
    gameData: GameData,
    editMode: Boolean,
    backClickListener: (Any) -> Unit
) {
    if (activity != null) {
        CustomerIO.instance().track("screen_game_opponent")
        var fragment = activity.supportFragmentManager.findFragmentByTag("search_opponent_tag")
        if (fragment == null) {
            fragment = SearchOpponentFragment.create(gameData, editMode)
            fragment.setOnBackClickListener(backClickListener)
            // The back stack name depends on the mode: edit mode records the entry under the
            // overview name, and a new entry records it under the game list name.
            if (editMode) {
                BaseFragment.replaceFragmentFullScreen(
                    activity,
                    fragment,
                    "search_opponent_tag",
                    "game_overview_backstack_tag"
                )
            } else {
                BaseFragment.replaceFragmentFullScreen(
                    activity,
                    fragment,
                    "search_opponent_tag",
                    "game_list_backstack_tag"
                )
            }
        } else {
            // A reused search fragment gets the new flag and data, is shown again with no back
            // stack name, and keeps its first back listener.
            fragment.arguments?.putBoolean("edit_opponent", editMode)
            fragment.arguments?.putParcelable("game_data", gameData)
            BaseFragment.replaceFragmentFullScreen(
                activity,
                fragment as SearchOpponentFragment,
                "search_opponent_tag",
                null
            )
        }
    }
}
