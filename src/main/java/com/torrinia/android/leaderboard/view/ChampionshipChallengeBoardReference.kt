/*
 * Wraps ChampionshipFragment.goToChallengeBoard as a one-argument function bound to a given
 * receiver, so it can be passed wherever a Challenge callback is expected.
 */
package com.torrinia.android.leaderboard.view

import com.torrinia.android.leaderboard.model.Challenge
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChampionshipChallengeBoardReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChampionshipFragment::class.java, "goToChallengeBoard", "goToChallengeBoard(Lcom/torrinia/android/leaderboard/model/Challenge;)V", 0), Function1<Challenge, Any?> {
    /**
     * The cast throws if the bound receiver is not a ChampionshipFragment.
     */
    override fun invoke(challenge: Challenge) {
        (this.receiver as ChampionshipFragment).goToChallengeBoard(challenge)
    }
}
