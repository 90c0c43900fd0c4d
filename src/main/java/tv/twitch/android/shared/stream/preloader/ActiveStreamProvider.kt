/*
 * Fetches the active-stream response for a playable, choosing the lookup by its concrete type.
 * Partial models go to the active-stream API by channel id or name with latency tracking, full
 * stream models are enriched with channel metadata, and hosted models delegate to their hosted
 * stream. Failures and unsupported types become an empty Optional, and the resulting Single is run
 * via async.
 */
package tv.twitch.android.shared.stream.preloader

import io.reactivex.Single

import java.security.InvalidParameterException

import javax.inject.Inject

import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.Playable
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.api.pub.IActiveStreamApi
import tv.twitch.android.util.Optional
import tv.twitch.android.util.async
import tv.twitch.android.util.toOptional

class ActiveStreamProvider @Inject constructor(
    private val activeStreamApi: IActiveStreamApi,
    private val latencyTracker: LatencyTracker,
    private val channelMetadataProvider: ChannelMetadataProvider
) {

    fun observeActiveStream(playable: Playable): Single<Optional<ActiveStreamResponse>> {
        // Any other Playable type yields an empty Optional with no network call.
        val observable = when (playable) {
            is PartialStreamModel -> updatePartialStreamModel(playable)
            is StreamModel -> updateStreamModel(playable)
            is HostedStreamModel -> updatedHostedStreamModel(playable)
            else -> Single.just(Optional.empty())
        }

        return observable.async()
    }

    private fun updatePartialStreamModel(model: PartialStreamModel): Single<Optional<ActiveStreamResponse>> {
        // Tracking starts on subscribe; because onErrorReturn comes before doOnSuccess, an error
        // turned into an empty Optional also stops the timer.
        return getPartialStreamUpdateObservable(model)
            .doOnSubscribe { latencyTracker.startTracking(STREAM_MODEL_FETCH_TAG) }
            .onErrorReturn { Optional.empty() }
            .doOnSuccess { latencyTracker.stopTracking(STREAM_MODEL_FETCH_TAG) }
    }

    private fun updateStreamModel(model: StreamModel): Single<Optional<ActiveStreamResponse>> {
        return channelMetadataProvider.updateModelWithMetadata(model)
            .map<Optional<ActiveStreamResponse>> { ActiveStreamResponse.ActiveStream(it).toOptional() }
            .onErrorReturn { Optional.empty() }
    }

    private fun updatedHostedStreamModel(model: HostedStreamModel): Single<Optional<ActiveStreamResponse>> {
        val hostedStream = model.hostedStream
        // A host with no hosted stream gives an empty result instead of a metadata fetch.
        return if (hostedStream != null) {
            updateStreamModel(hostedStream)
        } else {
            Single.just(Optional.empty())
        }
    }

    private fun getPartialStreamUpdateObservable(model: PartialStreamModel): Single<Optional<ActiveStreamResponse>> {
        // A channelId of 0 counts as absent, so the lookup falls back to the channel name.
        val streamId = model.channelId.takeIf { it != 0 }
        return if (streamId != null) {
            activeStreamApi.getActiveStreamById(streamId)
        } else {
            // With neither id nor name this throws while the Single is being built, before
            // onErrorReturn is attached, so the exception reaches the caller of
            // observeActiveStream directly.
            val channelName = model.channelName ?: throw InvalidParameterException(
                "Channel name or id required to fetch an ActiveStreamResponse"
            )
            activeStreamApi.getActiveStreamByName(channelName)
        }
    }

    companion object {
        private const val STREAM_MODEL_FETCH_TAG = "stream_preloader_stream_model_fetch"
    }
}
