/*
 * Runs the live-channel theatre screen: it wires many sub-presenters to one coordinator view,
 * loads the stream model and reveals the UI in timed tiers. The stream model comes from the
 * preloader, or from a direct fetch, and is pushed into streamModelUpdater.
 * observeStreamModelUpdates turns each pushed model into a state machine event. The reducer reacts
 * to the first model by marking the UI ready, starting broadcast-settings pubsub updates and
 * dispatching initialization tiers. Tier 2 binds the player overlay and ad views once a view is
 * attached. Theatre requests such as retry and error display travel through the shared
 * theatreRequest provider and updater pair.
 */
package tv.twitch.android.feature.theatre.refactor

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.ModelTheatreModeTracker
import tv.twitch.android.feature.theatre.ads.LiveAdsCoordinatorPresenter
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter
import tv.twitch.android.feature.theatre.common.PlayableChannelFollowingStatusProvider
import tv.twitch.android.feature.theatre.common.StreamSettingsPresenter
import tv.twitch.android.feature.theatre.common.TheatreCoordinatorViewFactory
import tv.twitch.android.feature.theatre.common.pubsub.BroadcastSettingsPubSubClient
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.debug.VideoDebugListPresenter
import tv.twitch.android.feature.theatre.live.LiveChatPresenter
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter
import tv.twitch.android.feature.theatre.radio.TwitchRadioPresenter
import tv.twitch.android.feature.theatre.watchparty.WatchPartyCoordinatorPresenter
import tv.twitch.android.models.Playable
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.getChannelId
import tv.twitch.android.models.getChannelName
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.age.gating.AgeGatingOverlayPresenter
import tv.twitch.android.shared.analytics.theatre.FmpTracker
import tv.twitch.android.shared.analytics.theatre.FmpTrackingId
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.background.audio.media.RxLiveChannelMediaNotification
import tv.twitch.android.shared.pip.PipPresenter
import tv.twitch.android.shared.player.fetchers.StreamModelFromPlayableFetcher
import tv.twitch.android.shared.player.overlay.RxPlayerOverlayPresenter
import tv.twitch.android.shared.player.overlay.ad.AdPausedOverlayPresenter
import tv.twitch.android.shared.share.panel.SharePanelLiveChannelPresenter
import tv.twitch.android.shared.stream.preloader.StreamPreloadStatus
import tv.twitch.android.shared.stream.preloader.StreamPreloader
import tv.twitch.android.shared.subscriptions.theatre.ITheatreSubscriptionPresenter
import tv.twitch.android.shared.theatre.data.pub.MiniPlayerStateUpdater
import tv.twitch.android.shared.theatre.data.pub.PlayerSizeProvider
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreErrorModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier
import tv.twitch.android.util.async
import tv.twitch.android.util.toMaybe

/**
 * Acts as the TheatreCoordinator for a live channel, so the host drives lifecycle, back presses,
 * PiP and mini-player calls through this class, which passes them on to its sub-presenters.
 */
