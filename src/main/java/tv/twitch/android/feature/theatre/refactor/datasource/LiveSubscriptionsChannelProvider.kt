/*
 * Chooses the channel used for subscriptions from the latest stream and the latest channel from
 * the "streamChannelModel" provider. Under a hosted-stream configuration the player's channel,
 * taken from the stream, is used; every other configuration uses the chat channel. The chosen
 * channel is converted to a subscription channel model.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.subscriptions.SubscriptionChannelModel
import tv.twitch.android.models.subscriptions.toSubscriptionChannelModel

class LiveSubscriptionsChannelProvider @Inject constructor(
    private val configuration: LiveChannelPresenterConfiguration,
    streamModelProvider: DataProvider<StreamModel>,
    @Named("streamChannelModel") channelModelProvider: DataProvider<ChannelModel>
) : DataProvider<SubscriptionChannelModel> {

    /**
     * combineLatest emits nothing until both providers have emitted at least once, then re-emits
     * on every change from either side, pairing it with the other side's latest value.
     */
    private val subscriptionsChannelObserver = Flowable.combineLatest(
        streamModelProvider.dataObserver(),
        channelModelProvider.dataObserver()
    ) { streamModel, channelForChat ->
        getChannelForSubscriptions(channelForChat, streamModel.channel)
    }

    private fun getChannelForSubscriptions(channelForChat: ChannelModel, channelForPlayer: ChannelModel) =
        when (configuration) {
            is LiveChannelPresenterConfiguration.SingleHostedChannel -> channelForPlayer
            is LiveChannelPresenterConfiguration.MultiChannel -> channelForChat
            else -> channelForChat
        }.toSubscriptionChannelModel()

    override fun dataObserver() = subscriptionsChannelObserver
}
