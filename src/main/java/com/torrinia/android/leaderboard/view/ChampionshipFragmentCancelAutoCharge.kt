/*
 * Cancels automatic charging for the selected championship through the view model, then reports
 * the outcome. On success the cancel button is hidden and a dialog confirms that no charges follow
 * the trial. Otherwise a long toast asks the user to try again.
 */
package com.torrinia.android.leaderboard.view

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.torrinia.android.widget.GcMaterialDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ChampionshipFragment.cancelAutoCharge() {
                // Throws NullPointerException when no championship is selected or the selected one
                // has no uuid.
                val champUuid =
                    leaderboardViewModel.currentChamp.value?.uuid!!
                // The result callback relaunches on the main dispatcher within the fragment's
                // lifecycle scope, so view, dialog and toast work runs on the UI thread.
                leaderboardViewModel.cancelAutoCharge(champUuid) { wasCanceled ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (wasCanceled) {
                            binding.cancelChargeButton.visibility = View.GONE
                            val dialog =
                                GcMaterialDialog.Builder(context!!)
                                    .content("The cancelation was successful. There will not be charges after the trial period ends.\n")
                                    .cancelable(true)
                                    .build()
                            dialog.show()
                        } else {
                            Toast.makeText(
                                context,
                                "There was a problem with cancellation. Please, try again.",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