@JvmSuppressWildcards
class RxLiveChannelPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val theatreViewCoordinator: TheatreViewCoordinatorPresenter,
    private val playerPresenter: RxStreamPlayerPresenter,
    private val playerOverlayPresenter: RxPlayerOverlayPresenter,
    private val liveChatPresenter: LiveChatPresenter,
    private val metadataCoordinatorPresenter: MetadataCoordinatorPresenter,
    private val sharePanelPresenter: SharePanelLiveChannelPresenter,
    private val streamSettingsPresenter: StreamSettingsPresenter,
    private val pipPresenter: PipPresenter,
    private val createClipPresenter: CreateClipPresenter,
    private val ageGatingOverlayPresenter: AgeGatingOverlayPresenter,
    private val subOnlyLivePresenter: SubOnlyLivePresenter,
    private val subscriptionPresenter: ITheatreSubscriptionPresenter?,
    watchPartyCoordinatorPresenter: WatchPartyCoordinatorPresenter,
    private val twitchRadioPresenter: TwitchRadioPresenter,
    private val debugStatsPresenter: VideoDebugListPresenter,
    private val theatreCoordinatorViewFactory: TheatreCoordinatorViewFactory,
    private val playableModel: Playable,
    private val streamFetcher: StreamModelFromPlayableFetcher,
    private val broadcastSettingsPubSubClient: BroadcastSettingsPubSubClient,
    private val streamModelUpdater: DataUpdater<StreamModel>,
    private val streamModelProvider: DataProvider<StreamModel>,
    private val miniPlayerStateUpdater: MiniPlayerStateUpdater,
    private val liveAdsCoordinatorPresenter: LiveAdsCoordinatorPresenter,
    private val playerSizeProvider: PlayerSizeProvider,
    private val theatreRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val theatreRequestUpdater: DataUpdater<TheatreCoordinatorRequest>,
    private val theatreInitTierUpdater: DataUpdater<TheatreInitializationTier>,
    private val theatreInitTierProvider: TheatreInitializationTierProvider,
    private val adPausedOverlayPresenter: AdPausedOverlayPresenter,
    private val arguments: Bundle,
    private val theatreModeTracker: TheatreModeTracker,
    private val modelTheatreModeTracker: ModelTheatreModeTracker,
    private var accountManager: TwitchAccountManager,
    private var profileRouter: ProfileRouter,
    private val streamPreloader: StreamPreloader,
    private val playableChannelFollowingStatusProvider: PlayableChannelFollowingStatusProvider,
    private val fmpTracker: FmpTracker,
    mediaNotification: RxLiveChannelMediaNotification
) : RxPresenter<RxLiveChannelPresenter.State, TheatreViewCoordinatorViewDelegate>(), TheatreCoordinator {

    // Starts in Loading, and every UpdateEvent is reduced by processStateUpdate into a new State
    // plus a list of Actions, which observeActionsAndView carries out.
    private val stateMachine = StateMachine<State, UpdateEvent, Action>(
        initialState = State.Loading,
        stateReducer = ::processStateUpdate
    )

    // Seeded with false so that theatreUiReadyObserver subscribers see "not ready" until
    // Action.TriggerUiReady pushes true.
    private val theatreUiReadyStateObserver = StateObserver<Boolean>().apply {
        pushState(false)
    }

    // Holds the pubsub stream-update subscription made in observeStreamModelPubSubUpdates, kept
    // apart from the directSubscribe subscriptions and stored through AutoDisposeProperty.
    private var streamUpdateDisposable: Disposable? by AutoDisposeProperty()

    init {
        // The state machine is registered and its actions observed before any stream model source
        // is subscribed, so actions caused by the first model are not missed.
        registerStateMachine(stateMachine)
        observeActionsAndView()
        // These sub-presenters get this presenter's lifecycle events; view attachment for them is
        // done separately in attach and in the tier-2 binding.
        registerSubPresentersForLifecycleEvents(
            theatreViewCoordinator,
            playerPresenter,
            playerOverlayPresenter,
            liveChatPresenter,
            metadataCoordinatorPresenter,
            liveAdsCoordinatorPresenter,
            sharePanelPresenter,
            streamSettingsPresenter,
            createClipPresenter,
            ageGatingOverlayPresenter,
            subOnlyLivePresenter,
            adPausedOverlayPresenter,
            watchPartyCoordinatorPresenter,
            twitchRadioPresenter,
            debugStatsPresenter,
            mediaNotification
        )
        // The PiP presenter and the optional subscription presenter are registered as internal
        // objects instead; the subscription presenter only when one was injected.
        registerInternalObjectForLifecycleEvents(pipPresenter)
        subscriptionPresenter?.let { registerInternalObjectForLifecycleEvents(it) }
        observeAndBindTier2Ui()
        // The stream model observer is set up before observeStreamModelPreloader, the step that
        // produces the first model, so that model reaches the state machine.
        observeStreamModelUpdates()
        observeTheatreEvents()
        observeStreamModelPreloader()
    }

    // Each activation logs a page view; if the following-status lookup fails, the view is still
    // logged, just without that status.
    override fun onActive() {
        super.onActive()
        asyncSubscribe(
            source = playableChannelFollowingStatusProvider.getFollowingStatus(),
            onSuccess = { modelTheatreModeTracker.trackPageViewed(it) },
            onError = { modelTheatreModeTracker.trackPageViewed() }
        )
    }

    // Throws if container is null; the new coordinator view is moved into the container before
    // attach hands its parts to the sub-presenters.
    override fun createAndAttachViewToContainer(container: ViewGroup?): BaseViewDelegate =
        theatreCoordinatorViewFactory.createTheatreViewCoordinatorViewDelegate().also {
            it.removeFromParentAndAddTo(container!!)
            attach(it)
        }

    // Hands out sub-views: one bottom sheet is shared by share, stream settings and clip creation,
    // and errorContainer by age gating and sub-only. The overlay and ad views wait for tier 2 in
    // observeAndBindTier2Ui.
    override fun attach(viewDelegate: TheatreViewCoordinatorViewDelegate) {
        super.attach(viewDelegate)
        theatreViewCoordinator.attach(viewDelegate)
        playerPresenter.attach(viewDelegate.playerViewDelegate)
        liveChatPresenter.attachViewContainers(
            viewDelegate.chatViewContainer,
            viewDelegate.chatOverlayContainer,
            viewDelegate.widgetContainer,
            viewDelegate.privateCalloutsLandscapeContainer
        )
        metadataCoordinatorPresenter.attachViewDelegate(viewDelegate.metadataViewDelegate)
        sharePanelPresenter.registerBottomSheet(viewDelegate.bottomSheetViewDelegate)
        streamSettingsPresenter.registerBottomSheet(viewDelegate.bottomSheetViewDelegate)
        pipPresenter.attachViewContainer(viewDelegate.playerViewDelegate)
        createClipPresenter.registerBottomSheet(viewDelegate.bottomSheetViewDelegate)
        debugStatsPresenter.setViewDelegateContainer(viewDelegate.debugStatsContainer)
        ageGatingOverlayPresenter.setViewDelegateContainer(viewDelegate.errorContainer)
        subOnlyLivePresenter.setViewDelegateContainer(viewDelegate.errorContainer)
        twitchRadioPresenter.setViewDelegateContainer(viewDelegate.twitchRadioContainer)
    }

    // Falls back to Standard when the provider has no size yet.
    override fun getCurrentPlayerSize(): PlayerSize = playerSizeProvider.playerSize ?: PlayerSize.Standard

    override fun onViewScaled(scale: Float) {}

    // Only gaining focus is forwarded; losing focus is ignored.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            theatreViewCoordinator.windowFocusRequested()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        createClipPresenter.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        pipPresenter.onPipStateChanged(isInPictureInPictureMode)
    }

    // Checked in order with short-circuiting: the view coordinator first, then the subscription
    // presenter (false when absent), then chat; the first one that handles the press stops the
    // rest.
    override fun onBackPressed(): Boolean =
        theatreViewCoordinator.onBackPressed() ||
                ((subscriptionPresenter?.onBackPressed() ?: false) ||
                        liveChatPresenter.onBackPressed())

    // Chromecast back presses are never handled here.
    override fun handleChromecastBackPress(): Boolean = false

    override fun shrinkPlayer(): Boolean = miniPlayerStateUpdater.shrinkPlayer()

    override fun expandPlayer(): Boolean = miniPlayerStateUpdater.expandPlayer()

    // PiP is entered only when the clip presenter reports shouldPopout.
    override fun popOutPlayer() {
        if (createClipPresenter.shouldPopout) {
            pipPresenter.maybeEnterPipMode()
        }
    }

    // The audio ads context is sent before the request is pushed, and the request carries the ads
    // coordinator's extras; observeTheatreEvents in this class ignores this request type.
    override fun maybeStartBackgroundAudioNotificationService() {
        liveAdsCoordinatorPresenter.sendAudioAdsContextFromForeground()
        theatreRequestUpdater.pushUpdate(
            TheatreCoordinatorRequest.BackgroundAudioRequested(liveAdsCoordinatorPresenter.getExtrasForBackgroundAudioService())
        )
    }

    // Emits false first, then true after the first stream model or error triggers TriggerUiReady.
    override fun theatreUiReadyObserver(): Flowable<Boolean> = theatreUiReadyStateObserver.stateObserver()

    override fun getPlayableModel(): Playable = playableModel

    private fun observeAndBindTier2Ui() {
        // Unwraps each emitted view wrapper, skipping empty ones, then waits for TIER_2 and passes
        // on the view. Because of switchMapMaybe, a newly attached view replaces one still waiting
        // for tier 2.
        val tier2DataObserver = viewObserver().switchMapMaybe { it.toMaybe() }
            .switchMapMaybe { viewDelegate ->
                theatreInitTierProvider.observerForTier(TheatreInitializationTier.TIER_2)
                    .map { viewDelegate }
            }
        // Runs once per view that reaches tier 2, binding the overlay, the live ads containers and
        // the ad-paused overlay. With the dispatcher below, that is about 300 ms after the first
        // stream model.
        directSubscribe(
            source = tier2DataObserver,
            onNext = {
                playerOverlayPresenter.attach(it.playerOverlayViewDelegate)
                liveAdsCoordinatorPresenter.attachForRxLiveStream(
                    it.playerViewDelegate,
                    it.audioAdsOverlayContainer,
                    it.pbypViewDelegate,
                    it.contentView,
                    it.streamDisplayAdsContainer,
                    it.streamDisplayAdsMetadataContainer,
                    it.appInstallContainer,
                    it.bottomSheetViewDelegate,
                    it.adMetadataViewDelegate
                )
                adPausedOverlayPresenter.setViewDelegateContainer(it.adPausedOverlayContainer)
            })
    }

    // Loads the stream model, using the preloader's status so that no second request is made while
    // a preload is running.
    private fun observeStreamModelPreloader() {
        val fmpTrackingId = FmpTrackingId.fromPlayable(playableModel)
        val preloaderLoadingStatus = streamPreloader.observeStreamUpdate(playableModel)
            .distinctUntilChanged()
            .switchMapSingle {
                // Empty or NotStarted fetches from the playable. Loading maps to a Single that
                // never emits, so nothing happens until the next distinct status switches it away.
                // Loaded builds the model from the preloaded resource.
                when (it) {
                    is StreamPreloadStatus.Empty,
                    is StreamPreloadStatus.NotStarted -> streamFetcher.fetchStream(playableModel)
                    is StreamPreloadStatus.Loading -> Single.never<StreamModel>()
                    is StreamPreloadStatus.Loaded -> streamFetcher.fetchStream(it.resource)
                }
            }
            .async()
            .doOnSubscribe {
                // FMP timers start when the chain is subscribed, which happens in init, so they
                // measure from presenter creation.
                fmpTracker.startProductRequirementsTimer(fmpTrackingId)
                fmpTracker.startStreamModelFetchTimer(fmpTrackingId)
            }
            .doOnNext {
                // Stopped on each emitted model; on error, the extra true argument marks the stop
                // as a failure.
                fmpTracker.stopStreamModelFetchTimer(fmpTrackingId)
            }
            .doOnError {
                fmpTracker.stopStreamModelFetchTimer(fmpTrackingId, true)
            }
            .doFinally {
                // Clears this playable's preload status when the chain ends by completion, error
                // or disposal.
                streamPreloader.clearStatus(playableModel)
            }

        // An error ends this chain and shows the unexpected-error theatre error; no further
        // preloader statuses are processed after that.
        directSubscribe(
            source = preloaderLoadingStatus,
            onNext = { streamModelUpdater.pushUpdate(it) },
            onError = { handleStreamModelFetchError() }
        )
    }

    // Every model pushed to streamModelUpdater, including the pubsub-refreshed ones, becomes a
    // StreamModelUpdated event; a provider error becomes StreamModelUpdateError.
    private fun observeStreamModelUpdates() {
        directSubscribe(
            source = streamModelProvider.dataObserver(),
            onNext = { stateMachine.pushEvent(UpdateEvent.StreamModelUpdated(it)) },
            onError = { stateMachine.pushEvent(UpdateEvent.StreamModelUpdateError(it)) }
        )
    }

    private fun observeTheatreEvents() {
        // ShowTheatreError requests pushed by this class's own error helpers also arrive here, so
        // from a push notification they lead to offline tracking and a profile redirect.
        directSubscribe(theatreRequestProvider.dataObserver()) {
            when (it) {
                TheatreCoordinatorRequest.RetryVideoPlay -> {
                    // Retry fetches the stream again directly from the playable, bypassing the
                    // preloader.
                    updateStreamModel()
                }
                is TheatreCoordinatorRequest.ShowTheatreError -> {
                    // Only theatre opened from a push notification redirects; tracking runs even
                    // when the profile cannot be opened.
                    if (arguments.getBoolean("fromPushNotification")) {
                        val channelName = playableModel.getChannelName()
                        val channelId = playableModel.getChannelId()
                        theatreModeTracker.trackOfflineFromPush(channelId, accountManager.userId)
                        // Only show the profile when the channel can be identified
                        if (channelName != null || channelId != 0) {
                            // Example: with channelName null and channelId 0, nothing is routed;
                            // with either one present, the profile opens.
                            profileRouter.showProfile(activity, channelId, channelName, Theatre.Profile)
                        }
                    }
                }
                else -> { // no-op
                }
            }
        }
    }

    // Loading or Error plus StreamModelUpdated gives DataReady with three actions; DataReady plus
    // StreamModelUpdated gives DataReady with none, so later models start nothing new. An Error
    // after an earlier Error moves back through these actions again if a model then arrives.
    internal fun processStateUpdate(
        state: State,
        event: UpdateEvent
    ): StateAndAction<State, Action> =
        when (event) {
            is UpdateEvent.StreamModelUpdated -> State.DataReady + when (state) {
                is State.DataReady -> emptyList()
                else -> listOf(
                    Action.TriggerUiReady,
                    Action.StartStreamUpdatesObserver,
                    Action.StartTieredLoading
                )
            }
            is UpdateEvent.StreamModelUpdateError -> {
                // An error from any state gives Error, marks the UI ready so the error can show,
                // and pushes the broadcast-ended theatre error.
                State.Error(event.error) + Action.TriggerUiReady + Action.PushTheatreError
            }
        }

    // Carries out the reducer's actions as side effects, one branch per Action.
    private fun observeActionsAndView() {
        directSubscribe(stateMachine.observeActions()) {
            when (it) {
                Action.TriggerUiReady -> theatreUiReadyStateObserver.pushState(true)
                Action.PushTheatreError -> pushGlobalTheatreError()
                Action.StartStreamUpdatesObserver -> observeStreamModelPubSubUpdates()
                Action.StartTieredLoading -> startTheatreInitializationTierDispatcher()
            }
        }
    }

    // Passes false as the TheatreErrorModel flag, where handleStreamModelFetchError passes true,
    // with the broadcast-ended text.
    private fun pushGlobalTheatreError() {
        theatreRequestUpdater.pushUpdate(
            TheatreCoordinatorRequest.ShowTheatreError(
                TheatreErrorModel(
                    false,
                    StringResource.fromStringId(R.string.broadcast_ended_text)
                )
            )
        )
    }


    private fun observeStreamModelPubSubUpdates() {
        val activeAndAttach = onActiveAndAttachedObservable()
        // Resubscribes to pubsub only when the channel id changes. Each settings update is copied
        // over the game, game id, title and display name of the latest model for that channel.
        val streamModelSource = streamModelProvider.dataObserver()
            .distinctUntilChanged { it.channelId }
            .switchMap { streamModel ->
                broadcastSettingsPubSubClient.broadcastSettingsUpdates(streamModel.channelId.toString())
                    .map { it ->
                        streamModel.copy(channel = streamModel.channel.copy(game = it.game, gameId = it.gameId.toLong()), game = it.game, title = it.title, gameDisplayName = it.game)
                    }
            }

        // Runs only while onActiveAndAttachedObservable allows it. The refreshed model is pushed
        // back into the same provider, and because its channelId is unchanged,
        // distinctUntilChanged keeps the pubsub subscription running instead of restarting it.
        streamUpdateDisposable = activeAndAttach.switchMapFlowable(streamModelSource)
            .subscribe {
                streamModelUpdater.pushUpdate(it)
            }
    }

    private fun startTheatreInitializationTierDispatcher() {
        // zip emits each tier when both the tier and an interval tick are there: TIER_1 at 0 ms,
        // TIER_2 at 300 ms, TIER_3 at 600 ms.
        val mostlyImmediateTier1 = Flowable.just(
            TheatreInitializationTier.TIER_1,
            TheatreInitializationTier.TIER_2,
            TheatreInitializationTier.TIER_3
        )
        // The ticks run on the main thread, so tier updates are pushed there; the zip ends after
        // the third tier, since just completes.
        val interval = Flowable.interval(0, DELAY_BETWEEN_TIER_LOADS_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        val zippedTiers = Flowable.zip(mostlyImmediateTier1, interval,
            BiFunction { processedItem: TheatreInitializationTier, _: Long -> processedItem }
        )
        directSubscribe(zippedTiers) {
            theatreInitTierUpdater.pushUpdate(it)
        }
    }

    // Used for RetryVideoPlay; a successful fetch goes through the same updater path as the first
    // load.
    private fun updateStreamModel() {
        asyncSubscribe(
            source = streamFetcher.fetchStream(playableModel),
            onSuccess = { streamModelUpdater.pushUpdate(it) },
            onError = { handleStreamModelFetchError() }
        )
    }

    // Shared failure path for the preloader chain and retry fetches; it shows the unexpected-error
    // message with the flag set to true.
    private fun handleStreamModelFetchError() {
        theatreRequestUpdater.pushUpdate(
            TheatreCoordinatorRequest.ShowTheatreError(
                TheatreErrorModel(
                    true,
                    StringResource.fromStringId(R.string.unexpected_error)
                )
            )
        )
    }

    // Error keeps the throwable privately; nothing here reads it.
    sealed class State : PresenterState {
        object Loading : State()
        object DataReady : State()
        data class Error(private val throwable: Throwable) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        /**
         * Emitted for every pushed model, whether it came from the preloader, a retry or pubsub.
         */
        data class StreamModelUpdated(private val streamModel: StreamModel) : UpdateEvent()
        data class StreamModelUpdateError(val error: Throwable) : UpdateEvent()
    }

    // Each action is run by observeActionsAndView.
    sealed class Action : PresenterAction {
        object TriggerUiReady : Action()
        object PushTheatreError : Action()
        object StartStreamUpdatesObserver : Action()
        object StartTieredLoading : Action()
    }

    companion object {
        /**
         * Spacing between tier emissions in startTheatreInitializationTierDispatcher.
         */
        private const val DELAY_BETWEEN_TIER_LOADS_MS = 300L
    }
}
