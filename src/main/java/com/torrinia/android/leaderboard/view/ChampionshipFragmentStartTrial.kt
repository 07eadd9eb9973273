/*
 * Reloads championships, keyed by the selected championship's uuid, or by null when none is
 * selected.
 */
package com.torrinia.android.leaderboard.view

internal suspend fun ChampionshipFragment.loadChampionshipsForTrial() {
                getChampionships(leaderboardViewModel.currentChamp.value?.uuid)
            }
