/*
 * Returns a StreamModel for any Playable as a Single: a StreamModel is passed through, a
 * HostedStreamModel yields its hosted stream, and anything else is fetched by channel id from the
 * stream API.
 */
package tv.twitch.android.shared.player.fetchers

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.util.async

class StreamModelFromPlayableFetcher @Inject constructor(
    private val streamApi: IStreamApi,
    private val playableModelParser: PlayableModelParser
) {
    fun fetchStream(playableModel: Playable): Single<StreamModel> {
        // The channel id is parsed before the type check, so this runs even when one of the first
        // two branches returns a local model.
        val channelId = playableModelParser.getChannelId(playableModel)
        return if (playableModel is StreamModel) {
            Single.just(playableModel)
        } else if (playableModel is HostedStreamModel) {
            Single.just(playableModel.hostedStream)
        } else {
            streamApi.getStream(channelId).async()
        }
    }
}
