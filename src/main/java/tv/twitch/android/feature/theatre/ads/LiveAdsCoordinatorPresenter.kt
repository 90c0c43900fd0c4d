/*
 * Wires the injected ad components (overlay, picture-by-picture, SureStream, app install, stream
 * display ads, audio ads, multiplayer ads, ad metadata) onto a live player's views and event
 * streams. The constructor collects them and the init block registers them for lifecycle events at
 * construction, before any attach call. There are two attach entry points: attachForRxLiveStream
 * takes the player from the RxStreamPlayerPresenter provider and derives the streams it needs from
 * it, while attachForLiveStream receives those streams, the tracker and the stream model from its
 * caller. Both paths give the same player presenter to the ad session context provider and the
 * client ad allocation coordinator. The class keeps no mutable state of its own, so all state sits
 * in the injected components.
 */
package tv.twitch.android.feature.theatre.ads

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.amazon.ads.video.viewability.ViewabilityMeasurement

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.feature.app.install.AppInstallCoordinator
import tv.twitch.android.feature.foreground.audio.ads.AudioAdsDebugPresenter
import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter
import tv.twitch.android.feature.pbyp.vd.SingleFramePbypViewDelegate
import tv.twitch.android.feature.theatre.ads.coordinators.AdOverlayCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.ClientAdTrackingCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.LiveClientAdAllocationCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.PbypCoordinator
import tv.twitch.android.feature.theatre.ads.coordinators.SureStreamCoordinator
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate
import tv.twitch.android.feature.theatre.metadata.AdMetadataPresenter
import tv.twitch.android.feature.theatre.metadata.AdMetadataViewDelegate
import tv.twitch.android.feature.theatre.refactor.RxStreamPlayerPresenter
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.helpers.DisplayAdsExperimentHelper
import tv.twitch.android.shared.ad.context.AdSessionContextProvider
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.PlayerAdEventUpdater
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsDebugPresenter
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsViewDelegate
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.BottomSheetInterface
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.flow

/**
 * Coordinator presenter for the ads and SureStream components attached to a live stream player.
 */
