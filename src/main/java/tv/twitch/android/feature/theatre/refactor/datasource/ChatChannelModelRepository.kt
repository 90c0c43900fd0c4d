/*
 * Turns each emitted stream into the channel whose chat should be shown, chosen by the presenter
 * configuration. A hosted-stream configuration fetches the hosted channel by id from the channel
 * API and times that fetch with the FMP tracker. A multi-channel configuration uses the primary
 * stream's channel, and any other configuration uses the emitted stream's own channel.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.util.async

class ChatChannelModelRepository @Inject constructor(
    streamModelProvider: DataProvider<StreamModel>,
    private val configuration: LiveChannelPresenterConfiguration,
    private val channelApi: IChannelApi,
    private val fmpTracker: FmpTracker
) : DataProvider<ChannelModel> {

    /**
     * flatMapSingle subscribes to a new Single for every stream emission, so under a hosted
     * configuration each new stream starts another API fetch.
     */
    private val channelModelFlowable = streamModelProvider
        .dataObserver()
        .flatMapSingle { model -> model.mapToChatTargetChannel() }

    override fun dataObserver() = channelModelFlowable

    private fun StreamModel.mapToChatTargetChannel(): Single<ChannelModel> = when (configuration) {
        is LiveChannelPresenterConfiguration.SingleHostedChannel -> {
            val trackingId = FmpTrackingId.fromPlayable(this)
            channelApi.getChannelWithId(configuration.hostedStream.channelId)
                .doOnSubscribe { fmpTracker.startChannelModelForIdFetchTimer(trackingId) }
                .doOnSuccess { fmpTracker.stopChannelModelForIdFetchTimer(trackingId) }
                .doOnError { fmpTracker.stopChannelModelForIdFetchTimer(trackingId, true) }
                .async()
        }
        is LiveChannelPresenterConfiguration.MultiChannel -> Single.just(configuration.primaryStream.channel)
        else -> Single.just(channel)
    }
}
