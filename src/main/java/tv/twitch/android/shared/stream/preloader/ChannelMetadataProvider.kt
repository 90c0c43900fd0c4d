/*
 * Fills in a stream model's channel metadata from the channel API when age gating is on and the
 * metadata is still missing, timing the fetch with the FMP tracker; otherwise it returns the model
 * unchanged at once.
 */
package tv.twitch.android.shared.stream.preloader

import io.reactivex.Single

import javax.inject.Inject

import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.age.gating.AgeGatingManager
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.util.async

class ChannelMetadataProvider @Inject constructor(
    private val channelApi: IChannelApi,
    private val fmpTracker: FmpTracker,
    private val ageGatingManager: AgeGatingManager
) {

    fun updateModelWithMetadata(model: StreamModel): Single<StreamModel> {
        return if (ageGatingManager.isAgeGatingEnabled() && model.channel.channelMetadata == null) {
            val trackingId = FmpTrackingId.fromPlayable(model)
            channelApi.fetchChannelMetadata(channelId = model.channel.id)
                .map {
                    // Mutates the passed-in model's channel in place and emits the same instance,
                    // so holders of the model also see the metadata.
                    model.channel.channelMetadata = it
                    model
                }
                .async()
                .doOnSubscribe { fmpTracker.startChannelMetadataFetchTimer(trackingId) }
                .doOnSuccess { fmpTracker.stopChannelMetadataFetchTimer(trackingId) }
                .doOnError { fmpTracker.stopChannelMetadataFetchTimer(trackingId, true) }
        } else {
            Single.just(model)
        }
    }
}
