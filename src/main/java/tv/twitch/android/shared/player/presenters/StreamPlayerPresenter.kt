/*
 * Declares the live-stream player contract: starting from a Playable or a StreamModel, playing at
 * a chosen quality, invalidating the manifest, and showing a sub-only error, combined with the
 * general and ad player contracts and a stream state feed.
 */
package tv.twitch.android.shared.player.presenters

import io.reactivex.Flowable
import io.reactivex.Observable

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.Playable
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.player.StreamPlayerState

interface StreamPlayerPresenter : PlayerPresenter, IAdPlayerPresenter {
    val stateObservable: Observable<StreamPlayerState>

    /**
     * The callback is optional and defaults to null; when given it takes a Throwable and a
     * Playable, either of which may be null.
     */
    fun initialize(playable: Playable, fromClicksVertical: ((Throwable?, Playable?) -> Unit)? = null)
    fun initializeWithStreamModel(streamModel: StreamModel)
    fun showSubOnlyErrorUI(
        subOnlyRequired: Boolean,
        isCreatorPayOnly: Boolean = false,
        onLiveChatLinkClicked: (StringResource) -> Unit
    )

    fun invalidateManifest()
    /**
     * Defaults to currentPlaybackQuality as read at each call.
     */
    fun play(playbackQuality: String? = currentPlaybackQuality)
    override val currentPositionInMs: Int
}
