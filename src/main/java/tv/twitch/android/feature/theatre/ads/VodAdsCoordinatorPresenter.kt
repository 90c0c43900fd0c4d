/*
 * Assembles the ad pieces for VOD playback. The init block registers the overlay, tracking,
 * event-updater, metadata and allocation components as sub-presenters for lifecycle events. It
 * also registers the ad manager, ads state provider and viewability measurement as internal
 * lifecycle objects, and hands the VOD player presenter to the session context provider and the
 * allocation coordinator. attachForVods later binds the metadata presenter, ad manager, overlay
 * coordinator and event updater to the views in the coordinator view delegate and to the player
 * event stream.
 */
package tv.twitch.android.feature.theatre.ads

import com.amazon.ads.video.viewability.ViewabilityMeasurement
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.ads.coordinators.AdOverlayCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.ClientAdTrackingCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.VodClientAdAllocationCoordinator
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate
import tv.twitch.android.feature.theatre.metadata.AdMetadataPresenter
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.PlayerAdEventUpdater
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter

class VodAdsCoordinatorPresenter @Inject constructor(
    @Named private val adEventsFlowable: Flowable<AdEvent>,
    private val adOverlayCoordinator: AdOverlayCoordinator,
    clientAdTrackingCoordinator: ClientAdTrackingCoordinator,
    private val videoAdManager: VideoAdManager,
    val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val playerAdEventUpdater: PlayerAdEventUpdater,
    adSessionContextProvider: AdSessionContextProvider,
    vodPlayerPresenter: IVodPlayerPresenter,
    private val adMetadataPresenter: AdMetadataPresenter,
    viewabilityMeasurement: ViewabilityMeasurement,
    vodClientAdAllocationCoordinator: VodClientAdAllocationCoordinator
) : BasePresenter() {

    init {
        registerSubPresentersForLifecycleEvents(
            adOverlayCoordinator,
            clientAdTrackingCoordinator,
            playerAdEventUpdater,
            adMetadataPresenter,
            vodClientAdAllocationCoordinator
        )
        // These objects receive lifecycle events alongside the sub-presenters without being
        // registered as presenters themselves.
        registerInternalObjectForLifecycleEvents(videoAdManager, theatreAdsStateProvider, viewabilityMeasurement)
        // The session context provider and the allocation coordinator both receive the same VOD
        // player presenter.
        adSessionContextProvider.attachAdsPlayerPresenter(vodPlayerPresenter)
        vodClientAdAllocationCoordinator.attachPlayerPresenter(vodPlayerPresenter)
    }

    fun attachForVods(
        coordinatorViewDelegate: PlayerCoordinatorViewDelegate,
        playerMetadataObserver: Flowable<PlayerEvent>
    ) {
        // The metadata presenter attaches to the ad metadata view held by the coordinator view
        // delegate.
        adMetadataPresenter.attach(coordinatorViewDelegate.adMetadataViewDelegate)
        // The ad manager receives the frame inside the player view that is used for ad playback.
        videoAdManager.attachAdPlaybackFrame(coordinatorViewDelegate.playerViewDelegate.adPlaybackFrame)
        adOverlayCoordinator.attachAdOverlay(coordinatorViewDelegate.playerViewDelegate)
        // Player events from the given stream drive the updater's ad event handling.
        playerAdEventUpdater.bindPlayerMetadataObserver(playerMetadataObserver)
    }
}
