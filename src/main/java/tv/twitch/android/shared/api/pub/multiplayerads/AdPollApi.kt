/*
 * Declares voting for one choice in an ad poll, returning a Completable.
 */
package tv.twitch.android.shared.api.pub.multiplayerads

import io.reactivex.Completable

interface AdPollApi {
    fun voteInMultiplayerAdPoll(
        correlationId: String,
        voteToken: String,
        choiceId: String
    ): Completable
}
