/*
 * Sends a viewer's vote for one choice of a multiplayer ad poll through AdPollApi, unless debug
 * mads events are enabled, in which case the returned Completable completes at once without a
 * request.
 */
package tv.twitch.android.feature.mads

import io.reactivex.Completable
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.multiplayerads.AdPollApi

class MultiplayerAdsApi @Inject constructor(
    private val adPollApi: AdPollApi,
    private val debugMadsEventProvider: DebugMultiplayerAdsEventProvider,
) {
    fun voteInMultiplayerAdPoll(
        choiceId: String,
        pollId: String,
        userId: String,
    ): Completable {
        return if (debugMadsEventProvider.debugEventsEnabled()) {
            // Votes are not sent while debug mads events are enabled.
            Completable.complete()
        } else {
           adPollApi.voteInMultiplayerAdPoll(choiceId, pollId, userId)
        }
    }
}
