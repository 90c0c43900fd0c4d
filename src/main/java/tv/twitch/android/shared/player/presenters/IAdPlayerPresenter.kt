package tv.twitch.android.shared.player.presenters

import io.reactivex.Flowable

import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.context.SessionPlayerState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.context.AdSessionManifest

interface IAdPlayerPresenter {
    fun successfulManifestObserver(): Flowable<AdSessionManifest>
    fun getSessionPlayerState(): SessionPlayerState
    /**
     * Returns null when no snapshot is produced, so callers must handle that case.
     */
    fun createAdTrackingSnapshot(
        channelModel: ChannelModel,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        isHCAPredictionEnabled: Boolean,
        predictionModelId: String,
        predictedEntityId: String
    ): IPlayerAdTrackingSnapshot?
}
