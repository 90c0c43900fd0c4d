/*
 * Produces the broadcaster's current stream info once they go live. It waits for a stream-up event
 * on the signed-in user's pub-sub stream updates, pauses, then queries the stream info API with
 * retries. No API request is made until that first event arrives or the update stream ends.
 */
package tv.twitch.android.shared.streaminfo.fetcher

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.broadcast.StreamInfoResponse
import tv.twitch.android.network.retryWithInterval
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent

class StreamIdFetcher @Inject constructor(
    private val streamApi: StreamInfoApi,
    private val twitchAccountManager: TwitchAccountManager,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient
) {
    companion object {
        /**
         * The three constants feed the flow below: one fixed pause after going live, then the
         * retrying API call.
         */
        private const val MAXIMUM_ATTEMPT_COUNT = 3
        private const val ATTEMPT_INTERVAL_MILLIS = 10000L
        private const val FETCH_RETRY_TIMEOUT_SECONDS = 10L
    }

    /**
     * We need to wait for the stream to have an ID before we can proceed.
     */
    fun fetchCurrentStreamId(isAudioOnly: Boolean): Single<StreamInfoResponse> {
        // The pub-sub topic is keyed by the signed-in account's user id, so only the current
        // user's own channel is observed.
        return streamUpdatePubSubClient
            .streamUpdates(twitchAccountManager.userId.toString())
            .ofType(StreamUpdatePubSubEvent.StreamUpEvent::class.java)
            .take(1)
            .ignoreElements() // Wait for first stream up event
            .subscribeOn(AndroidSchedulers.mainThread())
            .andThen(Single.timer(FETCH_RETRY_TIMEOUT_SECONDS, TimeUnit.SECONDS)) // wait for 10 sec
            .flatMap {
                // Each retry repeats the same API call; retryWithInterval receives 3 attempts and
                // 10000 ms from the constants above.
                streamApi
                    .fetchCurrentStreamInfo(isAudioOnly)
                    .retryWithInterval(MAXIMUM_ATTEMPT_COUNT, ATTEMPT_INTERVAL_MILLIS)
            }
    }
}
