/*
 * Runs the picture-by-picture ad flow as a state machine: Inactive, then Bound to a stream, then
 * Active with a prepared player, and finally Playing. Preflight messages arrive from the channel
 * ads pubsub topic or from player metadata; in Bound and a valid player mode they start a jitter
 * delay, after which the pbyp player is created. A matching ad pod start moves to Playing and the
 * view transitions in. A pod end, a manifest error, a SureStream ad inside the pbyp player or a
 * release timeout return to Bound and tear the player down. Every input becomes an Event for
 * processStateChange, and each resulting Action is run by the action handler, the view-bound
 * observer or timer chains built in init.
 */
package tv.twitch.android.feature.pbyp

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.viewStateAndConfigurationChangeObserver
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.models.ads.ChannelAdsPubSubEvent
import tv.twitch.android.models.ads.PbypMidrollRequest
import tv.twitch.android.models.ads.PbypPreflightMessage
import tv.twitch.android.models.ads.VideoAdType
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.TwitchTimer
import tv.twitch.android.util.flow

/**
 * The view delegate is optional. Actions that need a view are dropped while none is attached, but
 * state changes, timers, tracking and teardown still run.
 */
@JvmSuppressWildcards
class PbypPresenter @Inject constructor(
    private val pbypPlayerPresenterProvider: Provider<PbypPlayerPresenter>,
    private val experimentHelper: ExperimentHelper,
    private val pubSubController: PubSubController,
    private val twitchTimer: TwitchTimer,
    private val pbypTracker: PbypTracker,
    private val streamModelProvider: DataProvider<StreamModel>,
    @Named("") private val adsEventFlowable: Flowable<AdEvent>,
    private val playerModeProvider: PlayerModeProvider,
    private val pbypTheatreDataUpdater: DataUpdater<PbypTheatreState>
) : RxPresenter<PbypPresenter.State, AbstractPbypViewDelegate>() {

    /**
     * Fetched from the provider only on first use and then registered as a sub-presenter, so its
     * lifecycle follows this presenter from then on.
     */
    private val pbypPlayerPresenter: PbypPlayerPresenter by lazy {
        pbypPlayerPresenterProvider.get().also { registerSubPresenterForLifecycleEvents(it) }
    }
    /**
     * Carries PbypMidrollRequest values out to midrollObserver subscribers.
     */
    private val midrollRequestSubject = EventDispatcher<PbypMidrollRequest>()
    private val stateMachine: StateMachine<State, Event, Action>

    /**
     * Holds the SureStream ad-start subscription made in createPlayer.
     */
    private var pbypDespawnDisposable: Disposable? by AutoDisposeProperty()

    init {
        // isPbypEnabled is read once here and no event changes it, so with the experiment off the
        // state stays Inactive and BindStream is ignored. The player mode stays VIDEO_AND_CHAT
        // until the player mode provider reports otherwise.
        val initialState = State.Inactive(experimentHelper.isPbypEnabled(), PlayerMode.VIDEO_AND_CHAT)
        stateMachine = StateMachine(
            initialState = initialState,
            actionHandler = { action ->
                when (action) {
                    is Action.EnterPbyp -> {
                        // no-op: enter pbyp just exposes the action
                    }
                    is Action.ExitPbyp -> {
                        // no-op: exit pbyp just exposes the action
                    }
                    is Action.PreparePlayer -> {
                        // no-op: prepare player just exposes the action
                    }
                    is Action.PreparePlayerAfterDelay -> {
                        // The midroll request goes out when the jitter delay begins, not when it
                        // ends; handleDelayPlayerCreationAction runs the delay itself.
                        midrollRequestSubject.pushEvent(PbypMidrollRequest(action.preflightMessage, action.isPbypActive))
                    }
                    is Action.TearDownPlayer -> {
                        Logger.d(LogTag.PBYP, "tearing down pbyp player")
                        // The check is needed because the player may never have been made active.
                        // For example, a release-hatch teardown can follow a prepare that had no
                        // view attached, so createPlayer never ran.
                        if (pbypPlayerPresenter.isActive()) {
                            pbypPlayerPresenter.onInactive()
                        }
                        // Despawn is tracked only when there is a commercial id, so a
                        // release-hatch teardown from Bound or Inactive, which passes null, is not
                        // tracked. isCauseByAdSignal is true only in the SureStream case.
                        action.commercialId?.let {
                            pbypTracker.trackVideoAdPictureByPictureDespawn(pbypPlayerPresenter.getCurrentTrackingMetadata(it), action.isCauseByAdSignal)
                        }
                    }
                    is Action.SubscribeToPubSub -> {
                        // no-op: subscribe to pubsub just exposes the action
                    }
                }
            }
        ) { state, event ->
            processStateChange(state, event)
        }
        // The tracker and the state machine are registered before the subscriptions below, which
        // push events into the machine.
        registerSubPresentersForLifecycleEvents(pbypTracker)
        registerStateMachine(stateMachine)

        // subscribeToActiveStreamPubSub is set up before bindActiveStream, so a SubscribeToPubSub
        // action produced by a stream the provider emits at once already has a listener.
        subscribeToActiveStreamPubSub()
        bindActiveStream()
        handleDelayPlayerCreationAction()
        handleTearDownPbypPlayer()
        showAndHidePbyp()
        pbypPlayerReleaseHatch()
        renderView()
        controlPlayerOnActions()
        observePbypPlayerManifest()
        forwardPlayerModeChangesToStateMachine()
        dispatchPbypTheatreStateUpdates()
    }

    fun midrollObserver(): Flowable<PbypMidrollRequest> = midrollRequestSubject.eventObserver()

    fun attachViewDelegate(pbypViewDelegate: AbstractPbypViewDelegate) {
        attach(pbypViewDelegate)
    }

    /**
     * Binds a stream directly; bindActiveStream does the same for streams from the provider.
     */
    fun bindPbyp(streamModel: StreamModel) {
        stateMachine.pushEvent(Event.BindStream(streamModel))
    }

    fun bindMainPlayerTracking(playerTracker: IPlayerPresenterTracker) {
        pbypTracker.bindMainPlayerTracking(playerTracker)
    }

    /**
     * Only preflight messages from the player metadata are used. They take the same path as pubsub
     * midroll requests.
     */
    fun bindPlayerMetadataForVLA(playerMetadataObservable: Flowable<PlayerEvent.Ads>) {
        playerMetadataObservable.ofType(PlayerEvent.Ads.OnPbypPreflightMessage::class.java).directSubscribe { pbypEvent ->
            Logger.d(LogTag.PBYP, "midroll pubsub event ${pbypEvent.pbypPreflightMessage}")
            stateMachine.pushEvent(Event.PreflightMessageReceived(pbypEvent.pbypPreflightMessage, experimentHelper.isPbypEnabled()))
        }
    }

    /**
     * Each new state replaces the previous inner stream. Active follows the pbyp manifest: a
     * success becomes PlayerReady or Playing with the manifest's video session id, and an error
     * becomes Inactive. Bound and Inactive emit Inactive once.
     */
    private fun dispatchPbypTheatreStateUpdates() {
        // forward state machine updates to the theatre data updater
        stateObserver().switchMap { state ->
            Logger.d(LogTag.PBYP, "state: $state")
            when (state) {
                is State.Active -> {
                    pbypPlayerPresenter.manifestObservable.map { manifestResponse ->
                        when (manifestResponse) {
                            is ManifestResponse.Success -> {
                                when (state) {
                                    is State.Active.PlayerPrepared -> PbypTheatreState.Active.PlayerReady(manifestResponse.model.videoSessionId)
                                    is State.Active.Playing -> PbypTheatreState.Active.Playing(manifestResponse.model.videoSessionId)
                                }
                            }
                            is ManifestResponse.Error -> {
                                PbypTheatreState.Inactive
                            }
                        }
                    }.flow()
                }
                is State.Bound,
                is State.Inactive -> Flowable.just(PbypTheatreState.Inactive)
            }
        }.directSubscribe {
            pbypTheatreDataUpdater.pushUpdate(it)
        }
    }

    /**
     * Pairs each action with the current view. While no view is attached, or the holder yields
     * null, actions are dropped, so a PreparePlayer arriving without a view creates no player.
     */
    private fun viewAndActionObserver(): Flowable<Pair<Action, AbstractPbypViewDelegate>> {
        return viewObserver()
            .switchMap { viewDelegate ->
                viewDelegate.get()?.let { viewDelegate ->
                    stateMachine.observeActions().map { action ->
                        action to viewDelegate
                    }
                } ?: Flowable.empty<Pair<Action, AbstractPbypViewDelegate>>()
            }
    }

    /**
     * Pure transition function: returns the next state plus any action and has no side effects of
     * its own, since actions are run by the handler and observers. Most events are ignored outside
     * the states they target.
     */
    internal fun processStateChange(state: State, event: Event): StateAndAction<State, Action> {
        return when (event) {
            is Event.BindStream -> {
                when (state) {
                    is State.Active -> {
                        // Rebinding the same stream id while Active keeps the ad flow. A different
                        // id exits pbyp, which later tears the player down, and resubscribes to
                        // the new channel.
                        if (state.streamModel.id != event.streamModel.id) {
                            // a new stream has been bound, reset state and resubscribe to the new stream
                            State.Bound(event.streamModel, state.playerMode).plus(Action.ExitPbyp(state.preflightMessage.commercialId))
                                .plus(Action.SubscribeToPubSub(event.streamModel))
                        } else {
                            // new stream is the same, no-op
                            noAction(state)
                        }
                    }
                    is State.Inactive -> {
                        // check if pbyp is enabled and if so bind the stream
                        if (state.isPbypEnabled) {
                            State.Bound(event.streamModel, state.playerMode).plus(Action.SubscribeToPubSub(event.streamModel))
                        } else {
                            // pbyp is not enabled, so no-op
                            noAction(state)
                        }
                    }
                    is State.Bound -> {
                        // bind the new stream and resubscribe
                        State.Bound(event.streamModel, state.playerMode).plus(Action.SubscribeToPubSub(event.streamModel))
                    }
                }
            }
            is Event.PreflightMessageReceived -> {
                // Preflights are ignored once Active, so a second midroll message cannot restart a
                // running flow. In Bound they are ignored in any mode other than VIDEO_AND_CHAT
                // and MINIMIZED.
                when (state) {
                    is State.Bound -> {
                        // delay the creation of the player if we received the message
                        // only if we are in a valid player state
                        if (isValidForPbyp(state.playerMode)) {
                            state.plus(Action.PreparePlayerAfterDelay(event.preflightMessage, event.isPbypActive))
                        } else {
                            noAction(state)
                        }
                    }
                    is State.Inactive,
                    is State.Active -> {
                        noAction(state)
                    }
                }
            }
            is Event.CreatePlayerJitterFinished -> {
                // when we've finished the creation delay and we are still bound, we will create the player
                when (state) {
                    is State.Bound -> {
                        // Ignored once the state has left Bound. In Bound the current stream is
                        // used, which may differ from the one bound when the preflight arrived.
                        State.Active.PlayerPrepared(event.preflightMessage, state.streamModel, state.playerMode).plus(Action.PreparePlayer(state.streamModel, event.preflightMessage))
                    }
                    is State.Active.PlayerPrepared -> noAction(state)
                    is State.Inactive,
                    is State.Active.Playing -> noAction(state)
                }
            }
            is Event.ActiveAdPodStarted -> {
                when (state) {
                    is State.Active.PlayerPrepared -> {
                        // check if we've received the ad start event from the same ad we received the pubsub message for
                        // if we have, tell the view to transition into pbyp mode
                        // also check to make sure we started our ad play back in a valid player mode
                        if (state.preflightMessage.commercialId == event.commercialId && isValidForPbyp(state.playerMode)) {
                            val newState = State.Active.Playing(state.preflightMessage, state.streamModel, state.playerMode)
                            newState.plus(Action.EnterPbyp(state.preflightMessage.commercialId))
                        } else {
                            // reset state for non-matching ad pods, or if the player mode is not valid for pbyp
                            State.Bound(state.streamModel, state.playerMode).plus(Action.TearDownPlayer(state.preflightMessage.commercialId))
                        }
                    }
                    is State.Active.Playing,
                    is State.Inactive,
                    is State.Bound -> {
                        noAction(state)
                    }
                }
            }
            // reset state to bound so we stop playing ad, and wait for the TearDownPlayer event
            is Event.AdPodEnded -> {
                // A pod end exits from either Active state; the teardown itself comes 500 ms later
                // from handleTearDownPbypPlayer.
                when (state) {
                    is State.Active -> State.Bound(state.streamModel, state.playerMode).plus(Action.ExitPbyp(state.preflightMessage.commercialId))
                    is State.Inactive,
                    is State.Bound -> {
                        noAction(state)
                    }
                }
            }
            // tear down player based off of current state
            is Event.TearDownPlayer -> {
                when (state) {
                    is State.Active -> {
                        // always use the commercial Id stored in the current state
                        State.Bound(state.streamModel, state.playerMode).plus(Action.TearDownPlayer(state.preflightMessage.commercialId))
                    }
                    is State.Inactive,
                    is State.Bound -> {
                        // Without an Active state, the event's own commercial id is passed through
                        // so the despawn can still be tracked.
                        state.plus(Action.TearDownPlayer(event.commercialId))
                    }
                }
            }
            is Event.TearDownPlayerIfPbypNotActive -> {
                // this event is sent by pbypPlayerReleaseHatch.  if we're playing, we don't want to release the player
                when (state) {
                    is State.Active.Playing -> {
                        // The release hatch never interrupts a playing pbyp.
                        noAction(state)
                    }
                    is State.Active.PlayerPrepared ->
                        // always use the commercial Id stored in the current state
                        State.Bound(state.streamModel, state.playerMode).plus(Action.TearDownPlayer(state.preflightMessage.commercialId))
                    is State.Inactive,
                    is State.Bound -> {
                        // keep the state, but still tear down the player without a commercial id
                        state.plus(Action.TearDownPlayer(null))
                    }
                }
            }
            is Event.TearDownPlayerDueToSureStreamAd -> {
                // Raised from the SureStream subscription made in createPlayer, and marks the
                // teardown as caused by an ad signal.
                when (state) {
                    is State.Active -> {
                        // always use the commercial Id stored in the current state
                        State.Bound(state.streamModel, state.playerMode).plus(Action.TearDownPlayer(state.preflightMessage.commercialId, true))
                    }
                    is State.Inactive,
                    is State.Bound -> {
                        noAction(state)
                    }
                }
            }
            is Event.PbypManifestError -> {
                // when the pbyp manifest errors out, we want to free up our state
                when (state) {
                    is State.Active -> State.Bound(state.streamModel, state.playerMode).plus(Action.ExitPbyp(state.preflightMessage.commercialId))
                    is State.Inactive, is State.Bound -> {
                        noAction(state)
                    }
                }
            }
            is Event.PlayerModeChanged -> {
                // Mode changes only update the state's mode. A Playing state in MINIMIZED stays
                // Playing but renders Hidden.
                noAction(updatePlayerMode(state, event.playerMode))
            }
        }
    }

    // drives view transitions and player creation from state machine actions
    private fun controlPlayerOnActions() {
        // Only actions that affect the view are handled here; the rest go to the state machine's
        // action handler or the timer chains.
        viewAndActionObserver()
            .directSubscribe { (action, pbypViewDelegate) ->
                Logger.d(LogTag.PBYP, "handling action $action")
                // mutate view based off of action
                when (action) {
                    is Action.EnterPbyp -> {
                        Logger.d(LogTag.PBYP, "entering Pbyp")
                        pbypViewDelegate.prepareTransitions(R.string.transition_pbyp_show)
                        pbypTracker.trackVideoAdPictureByPictureVisible(pbypPlayerPresenter.getCurrentTrackingMetadata(action.commercialId))
                    }
                    is Action.ExitPbyp -> {
                        exitPbyp(pbypViewDelegate)
                    }
                    is Action.PreparePlayer -> {
                        Logger.d(LogTag.PBYP, "creating Pbyp player")
                        // The commercial id from the preflight message is used for tracking.
                        createPlayer(pbypViewDelegate, action.streamModel, action.preflightMessage.commercialId)
                    }
                    else -> {
                        // other actions don't affect the view
                    }
                }
            }
    }

    /**
     * Re-renders on state changes and configuration changes alike.
     */
    private fun renderView() {
        viewStateAndConfigurationChangeObserver().map { viewState ->
            when (viewState.state) {
                is State.Active.PlayerPrepared -> {
                    ViewState.PbypPlayerCreated
                }
                is State.Active.Playing -> {
                    // Playing in MINIMIZED, which is valid for pbyp, still renders Hidden, since
                    // only VIDEO_AND_CHAT shows the picture.
                    if (isPbypVisible((viewState.state as State.Active.Playing).playerMode)) {
                        ViewState.PbypEnabled
                    } else {
                        ViewState.Hidden
                    }
                }
                is State.Bound,
                is State.Inactive -> {
                    ViewState.Inactive
                }
            } to viewState.view
        }.directSubscribe { viewAndState ->
            viewAndState.second.render(viewAndState.first)
        }
    }

    /**
     * A stream with the same channel id as the last one is skipped, so provider refreshes for one
     * channel do not resubscribe.
     */
    private fun bindActiveStream() {
        streamModelProvider.dataObserver().distinctUntilChanged { old, new ->
            old.channelId == new.channelId
        }.directSubscribe {
            stateMachine.pushEvent(Event.BindStream(it))
        }
    }

    private fun subscribeToActiveStreamPubSub() {
        stateMachine.observeActions().ofType(Action.SubscribeToPubSub::class.java)
            .switchMap { action ->
                pubSubController.subscribeToTopic<ChannelAdsPubSubEvent>(PubSubTopic.ADS.forId(action.streamModel.channelId), ChannelAdsPubSubEvent::class.java).ofType(ChannelAdsPubSubEvent.MidrollRequestType::class.java)
            }.asyncSubscribe {
                Logger.d(LogTag.PBYP, "midroll request: ${it.container.commercialId}")
                // The experiment flag is read again for each message and travels on as
                // isPbypActive.
                stateMachine.pushEvent(Event.PreflightMessageReceived(it.container, experimentHelper.isPbypEnabled()))
            }
    }

    private fun handleDelayPlayerCreationAction() {
        // A newer PreparePlayerAfterDelay cancels a pending delay, so only the latest preflight
        // finishes its jitter.
        stateMachine.observeActions().ofType(Action.PreparePlayerAfterDelay::class.java).switchMap { action ->
            twitchTimer.delay(PbypJitterCalculator.getJitterDelayMilliseconds(action.preflightMessage), TimeUnit.MILLISECONDS).map {
                action
            }
        }.asyncSubscribe {
            stateMachine.pushEvent(Event.CreatePlayerJitterFinished(it.preflightMessage, it.isPbypActive))
        }
    }

    /**
     * Waits briefly after exiting pbyp before tearing down the player
     */
    private fun handleTearDownPbypPlayer() {
        // A new ExitPbyp restarts the 500 ms wait, so only the latest exit produces a teardown
        // event.
        stateMachine.observeActions().ofType(Action.ExitPbyp::class.java).switchMap { action ->
            twitchTimer.delay(500, TimeUnit.MILLISECONDS).map {
                action
            }
        }.asyncSubscribe {
            stateMachine.pushEvent(Event.TearDownPlayer(it.commercialId))
        }
    }

    /**
     * we want to prematurely kill the player if we are waiting for more than some time period after the player has been prepared
     * the time allocated for pbyp player wait time is 30 seconds + 2 times the total warmup time.
     */
    private fun pbypPlayerReleaseHatch() {
        // Each PreparePlayer restarts the timer. A warmup of 5000 ms gives 5000 * 2 + 30000 =
        // 40000 ms before the hatch fires.
        stateMachine.observeActions().ofType(Action.PreparePlayer::class.java).switchMap { action ->
            val secondsToWaitForPlayerRelease = calculatePlayerReleaseDelayMillis(action.preflightMessage.warmupTime)
            twitchTimer.delay(secondsToWaitForPlayerRelease, TimeUnit.MILLISECONDS)
        }.asyncSubscribe {
            // if we're in a bound state, and not playing an ad, then the ad ended or expired. so kill it
            stateMachine.pushEvent(Event.TearDownPlayerIfPbypNotActive)
        }
    }

    private fun showAndHidePbyp() {
        adsEventFlowable.directSubscribe { event ->
            if (event is AdEvent.ClientSide.AdPlaybackStarted) {
                Logger.d(LogTag.PBYP, "ad start ${event.adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.pbypEnabled} && ${event.adMetadata.isFirstAdInPodOfClientSideMidroll}")
                // A client-side pod starts pbyp only on its first ad, and only when the tracking
                // snapshot has pbyp enabled. The snapshot's commercial id is what the prepared
                // state compares against.
                if (event.adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.pbypEnabled && event.adMetadata.isFirstAdInPodOfClientSideMidroll) {
                    Logger.d(LogTag.PBYP, "client side ad playback started")
                    stateMachine.pushEvent(
                        Event.ActiveAdPodStarted(VideoAdType.Client, event.adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.commercialId)
                    )
                }
            } else if (event is AdEvent.ClientSide.AdPlaybackCompleted) {
                if (event.adMetadata.isLastAdInPodOfClientSideMidroll) {
                    Logger.d(LogTag.PBYP, "client side ad playback complete")
                    stateMachine.pushEvent(
                        Event.AdPodEnded(VideoAdType.Client, event.adMetadata.adRequestInfo.baseAdRequestInfo.playerAdTrackingSnapshot.commercialId)
                    )
                }
            } else if (event is AdEvent.SureStream.AdPlaybackStarted) {
                // A SureStream pod only has to be first in its pod; there is no pbyp flag check
                // for it.
                if (event.sureStreamAdMetadata.isFirstAdInPodOfSureStreamMidroll) {
                    stateMachine.pushEvent(
                        Event.ActiveAdPodStarted(VideoAdType.SureStream, event.sureStreamAdMetadata.commercialId)
                    )
                }
            } else if (event is AdEvent.SureStream.AdPlaybackCompleted) {
                if (event.sureStreamAdMetadata.isLastAdInPodOfSureStreamMidroll) {
                    Logger.d(LogTag.PBYP, "SureStream ad playback complete")
                    stateMachine.pushEvent(
                        Event.AdPodEnded(VideoAdType.SureStream, event.sureStreamAdMetadata.commercialId)
                    )
                }
            }
        }
    }

    private fun createPlayer(pbypViewDelegate: AbstractPbypViewDelegate, streamModel: StreamModel, commercialId: String) {
        // stream is set only by initialize, so the player is initialized and the SureStream
        // listener subscribed once; later prepares reuse the same player.
        if (pbypPlayerPresenter.stream == null) {
            pbypPlayerPresenter.initialize(streamModel)
            // tear down the player once a SureStream ad starts in it
            pbypDespawnDisposable = pbypPlayerPresenter.observeSureStreamAdStartedEvent().subscribe {
                stateMachine.pushEvent(Event.TearDownPlayerDueToSureStreamAd)
            }
        }
        pbypTracker.trackVideoAdPictureByPictureSpawn(pbypPlayerPresenter.getCurrentTrackingMetadata(commercialId))
        // Reading value creates the lazy player view. Attaching only while it is uninitialized
        // keeps repeated prepares from attaching it again.
        if (!pbypViewDelegate.sureStreamPbypViewDelegate.isInitialized()) {
            pbypPlayerPresenter.attachViewDelegate(pbypViewDelegate.sureStreamPbypViewDelegate.value)
        }
        pbypPlayerPresenter.let {
            // onActive recreates the player if needed and starts playback before the playing event
            // is tracked.
            it.onActive()
            pbypTracker.trackVideoAdPictureByPicturePlaying(it.getCurrentTrackingMetadata(commercialId))
        }
    }

    private fun observePbypPlayerManifest() {
        stateMachine.observeActions()
            .ofType(Action.PreparePlayer::class.java)
            .switchMap {
                // Follows the manifest of the player prepared by the latest PreparePlayer. Only
                // errors are acted on here; successes are used by dispatchPbypTheatreStateUpdates.
                pbypPlayerPresenter.manifestObservable.flow()
            }
            .directSubscribe { response ->
                if (response is ManifestResponse.Error) {
                    stateMachine.pushEvent(Event.PbypManifestError)
                }
            }
    }

    private fun exitPbyp(pbypViewDelegate: AbstractPbypViewDelegate) {
        Logger.d(LogTag.PBYP, "exiting pbyp")
        pbypViewDelegate.prepareTransitions(R.string.transition_pbyp_exit)
    }

    private fun forwardPlayerModeChangesToStateMachine(){
        playerModeProvider.playerModeObserver().directSubscribe { playerMode ->
            stateMachine.pushEvent(Event.PlayerModeChanged(playerMode))
        }
    }

    /**
     * Keeps the state's kind and data and replaces only the player mode.
     */
    private fun updatePlayerMode(state: State, playerMode: PlayerMode): State =
        when (state) {
            is State.Active.PlayerPrepared -> state.copy(playerMode = playerMode)
            is State.Active.Playing -> state.copy(playerMode = playerMode)
            is State.Bound -> state.copy(playerMode = playerMode)
            is State.Inactive -> state.copy(playerMode = playerMode)
        }

    /**
     * MINIMIZED counts for starting pbyp, though isPbypVisible shows the picture only in
     * VIDEO_AND_CHAT.
     */
    private fun isValidForPbyp(playerMode: PlayerMode): Boolean =
        playerMode == PlayerMode.VIDEO_AND_CHAT || playerMode == PlayerMode.MINIMIZED

    private fun isPbypVisible(playerMode: PlayerMode): Boolean = playerMode == PlayerMode.VIDEO_AND_CHAT

    private fun calculatePlayerReleaseDelayMillis(warmupMillis: Int): Long {
        val secondsToWaitForPlayerRelease = warmupMillis * 2 + 30000
        return secondsToWaitForPlayerRelease.toLong()
    }

    /**
     * Active states always carry the preflight message and the stream, so exit and teardown can
     * use the stored commercial id.
     */
    sealed class State : PresenterState {
        abstract val playerMode: PlayerMode

        /**
         * isPbypEnabled only matters for leaving Inactive.
         */
        data class Inactive(val isPbypEnabled: Boolean, override val playerMode: PlayerMode) : State()
        data class Bound(val streamModel: StreamModel, override val playerMode: PlayerMode) : State()
        sealed class Active : State() {
            abstract val preflightMessage: PbypPreflightMessage
            abstract val streamModel: StreamModel

            data class Playing(override val preflightMessage: PbypPreflightMessage, override val streamModel: StreamModel, override val playerMode: PlayerMode) : Active()
            /**
             * Comes before Playing: the player exists, but the matching ad pod has not started.
             */
            data class PlayerPrepared(override val preflightMessage: PbypPreflightMessage, override val streamModel: StreamModel, override val playerMode: PlayerMode) : Active()
        }
    }

    sealed class Event : StateUpdateEvent {
        data class PlayerModeChanged(val playerMode: PlayerMode) : Event()
        data class BindStream(val streamModel: StreamModel) : Event()
        data class PreflightMessageReceived(val preflightMessage: PbypPreflightMessage, val isPbypActive: Boolean) : Event()
        data class CreatePlayerJitterFinished(val preflightMessage: PbypPreflightMessage, val isPbypActive: Boolean) : Event()
        data class ActiveAdPodStarted(val adType: VideoAdType, val commercialId: String?) : Event()
        data class AdPodEnded(val adType: VideoAdType, val commercialId: String?) : Event()
        /**
         * The id is non-null because only ExitPbyp produces this event, and it always carries one.
         */
        data class TearDownPlayer(val commercialId: String) : Event()
        object TearDownPlayerIfPbypNotActive : Event()
        object TearDownPlayerDueToSureStreamAd : Event()
        object PbypManifestError : Event()
    }

    /**
     * SubscribeToPubSub, PreparePlayerAfterDelay, ExitPbyp and PreparePlayer feed pubsub or timer
     * chains. EnterPbyp, ExitPbyp and PreparePlayer also drive the view, and TearDownPlayer runs
     * in the state machine's action handler.
     */
    sealed class Action : PresenterAction {
        data class SubscribeToPubSub(val streamModel: StreamModel) : Action()
        data class PreparePlayerAfterDelay(val preflightMessage: PbypPreflightMessage, val isPbypActive: Boolean) : Action()
        data class PreparePlayer(val streamModel: StreamModel, val preflightMessage: PbypPreflightMessage) : Action()
        data class EnterPbyp(val commercialId: String) : Action()
        data class ExitPbyp(val commercialId: String) : Action()
        data class TearDownPlayer(val commercialId: String?, val isCauseByAdSignal: Boolean = false) : Action()
    }

    /**
     * PbypPlayerCreated maps from PlayerPrepared, PbypEnabled and Hidden from Playing depending on
     * the mode, and Inactive from both Bound and Inactive.
     */
    sealed class ViewState : PresenterState, ViewDelegateState, ViewDelegateEvent {
        object PbypPlayerCreated : ViewState()
        object PbypEnabled : ViewState()
        object Inactive : ViewState()

        /**
         * "Hidden" is a view state that says to hide the view
         */
        object Hidden : ViewState()
    }
}

/**
 * True only when in the on group of the ADS_PBYP binary experiment.
 */
fun ExperimentHelper.isPbypEnabled(): Boolean {
    return isInOnGroupForBinaryExperiment(Experiment.ADS_PBYP)
}
