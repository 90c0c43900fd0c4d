/*
 * Builds the player's ad overlay state by turning several reactive sources into UpdateEvents and
 * pushing them into a single StateUpdater. The sources are standard ad start and end events, the
 * multiplayer ad presentation paired with the latest SureStream ad start, a once-per-second tick
 * while the ad player is playing, and player mode changes. processStateUpdate is the only place
 * that turns an event plus the current state into the next AdMetadataState. Every transition
 * carries the minimized flag forward from the current state. The init block registers the updater
 * before any subscription starts pushing events.
 */
package tv.twitch.android.shared.ads

import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.MultiplayerAdPresentation
import tv.twitch.android.models.ads.RewardType
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.provider.multiplayer.ads.IMultiplayerAdsInputProvider
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdMetadataFormat
import tv.twitch.android.shared.ads.models.AdMetadataInfo
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.IPlayerAdTrackingSnapshot
import tv.twitch.android.shared.ads.models.toAdMetadataInfo
import tv.twitch.android.shared.player.ads.AdPlayerState
import tv.twitch.android.shared.player.ads.AdPlayingState
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider

class AdMetadataInputProvider @Inject constructor(
    private val multiplayerAdsInputProvider: IMultiplayerAdsInputProvider,
    private val adPlayerState: AdPlayerState,
    @Named private val adEventsFlowable: Flowable<AdEvent>,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler,
    private val playerModeProvider: PlayerModeProvider,
) : RxPresenter<AdMetadataState, BaseViewDelegate>() {

    /**
     * Starts with no ad playing and both flags false, so a tick or end event that arrives before
     * any ad start leaves the state unchanged.
     */
    private val stateUpdater = object :
        StateUpdater<AdMetadataState, UpdateEvent>(initialState = AdMetadataState.NoAdPlaying(false, false)) {
        override fun processStateUpdate(
            currentState: AdMetadataState,
            updateEvent: UpdateEvent,
        ): AdMetadataState {
            return when (updateEvent) {
                is UpdateEvent.AdPlaying -> {
                    AdMetadataState.AdPlaying(
                        currentState.isPlayerMinimized, AdMetadataFormat.StandardAd(updateEvent.playerAdTrackingSnapshot),
                        updateEvent.adMetadataInfo
                    )
                }

                is UpdateEvent.MultiplayerAdPlaying -> {
                    // The multiplayer format only records whether the reward type was Unknown; the
                    // metadata comes from the paired SureStream start.
                    AdMetadataState.AdPlaying(
                        currentState.isPlayerMinimized, AdMetadataFormat.MultiplayerAd(updateEvent.isUnknownRewardType),
                        updateEvent.adMetadataInfo
                    )
                }

                is UpdateEvent.AdFreeMultiplayerAdPlaying -> {
                    AdMetadataState.AdPlaying(
                        currentState.isPlayerMinimized, AdMetadataFormat.AdFreeMultiplayerAd,
                        updateEvent.adMetadataInfo
                    )
                }

                is UpdateEvent.AdEnded -> {
                    // An end event only changes the state while an ad is playing, so a second
                    // AdEnded, for example a session end followed by an error, leaves the state as
                    // it is.
                    var updatedCurrentState = currentState
                    if (currentState is AdMetadataState.AdPlaying) {
                        // The pod counts as complete when this ad held the last position: with
                        // podLength 3, podPosition 2 gives 2 == 3 - 1 and so true, while
                        // podPosition 1 gives false.
                        updatedCurrentState = AdMetadataState.NoAdPlaying(
                            isPlayerMinimized = currentState.isPlayerMinimized,
                            isAdPodComplete = currentState.adMetadataInfo.podPosition == currentState.adMetadataInfo.podLength - 1
                        )
                    }
                    updatedCurrentState
                }

                is UpdateEvent.AdRemainingDurationUpdate -> {
                    // Each tick subtracts one from remainingDuration and keeps the format and
                    // minimized flag, so a value of 30 reads 27 after three ticks; ticks that
                    // arrive with no ad playing are dropped.
                    var updatedCurrentState = currentState
                    if (currentState is AdMetadataState.AdPlaying) {
                        val adMetadataInfo = currentState.adMetadataInfo
                        updatedCurrentState = AdMetadataState.AdPlaying(
                            currentState.isPlayerMinimized, currentState.adMetadataFormat,
                            adMetadataInfo.copy(remainingDuration = adMetadataInfo.remainingDuration - 1)
                        )
                    }
                    updatedCurrentState
                }

                is UpdateEvent.OutOfGeoMultiplayerAdPlaying -> {
                    AdMetadataState.AdPlaying(
                        currentState.isPlayerMinimized, AdMetadataFormat.OutOfGeoMultiplayerAd,
                        updateEvent.adMetadataInfo
                    )
                }

                is UpdateEvent.PlayerModeUpdated -> {
                    // Player mode only updates the minimized flag, which is true for mini and PiP
                    // modes, and the rest of the state is kept through copyState.
                    currentState.copyState(updateEvent.playerMode.isMiniOrPipPlayerMode())
                }
            }
        }
    }

    init {
        // Both providers follow this presenter's lifecycle, so their multiplayerAdPresentation and
        // adPlayingStateObserver streams are driven by it.
        registerInternalObjectForLifecycleEvents(multiplayerAdsInputProvider, adPlayerState)
        registerStateUpdater(stateUpdater)
        observeAdEvents()
        observeMultiplayerAdEvents()
        observeAdPlayerState()
        bindPlayerMode()
    }

    private fun observeAdEvents() {
        directSubscribe(adEventsFlowable) {
            when (it) {
                is AdEvent.SureStream.AdPlaybackStarted -> {
                    // Non-standard SureStream starts are skipped here because
                    // observeMultiplayerAdEvents turns them into multiplayer states by pairing
                    // them with the current presentation.
                    if (it.isStandardAd) {
                        stateUpdater.pushStateUpdate(
                            UpdateEvent.AdPlaying(
                                it.playerAdTrackingSnapshot, adRequestInfo = null,
                                it.sureStreamAdMetadata.toAdMetadataInfo()
                            )
                        )
                    }
                }

                is AdEvent.ClientSide.AdPlaybackStarted -> {
                    stateUpdater.pushStateUpdate(
                        UpdateEvent.AdPlaying(
                            it.playerAdTrackingSnapshot, it.adMetadata.adRequestInfo,
                            it.adMetadata.toAdMetadataInfo()
                        )
                    )
                }

                is AdEvent.AdSessionEndedEvent -> {
                    // Only standard sessions end the state here, whereas an ad error ends whatever
                    // ad is showing.
                    if (it.isStandardAd) {
                        stateUpdater.pushStateUpdate(UpdateEvent.AdEnded)
                    }
                }

                is AdEvent.AdErrorEvent -> {
                    stateUpdater.pushStateUpdate(UpdateEvent.AdEnded)
                }

                else -> {}
            }
        }
    }

    private fun observeMultiplayerAdEvents() {
        // distinctUntilChanged stops a repeated, equal presentation from pushing the same
        // multiplayer state again.
        val multiplayerAdPresentationFlowable =
            multiplayerAdsInputProvider.multiplayerAdPresentation.distinctUntilChanged()

        val adPlaybackStarts = adEventsFlowable.ofType(AdEvent.SureStream.AdPlaybackStarted::class.java)
        // combineLatest emits nothing until both a presentation and a SureStream start have
        // arrived, then emits on every new value from either. A presentation change therefore
        // reuses the metadata of the most recent ad start.
        directSubscribe(
            Flowable.combineLatest(
                multiplayerAdPresentationFlowable, adPlaybackStarts
            ) { presentation, adStart -> Pair(presentation, adStart) }) { (multiplayerAdPresentation, adStart) ->
            when (multiplayerAdPresentation) {
                is MultiplayerAdPresentation.AdAndMadMetadata -> {
                    stateUpdater.pushStateUpdate(
                        UpdateEvent.MultiplayerAdPlaying(
                            isUnknownRewardType = multiplayerAdPresentation.rewardType == RewardType.Unknown,
                            adStart.sureStreamAdMetadata.toAdMetadataInfo()
                        )
                    )
                }

                is MultiplayerAdPresentation.MadMetadataOnly -> {
                    stateUpdater.pushStateUpdate(
                        UpdateEvent.AdFreeMultiplayerAdPlaying(adStart.sureStreamAdMetadata.toAdMetadataInfo())
                    )
                }

                is MultiplayerAdPresentation.StandardAdDueToOutOfGeo -> {
                    stateUpdater.pushStateUpdate(
                        UpdateEvent.OutOfGeoMultiplayerAdPlaying(adStart.sureStreamAdMetadata.toAdMetadataInfo())
                    )
                }

                is MultiplayerAdPresentation.Inactive,
                is MultiplayerAdPresentation.AdPollActive,
                -> {
                    // No multiplayer ad is presented, so end any ad that is not a standard one
                    if (!adStart.isStandardAd) {
                        stateUpdater.pushStateUpdate(UpdateEvent.AdEnded)
                    }
                }
            }
        }
    }

    private fun observeAdPlayerState() {
        // switchMap restarts a one-second interval whenever the playing flag flips and drops the
        // previous one. While not playing, the interval emits false and the filter removes it. As
        // a result, ticks only flow during playback, and the first tick comes one full second
        // after playback starts or resumes.
        val subscription = adPlayerState.adPlayingStateObserver()
            .map { it == AdPlayingState.Playing }
            .distinctUntilChanged()
            .switchMap { shouldEmit ->
                Flowable.interval(1, TimeUnit.SECONDS, mainThreadScheduler)
                    .map { shouldEmit }
            }
            .filter { it }
            .subscribeOn(mainThreadScheduler)

        // Each surviving tick stands for one elapsed second and becomes a single
        // remaining-duration decrement.
        directSubscribe(subscription) {
            stateUpdater.pushStateUpdate(UpdateEvent.AdRemainingDurationUpdate)
        }
    }

    private fun bindPlayerMode() {
        // Every player mode emission is forwarded, and processStateUpdate keeps only whether it is
        // mini or PiP.
        directSubscribe(playerModeProvider.playerModeObserver()) {
            stateUpdater.pushStateUpdate(UpdateEvent.PlayerModeUpdated(it))
        }
    }

    /**
     * These events are the inputs that processStateUpdate accepts, and its when expression handles
     * each subtype.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class AdPlaying(
            val playerAdTrackingSnapshot: IPlayerAdTrackingSnapshot,
            val adRequestInfo: AdRequestInfo?,
            val adMetadataInfo: AdMetadataInfo,
        ) : UpdateEvent()

        data class MultiplayerAdPlaying(
            val isUnknownRewardType: Boolean,
            val adMetadataInfo: AdMetadataInfo,
        ) : UpdateEvent()

        data class AdFreeMultiplayerAdPlaying(
            val adMetadataInfo: AdMetadataInfo,
        ) : UpdateEvent()

        data class OutOfGeoMultiplayerAdPlaying(
            val adMetadataInfo: AdMetadataInfo,
        ) : UpdateEvent()

        /**
         * Carries no data because the decrement works on the metadata already held in the playing
         * state.
         */
        object AdRemainingDurationUpdate : UpdateEvent()

        object AdEnded : UpdateEvent()

        data class PlayerModeUpdated(val playerMode: PlayerMode) : UpdateEvent()
    }
}
