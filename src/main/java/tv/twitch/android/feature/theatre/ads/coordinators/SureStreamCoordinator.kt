/*
 * Connects a player to SureStream ad handling. The tracking and click-tracking presenters follow
 * this presenter's lifecycle. A single bind call feeds the ad event dispatcher with the player's
 * tracking and state streams. It then reacts to ad-started events by updating HLS metadata and the
 * overlay placement, and starts viewability measurement on the playback view once SureStream is
 * reported enabled.
 */
package tv.twitch.android.feature.theatre.ads.coordinators

import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.omsdk.SureStreamAdViewabilityPresenter
import tv.twitch.android.shared.ads.surestream.SureStreamAdClickTrackingPresenter
import tv.twitch.android.shared.ads.surestream.SureStreamAdEventDispatcher
import tv.twitch.android.shared.ads.surestream.SureStreamAdTrackingPresenter
import tv.twitch.android.shared.player.HlsMetadataTracker
import tv.twitch.android.shared.player.models.PlayerPresenterState

class SureStreamCoordinator @Inject constructor(
    private val adOverlayCoordinator: AdOverlayCoordinator,
    private val sureStreamAdEventDispatcher: SureStreamAdEventDispatcher,
    private val sureStreamAdViewability: SureStreamAdViewabilityPresenter,
    sureStreamAdClickTrackingPresenter: SureStreamAdClickTrackingPresenter,
    sureStreamAdTrackingPresenter: SureStreamAdTrackingPresenter,
    private val hlsMetadataTracker: HlsMetadataTracker,
    private val adPlayerEventDispatcher: EventDispatcher<PlayerEvent.Ads>
) : BasePresenter() {
    /**
     * The two presenters are registered as sub-presenters and the viewability presenter as an
     * internal object, so all three receive this presenter's lifecycle events without being wired
     * again in the bind call.
     */
    init {
        registerSubPresentersForLifecycleEvents(
            sureStreamAdClickTrackingPresenter, sureStreamAdTrackingPresenter
        )
        registerInternalObjectForLifecycleEvents(sureStreamAdViewability)
    }

    fun bindPlayerForSureStream(
        playbackView: View,
        adOverlayFrame: ViewGroup,
        sureStreamEnabled: Flowable<Boolean>,
        playerAdTrackingState: Flowable<IPlayerAdTrackingSnapshot>,
        playerStateObserver: Flowable<PlayerPresenterState>
    ) {
        sureStreamAdEventDispatcher.bind(
            playerAdTrackingState,
            playerStateObserver
        )

        // Only OnSurestreamAdStarted is acted on and other ad events are ignored. On each start
        // the overlay is attached or moved into adOverlayFrame, so it sits in the frame given to
        // this call.
        directSubscribe(adPlayerEventDispatcher.eventObserver(), onNext = {
            if (it is PlayerEvent.Ads.OnSurestreamAdStarted) {
                hlsMetadataTracker.onSureStreamGroupCompleted(it.adMetadata)
                adOverlayCoordinator.attachOrReparentAdOverlayViewDelegate(adOverlayFrame) // make sure right overlay is attached
            }
        })
        // A false value does nothing, so viewability is not torn down here; each true value calls
        // initialize with the same playback view.
        directSubscribe(sureStreamEnabled, onNext = {
            if (it) {
                sureStreamAdViewability.initialize(playbackView)
            }
        })
    }
}
