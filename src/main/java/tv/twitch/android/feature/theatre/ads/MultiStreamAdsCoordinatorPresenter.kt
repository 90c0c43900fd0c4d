/*
 * Sets up ad handling for a multi-stream player. Construction registers coordinators and managers
 * for lifecycle events and gives the session context provider its ad player presenter.
 * attachForMultiStream later connects these to a concrete player's views and streams. Its last
 * step binds the allocation presenter, which stores the AdsPlayerPresenter needed by the
 * non-experiment video path. Constructor parameters without val are used only during init.
 */
package tv.twitch.android.feature.theatre.ads

import android.view.ViewGroup
import com.amazon.ads.video.viewability.ViewabilityMeasurement
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.app.install.AppInstallCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.ClientAdTrackingCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.SureStreamCoordinator
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.PlayerAdEventUpdater
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

class MultiStreamAdsCoordinatorPresenter @Inject constructor(
    private val appInstallCoordinator: AppInstallCoordinator,
    private val sureStreamCoordinator: SureStreamCoordinator,
    clientAdTrackingCoordinator: ClientAdTrackingCoordinator,
    private val videoAdManager: VideoAdManager,
    private val multiStreamAdsAllocationPresenter: MafsMultiStreamAdsAllocationPresenter,
    theatreAdsStateProvider: TheatreAdsStateProvider,
    private val playerAdEventUpdater: PlayerAdEventUpdater,
    adSessionContextProvider: AdSessionContextProvider,
    adPlayerPresenter: IAdPlayerPresenter,
    viewabilityMeasurement: ViewabilityMeasurement
) : BasePresenter() {
    init {
        // Coordinators and the event updater are registered as sub-presenters. The remaining
        // objects go through the separate internal-object registration.
        registerSubPresentersForLifecycleEvents(
            appInstallCoordinator,
            sureStreamCoordinator,
            clientAdTrackingCoordinator,
            playerAdEventUpdater
        )

        registerInternalObjectForLifecycleEvents(
            videoAdManager,
            theatreAdsStateProvider,
            multiStreamAdsAllocationPresenter,
            viewabilityMeasurement
        )

        // Done at construction, so the provider holds the ad player presenter before any view is
        // attached.
        adSessionContextProvider.also {
            it.attachAdsPlayerPresenter(
                adPlayerPresenter = adPlayerPresenter
            )
        }
    }

    /**
     * Every view comes from playerViewDelegate: adContainer for app install, and
     * playbackSurfaceContainer and adOverlayFrame for SureStream.
     */
    fun attachForMultiStream(
        adPlayerFrame: ViewGroup,
        playerViewDelegate: PlayerViewDelegate,
        sureStreamEnabled: Flowable<Boolean>,
        playerAdTrackingState: Flowable<IPlayerAdTrackingSnapshot>,
        adsPlayerPresenter: AdsPlayerPresenter,
        playerStateObserver: Flowable<PlayerPresenterState>
    ) {
        videoAdManager.attachAdPlaybackFrame(adPlayerFrame)
        // The updater observes metadata from the same AdsPlayerPresenter that is later stored by
        // the allocation presenter.
        playerAdEventUpdater.bindPlayerMetadataObserver(adsPlayerPresenter.playerMetadataObserver())

        // Only the ad container is supplied; the other two arguments are passed as null.
        appInstallCoordinator.attachAppInstallComponents(
            playerViewDelegate.adContainer,
            null,
            null
        )

        sureStreamCoordinator.bindPlayerForSureStream(
            playbackView = playerViewDelegate.playbackSurfaceContainer,
            adOverlayFrame = playerViewDelegate.adOverlayFrame,
            sureStreamEnabled = sureStreamEnabled,
            playerAdTrackingState = playerAdTrackingState,
            playerStateObserver = playerStateObserver
        )

        // Runs last, after the metadata and SureStream bindings. It stores adsPlayerPresenter,
        // which the show-ad handler reads on its non-experiment video path.
        multiStreamAdsAllocationPresenter.bindMultiAdFormatAllocation(adsPlayerPresenter)
    }
}
