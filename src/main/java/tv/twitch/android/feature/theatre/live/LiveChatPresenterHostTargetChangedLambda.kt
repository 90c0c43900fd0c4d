/*
 * Redirects to a newly hosted channel: it fetches that channel's stream by name, pairs it with the
 * current chat channel, and routes it through the host target lambda, with failures logged.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function3
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel

internal class LiveChatPresenterHostTargetChangedLambda(private val presenter: LiveChatPresenter) : Function3<ChannelInfo, ChannelModel, String, Unit> {
    override fun invoke(currentChatChannel: ChannelInfo, currentPlayingChannel: ChannelModel, hostedChannelName: String) {
        // No fetch happens if the playing or chat channel already is the hosted one, or if the
        // configuration disallows redirects.
        if (currentPlayingChannel.name != hostedChannelName && currentChatChannel.name != hostedChannelName && presenter.configuration.shouldRedirectToHostedChannel) {
            presenter.asyncSubscribe(presenter.streamApi.getStreamFromChannelName(hostedChannelName).map { streamModel -> createHostedStreamModel(currentChatChannel, streamModel) },
                LiveChatPresenterHostTargetLambda(presenter)::invoke,
                LiveChatPresenterHostTargetErrorLambda::invoke)
        }
    }

    /**
     * Pairs the hosting chat channel with the hosted stream.
     */
    private fun createHostedStreamModel(currentChatChannel: ChannelInfo, hostedStreamModel: StreamModel): HostedStreamModel {
        return HostedStreamModel(currentChatChannel, hostedStreamModel)
    }
}