class LiveAdsCoordinatorPresenter @Inject constructor(
    private val appInstallCoordinator: AppInstallCoordinator,
    private val adOverlayCoordinator: AdOverlayCoordinator,
    private val sureStreamCoordinator: SureStreamCoordinator,
    private val pbypCoordinator: PbypCoordinator,
    private val adMetadataPresenter: AdMetadataPresenter,
    clientAdTrackingCoordinator: ClientAdTrackingCoordinator,
    @Named val adEventsFlowable: Flowable<AdEvent>,
    private val multiplayerAdsPresenter: MultiplayerAdsPresenter,
    private val streamDisplayAdsPresenter: StreamDisplayAdsPresenter,
    private val streamDisplayAdsDebugPresenter: StreamDisplayAdsDebugPresenter,
    private val displayAdsExperimentHelper: DisplayAdsExperimentHelper,
    private val liveAdsAllocationPresenter: LiveAdsAllocationPresenter,
    private val videoAdManager: VideoAdManager,
    val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val audioAdsForegroundPresenter: AudioAdsForegroundPresenter,
    private val audioAdsDebugPresenter: AudioAdsDebugPresenter,
    private val playerPresenter: Provider<RxStreamPlayerPresenter>,
    private val playerAdEventUpdater: PlayerAdEventUpdater,
    private val audioAdBackgroundContextProvider: AudioAdBackgroundContextProvider,
    private val adSessionContextProvider: AdSessionContextProvider,
    viewabilityMeasurement: ViewabilityMeasurement,
    private val liveClientAdAllocationCoordinator: LiveClientAdAllocationCoordinator
) : BasePresenter() {

    // clientAdTrackingCoordinator and viewabilityMeasurement are not stored as fields, so these
    // registrations are the only way this class connects them. liveAdsAllocationPresenter is
    // registered as a plain lifecycle object even though it is also passed into the
    // picture-by-picture coordinator.
    init {
        // All internal sub presenters need to be registered for lifecycle events to run properly.
        // This is how presenter handles passing events, such as onResume through all the nested presenters, let's
        // make sure we register the sub presenters here.
        registerSubPresentersForLifecycleEvents(
            appInstallCoordinator, adOverlayCoordinator, sureStreamCoordinator, pbypCoordinator,
            clientAdTrackingCoordinator, streamDisplayAdsPresenter, streamDisplayAdsDebugPresenter,
            audioAdsForegroundPresenter, audioAdsDebugPresenter, playerAdEventUpdater, audioAdBackgroundContextProvider,
            adMetadataPresenter, liveClientAdAllocationCoordinator
        )

        // All internal objects that aren't presenters, we need to make sure they register for lifecycle events as
        // well, there are some objects that listen to lifecycle, but are not presenters.
        registerInternalObjectForLifecycleEvents(videoAdManager, theatreAdsStateProvider, liveAdsAllocationPresenter, viewabilityMeasurement)
    }

    /**
     * Attach coordinator for a RxStream Player
     */
    fun attachForRxLiveStream(
        playerViewDelegate: PlayerViewDelegate,
        audioAdsContainer: ViewDelegateContainer,
        pbypViewDelegate: SingleFramePbypViewDelegate,
        mainContentView: View,
        streamDisplayAdsContainer: ConstraintLayout,
        streamDisplayAdMetadataContainer: ViewGroup,
        appInstallContainer: ViewGroup,
        bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
        adMetadataViewDelegate: AdMetadataViewDelegate
    ) {
        // The ad playback frame comes from the player view delegate; attachForLiveStream attaches
        // the frame from the coordinator's player view delegate in the same way.
        videoAdManager.attachAdPlaybackFrame(playerViewDelegate.adPlaybackFrame)

        // The metadata view delegate is supplied by the caller, so the presenter is attached to
        // whatever view this path was given.
        adMetadataPresenter.attach(adMetadataViewDelegate)

        // Ad overlay
        adOverlayCoordinator.attachAdOverlay(playerViewDelegate)

        // Audio Ads
        bindAudioAds(
            audioAdsForegroundPresenter,
            audioAdsDebugPresenter,
            audioAdsContainer,
            audioAdBackgroundContextProvider,
            playerStateObserver = null
        )

        // Associate the ads presenter with the player presenter so this can always be up to date
        val playerPresenter = this.playerPresenter.get().playerPresenter
        // playerPresenter.get() resolves the injected provider on each call of this method, and
        // its inner playerPresenter is the single instance used by every binding below. For
        // SureStream its manifest observable is filtered to ManifestResponse.Success, mapped to
        // hasSurestreamAds() and passed through distinctUntilChanged, so successes reporting true,
        // true, false emit only true then false, and failed responses emit nothing.
        adSessionContextProvider.attachAdsPlayerPresenter(playerPresenter)

        // The same presenter instance goes to the allocation coordinator, matching the order used
        // in attachForLiveStream: context provider first, then allocation coordinator.
        liveClientAdAllocationCoordinator.attachPlayerPresenter(playerPresenter)

        // Associate player metadata with the ad event updater
        playerAdEventUpdater.bindPlayerMetadataObserver(playerPresenter.playerMetadataObserver())

        // Pbyp
        pbypCoordinator.inflateAndBindPbypForRxLive(
            pbypViewDelegate,
            playerPresenter as AdsPlayerPresenter,
            liveAdsAllocationPresenter,
            playerPresenter.playerTracker
        )

        // Stream Display Ads
        bindStreamDisplayAds(
            streamDisplayAdsPresenter,
            streamDisplayAdsDebugPresenter,
            mainContentView,
            streamDisplayAdsContainer,
            streamDisplayAdMetadataContainer
        )

        // SureStream Coordinator
        sureStreamCoordinator.bindPlayerForSureStream(
            playerViewDelegate.playbackSurfaceContainer,
            playerViewDelegate.adOverlayFrame,
            playerPresenter.manifestObservable
                .ofType(ManifestResponse.Success::class.java)
                .map { it.model.hasSurestreamAds() }
                .distinctUntilChanged()
                .flow(),
            playerPresenter.getAdTrackingStateObservable(),
            playerPresenter.stateObserver()
        )

        // App install components
        appInstallCoordinator.attachAppInstallComponentsForRx(
            appInstallContainer,
            object : BottomSheetInterface {
                // This anonymous adapter lets the app install coordinator open a bottom sheet
                // without holding the BottomSheetBehaviorViewDelegate itself.
                override fun showBottomSheet(viewDelegate: BaseViewDelegate) {
                    // The caller's view delegate is shown inside the bottom sheet view delegate
                    // supplied to attachForRxLiveStream.
                    bottomSheetViewDelegate.show(viewDelegate)
                }

                // Hiding is likewise forwarded to that bottom sheet view delegate.
                override fun hideBottomSheet() {
                    bottomSheetViewDelegate.hide()
                }
            }
        )
    }

    /**
     * Attach coordinator for a live stream player
     */
    fun attachForLiveStream(
        coordinatorViewDelegate: PlayerCoordinatorViewDelegate,
        playerMetadataObserver: Flowable<PlayerEvent>,
        sureStreamEnabled: Flowable<Boolean>,
        playerAdTrackingState: Flowable<IPlayerAdTrackingSnapshot>,
        playerTracker: IPlayerPresenterTracker,
        stream: StreamModel,
        playerStateObserver: Flowable<PlayerPresenterState>,
        streamPlayerPresenter: StreamPlayerPresenter,
        adMetadataViewDelegate: AdMetadataViewDelegate
    ) {
        // Attach the player for our uses.
        adSessionContextProvider.attachAdsPlayerPresenter(streamPlayerPresenter)
        // Here the StreamPlayerPresenter passed by the caller is what the context provider and
        // allocation coordinator see, rather than one taken from the provider.
        liveClientAdAllocationCoordinator.attachPlayerPresenter(streamPlayerPresenter)

        // As in the Rx path, the metadata presenter attaches to the delegate given by the caller,
        // before the ad playback frame is wired.
        adMetadataPresenter.attach(adMetadataViewDelegate)
        // Wire up the ad playback frame.
        videoAdManager.attachAdPlaybackFrame(coordinatorViewDelegate.playerViewDelegate.adPlaybackFrame)

        // Pbyp
        pbypCoordinator.bind(playerTracker, stream)

        // Associate player metadata with the ad event updater
        playerAdEventUpdater.bindPlayerMetadataObserver(playerMetadataObserver)

        // App install
        appInstallCoordinator.attachAppInstallComponents(
            coordinatorViewDelegate.playerViewDelegate.adContainer,
            coordinatorViewDelegate.portraitAppInstallContainer,
            object : BottomSheetInterface {
                // In this path bottom sheet requests go to the coordinator view delegate instead
                // of a separate bottom sheet view delegate.
                override fun showBottomSheet(viewDelegate: BaseViewDelegate) {
                    // The view delegate to display is passed through unchanged.
                    coordinatorViewDelegate.showBottomSheet(viewDelegate)
                }

                // Hide requests are forwarded the same way.
                override fun hideBottomSheet() {
                    // The coordinator view delegate decides how the sheet is hidden.
                    coordinatorViewDelegate.hideBottomSheet()
                }
            }
        )

        // In this path the overlay is attached after the app install components, whereas
        // attachForRxLiveStream attaches it right after the ad metadata presenter.
        adOverlayCoordinator.attachAdOverlay(coordinatorViewDelegate.playerViewDelegate)

        // SureStream Coordinator
        sureStreamCoordinator.bindPlayerForSureStream(
            coordinatorViewDelegate.playerViewDelegate.playbackSurfaceContainer,
            coordinatorViewDelegate.playerViewDelegate.adOverlayFrame,
            sureStreamEnabled,
            playerAdTrackingState,
            playerStateObserver
        )

        // Multiplayer ad coordinator
        bindMultiplayerAds(coordinatorViewDelegate)

        // Stream Display Ads
        bindStreamDisplayAds(
            streamDisplayAdsPresenter,
            streamDisplayAdsDebugPresenter,
            coordinatorViewDelegate.contentView,
            coordinatorViewDelegate.streamDisplayAdsContainer,
            coordinatorViewDelegate.streamDisplayAdsMetadataContainer
        )

        // Audio Ads
        bindAudioAds(
            audioAdsForegroundPresenter,
            audioAdsDebugPresenter,
            coordinatorViewDelegate.audioAdsContainer.toContainer(),
            audioAdBackgroundContextProvider,
            playerStateObserver
        )
    }

    // attachForLiveStream only calls pbypCoordinator.bind with the tracker and the stream; this
    // separate method hands the coordinator view delegate, the player presenter and the injected
    // liveAdsAllocationPresenter to the coordinator's inflateAndBindPbyp.
    fun inflateAndBindPbyp(
        coordinatorViewDelegate: PlayerCoordinatorViewDelegate,
        streamPlayerPresenter: StreamPlayerPresenter
    ) {
        // The allocation presenter passed here is the same instance registered for lifecycle
        // events in init.
        pbypCoordinator.inflateAndBindPbyp(coordinatorViewDelegate, streamPlayerPresenter, liveAdsAllocationPresenter)
    }

    // Delegates to the foreground audio ads presenter, whose container and player state binding
    // are set up in bindAudioAds.
    fun sendAudioAdsContextFromForeground() {
        // Any state the foreground presenter needs must already exist, so this is meant to follow
        // one of the attach methods.
        audioAdsForegroundPresenter.sendAudioAdsContext()
    }

    // Called from attachForLiveStream; the Rx attach path does not bind multiplayer ads.
    fun bindMultiplayerAds(coordinatorViewDelegate: PlayerCoordinatorViewDelegate) {
        // Each value emitted by isMultiplayerAdActive is forwarded to the coordinator view
        // delegate, so the view follows every change the presenter reports.
        directSubscribe(multiplayerAdsPresenter.isMultiplayerAdActive()) {
            // The emitted flag is passed as is to onMultiplayerAdVisibilityChanged.
            coordinatorViewDelegate.onMultiplayerAdVisibilityChanged(it)
        }

        // Player metadata is attached after the visibility subscription is set up.
        multiplayerAdsPresenter.attachPlayerMetadata()

        // The rainfall presenter is attached to the same content view that the stream display ads
        // use in attachForLiveStream.
        multiplayerAdsPresenter.attachRainfallPresenter(coordinatorViewDelegate.contentView)
    }

    // The bundle comes from the background context provider, which starts listening for context
    // updates in bindAudioAds.
    fun getExtrasForBackgroundAudioService(): Bundle = audioAdBackgroundContextProvider.getAudioAdsRelatedBundle()

    // The parameters shadow the fields of the same names, and both callers pass those fields, so
    // only the views differ between the two paths.
    private fun bindStreamDisplayAds(
        streamDisplayAdsPresenter: StreamDisplayAdsPresenter,
        streamDisplayAdsDebugPresenter: StreamDisplayAdsDebugPresenter,
        contentView: View,
        streamDisplayAdsContainer: ConstraintLayout,
        streamDisplayAdsMetadataContainer: ViewGroup
    ) {
        // When display ads are disabled nothing here runs, so the debug presenter is not bound to
        // player events either.
        if (displayAdsExperimentHelper.areDisplayAdsEnabled()) {
            // The metadata container and the display ads container are both set as sub-presenter
            // containers, and the display ads container is also passed to the view delegate built
            // below.
            streamDisplayAdsPresenter.setSubPresenterContainers(
                streamDisplayAdsMetadataContainer.toContainer(),
                streamDisplayAdsContainer.toContainer()
            )
            // The view delegate is built from the content view and the display ads container,
            // after the sub-presenter containers are already set.
            streamDisplayAdsPresenter.attach(StreamDisplayAdsViewDelegate(contentView, streamDisplayAdsContainer))
            // initialize runs after attach, so the presenter already has its view delegate at that
            // point.
            streamDisplayAdsPresenter.initialize()
            // The debug presenter is bound only once the display ads presenter is attached and
            // initialized.
            streamDisplayAdsDebugPresenter.bindPlayerEvents(streamDisplayAdsPresenter)
        }
    }

    // playerStateObserver is nullable: attachForRxLiveStream passes null, while
    // attachForLiveStream passes its player state flowable.
    private fun bindAudioAds(
        audioAdsForegroundPresenter: AudioAdsForegroundPresenter,
        audioAdsDebugPresenter: AudioAdsDebugPresenter,
        container: ViewDelegateContainer,
        audioAdBackgroundContextProvider: AudioAdBackgroundContextProvider,
        playerStateObserver: Flowable<PlayerPresenterState>?
    ) {
        // The container is set first, before the player state is bound at the end of this method.
        audioAdsForegroundPresenter.setViewDelegateContainer(container)
        // showDebugAudioAd is called on every attach, whichever path is used.
        audioAdsDebugPresenter.showDebugAudioAd()
        // Starting these updates here is what lets getExtrasForBackgroundAudioService return the
        // bundle built by this provider.
        audioAdBackgroundContextProvider.listenForContextUpdates()
        // This receives the nullable observer unchanged, so in the Rx path it is always given
        // null.
        audioAdsForegroundPresenter.bindPlayerPresenterState(playerStateObserver)
    }
}
