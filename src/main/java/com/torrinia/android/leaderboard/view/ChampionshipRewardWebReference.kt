/*
 * Wraps ChampionshipFragment.visitChallengeRewardWeb as a receiver-bound function taking a URL
 * string, usable as a String callback.
 */
package com.torrinia.android.leaderboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChampionshipRewardWebReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ChampionshipFragment::class.java, "visitChallengeRewardWeb", "visitChallengeRewardWeb(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    override fun invoke(url: String) {
        (this.receiver as ChampionshipFragment).visitChallengeRewardWeb(url)
    }
}
