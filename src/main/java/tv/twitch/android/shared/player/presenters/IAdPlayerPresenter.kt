package tv.twitch.android.shared.player.presenters

import io.reactivex.Flowable

import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.context.AdSessionManifest

interface IAdPlayerPresenter {
    fun successfulManifestObserver(): Flowable<AdSessionManifest>
    val sessionPlayerState: SessionPlayerState
    /**
     * A snapshot of the player for tracking an ad break: pbypEnabled for a live stream's
     * picture-by-picture break, and a new ad session id when none is given.
     */
    fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        pbypEnabled: Boolean,
        adSessionId: String?,
        videoSessionId: String?
    ): IPlayerAdTrackingSnapshot
}
