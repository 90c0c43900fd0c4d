/*
 * Binds the media notification presenter to the live channel once theatre setup reaches tier 3.
 * The channel stream and the tier signal are joined with combineLatest. Each resulting channel
 * model calls bind with the live playback state adapter and the Live theatre context.
 */
package tv.twitch.android.shared.background.audio.media

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.background.audio.media.adapter.LiveForegroundPlaybackStateAdapter
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier

class RxLiveChannelMediaNotification @Inject constructor(
    private val mediaNotificationPresenter: MediaNotificationPresenter,
    private val playbackStateAdapter: LiveForegroundPlaybackStateAdapter,
    theatreInitializationTierProvider: TheatreInitializationTierProvider,
    @Named("streamChannelModel") channelModelProvider: DataProvider<ChannelModel>,
) : BasePresenter() {

    init {
        registerInternalObjectForLifecycleEvents(mediaNotificationPresenter)
        // combineLatest waits until both sources have emitted, so no bind happens before tier 3;
        // after that, each new channel model triggers another bind.
        val channelModelFlowable = Flowable.combineLatest(
            channelModelProvider.dataObserver(),
            theatreInitializationTierProvider
                .observerForTier(TheatreInitializationTier.TIER_3)
                .toFlowable(),
            ::combineChannelModel
        )
        channelModelFlowable.directSubscribe {
            mediaNotificationPresenter.bind(
                channelModel = it,
                playbackStateAdapter = playbackStateAdapter,
                theatreContext = MediaNotificationPresenter.TheatreContext.Live
            )
        }
    }

    /**
     * The tier emission carries only Unit, so the channel passes through unchanged.
     */
    private fun combineChannelModel(channel: ChannelModel, tier: Unit): ChannelModel = channel
}
