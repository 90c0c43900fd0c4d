/*
 * Tracks whether a SureStream ad is playing and turns player ad events, player state changes and
 * multiplayer ad clicks into AdEvent pushes. bind feeds ad player events, each paired with a
 * tracking snapshot, and player states into a StateUpdater. Its reducer moves between NoAdActive,
 * SurestreamAdActive and MadCompleted. The side-effect subscription in init reads the state it is
 * given with the triggering event and dispatches quartile, completion, pause, resume, buffering
 * and click events. bind must be called before any player data reaches the reducer;
 * onMultiplayerAdClick only matters while the state is MadCompleted.
 */
package tv.twitch.android.shared.ads.surestream

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ads.AdFormat
import tv.twitch.android.models.ads.CompletionRate
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.player.models.PlayerPresenterState

/**
 * The annotation keeps the generic constructor parameter types free of wildcards in the Java
 * signature, so injected types match as declared.
 */
@JvmSuppressWildcards
class SureStreamAdEventDispatcher @Inject constructor(
    @Named private val adEventsDispatcher: EventDispatcher<AdEvent>,
    private val adPlayerDataProvider: DataProvider<PlayerEvent.Ads>
) :
    RxPresenter<SureStreamAdEventDispatcher.State, BaseViewDelegate>() {

    /**
     * MadCompleted outlives a multiplayer-format ad so a later click can still be reported with
     * that ad's metadata and snapshot.
     */
    sealed class State : PresenterState {
        object NoAdActive : State()
        /**
         * playerPresenterState is null until the first player state change after the ad starts; it
         * then serves as the previous state for detecting transitions.
         */
        data class SurestreamAdActive(
            val sureStreamAdMetadata: SureStreamAdMetadata,
            val adTrackingSnapshot: IPlayerAdTrackingSnapshot,
            val playerPresenterState: PlayerPresenterState?
        ) : State()
        data class MadCompleted(
            val sureStreamAdMetadata: SureStreamAdMetadata,
            val adTrackingSnapshot: IPlayerAdTrackingSnapshot
        ) : State()
    }

    sealed class UpdateEvent: StateUpdateEvent {
        data class OnPlayerEvent(val playerEvent: PlayerEvent, val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot): UpdateEvent()
        object MultiplayerAdClicked : UpdateEvent()
        data class OnPlayerStateChange(val playerPresenterState: PlayerPresenterState): UpdateEvent()
    }

    /**
     * The reducer starts in NoAdActive and changes state only on ad start, ad end, or player state
     * changes while an ad is active.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.NoAdActive) {
        override fun processStateUpdate(
            currentState: State,
            updateEvent: UpdateEvent
        ): State {
            var updatedState = currentState
            when (updateEvent) {
                is UpdateEvent.OnPlayerEvent -> {
                    // Ad events other than start and end, such as quartiles, leave the state
                    // unchanged so the side effect can dispatch them.
                    when (val playerEvent = updateEvent.playerEvent) {
                        is PlayerEvent.Ads.OnSurestreamAdStarted -> {
                            // A start replaces any current state, even one already mid-ad, and
                            // resets the stored player state to null.
                            updatedState = State.SurestreamAdActive(playerEvent.adMetadata, updateEvent.playerAdTrackingSnapshot, null)
                        }
                        is PlayerEvent.Ads.OnSurestreamAdEnded -> {
                            when (updatedState) {
                                is State.SurestreamAdActive -> {
                                    // Only the multiplayer format keeps its data after ending;
                                    // every other format returns to NoAdActive.
                                    if (updatedState.sureStreamAdMetadata.adFormat == AdFormat.MultiplayerAd) {
                                        updatedState = State.MadCompleted(updatedState.sureStreamAdMetadata, updatedState.adTrackingSnapshot)
                                    } else {
                                        updatedState = State.NoAdActive
                                    }
                                }
                                else -> {
                                    // An end that arrives while no ad is active, or while in
                                    // MadCompleted, also lands in NoAdActive.
                                    updatedState = State.NoAdActive
                                }
                            }
                        }
                        else -> Unit
                    }
                }
                is UpdateEvent.OnPlayerStateChange -> {
                    // Player state changes outside an active ad are dropped, so the previous-state
                    // baseline is only kept during an ad.
                    if (updatedState is State.SurestreamAdActive) {
                        updatedState =
                            updatedState.copy(playerPresenterState = updateEvent.playerPresenterState)
                    }
                }
                else -> Unit
            }
            // MultiplayerAdClicked falls through unchanged; its effect happens only in the
            // side-effect subscription.
            return updatedState
        }
    }

    init {
        registerStateUpdater(stateUpdater)
        directSubscribe(stateUpdater.sideEffectObserver) { (state, _, event) ->
            if (state is State.SurestreamAdActive && event is UpdateEvent.OnPlayerEvent) {
                dispatchPlayerEvent(event.playerEvent, state.sureStreamAdMetadata, state.adTrackingSnapshot)
            }

            // A click is reported only in MadCompleted; in any other state it is logged as a
            // non-fatal exception instead.
            if (event is UpdateEvent.MultiplayerAdClicked) {
                when (state) {
                    is State.MadCompleted -> {
                        adEventsDispatcher.pushEvent(
                            AdEvent.SureStream.VideoAdClick(
                                state.sureStreamAdMetadata,
                                state.adTrackingSnapshot,
                                false,
                                null
                            )
                        )
                    }
                    else -> CrashReporterUtil.logNonFatalException(IllegalStateException("voteWhileNoPollInProgress"), R.string.vote_not_in_poll)
                }
            }

            // Compares the player state stored in the given state with the incoming one to detect
            // pause, resume and buffering transitions.
            if (state is State.SurestreamAdActive && event is UpdateEvent.OnPlayerStateChange) {
                maybeSendSureStreamAdEvent(
                    state.sureStreamAdMetadata,
                    state.playerPresenterState,
                    event.playerPresenterState
                )
            }
        }
    }

    fun bind(
        playerAdTrackingState: Flowable<IPlayerAdTrackingSnapshot>,
        playerStateObserver: Flowable<PlayerPresenterState>
    ) {
        // switchMap pairs each ad player event with the first snapshot emitted after it; a newer
        // ad event drops a pending wait. If the snapshot stream never emits, the event never
        // reaches the reducer.
        directSubscribe(
            adPlayerDataProvider.dataObserver()
                .switchMap { startEvent ->
                    playerAdTrackingState
                        .take(1)
                        .map { startEvent to it }
                }) { (ads, snapshot) ->
            stateUpdater.pushStateUpdate(
                UpdateEvent.OnPlayerEvent(
                    ads,
                    snapshot
                )
            )
        }
        directSubscribe(playerStateObserver) {
            stateUpdater.pushStateUpdate(
                UpdateEvent.OnPlayerStateChange(
                    it
                )
            )
        }
    }

    /**
     * Click events carry no data; the ad metadata comes from the MadCompleted state.
     */
    fun onMultiplayerAdClick() {
        stateUpdater.pushStateUpdate(UpdateEvent.MultiplayerAdClicked)
    }

    /**
     * Only quartile and end events produce pushes; on the Start quartile two events go out in
     * order: AdPlaybackStarted, then AdCompletionRate with Start.
     */
    private fun dispatchPlayerEvent(event: PlayerEvent, metadata: SureStreamAdMetadata, snapshot: IPlayerAdTrackingSnapshot) {
        when (event) {
            is PlayerEvent.Ads.OnSurestreamAdQuartile -> {
                // We also want to trigger the ad play start when hitting the start quartile marker
                if (event.adQuartileEvent.quartile == CompletionRate.Start) {
                    adEventsDispatcher.pushEvent(AdEvent.SureStream.AdPlaybackStarted(metadata, snapshot))
                }
                adEventsDispatcher.pushEvent(AdEvent.SureStream.AdCompletionRate(event.adQuartileEvent.quartile, metadata, snapshot))
            }
            is PlayerEvent.Ads.OnSurestreamAdEnded -> {
                adEventsDispatcher.pushEvent(AdEvent.SureStream.AdPlaybackCompleted(metadata, snapshot))
            }
            else -> Unit
        }
    }

    /**
     * Only the first matching branch fires, so at most one event is sent per change. A null
     * previous state counts as neither Paused nor Loading, so a first Paused fires AdPause. For
     * example, Paused to Loading gives AdBufferingStart with no resume, and Loading to Paused
     * gives AdPause with no buffering end.
     */
    private fun maybeSendSureStreamAdEvent(
        metadata: SureStreamAdMetadata,
        previousState: PlayerPresenterState?,
        currentState: PlayerPresenterState
    ) {
        when {
            // Pause
            currentState is PlayerPresenterState.Paused && previousState !is PlayerPresenterState.Paused -> {
                adEventsDispatcher.pushEvent(AdEvent.SureStream.AdPause(metadata))
            }
            // Resume
            previousState is PlayerPresenterState.Paused && (currentState is PlayerPresenterState.Playing || currentState is PlayerPresenterState.FirstPlay) -> {
                adEventsDispatcher.pushEvent(AdEvent.SureStream.AdResume(metadata))
            }
            // Start Buffering
            currentState is PlayerPresenterState.Loading && previousState !is PlayerPresenterState.Loading -> {
                adEventsDispatcher.pushEvent(AdEvent.SureStream.AdBufferingStart(metadata))
            }
            // End Buffering
            previousState is PlayerPresenterState.Loading && (currentState is PlayerPresenterState.Playing || currentState is PlayerPresenterState.FirstPlay) -> {
                adEventsDispatcher.pushEvent(AdEvent.SureStream.AdBufferingEnd(metadata))
            }
        }
    }
}
