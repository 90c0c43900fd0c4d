/*
 * Tracks which of several stream players is primary and publishes the player list as events.
 * initialize and handleLayoutUpdate both go through updatePrimaryPresenters, which demotes the old
 * primary, promotes the chosen one, rebuilds the list with fresh roles, stores it in playerStates
 * and returns it for emission. The old primary is read from the latest event, not from
 * playerStates. The subject starts as UnInitialized, so state queries return null until initialize
 * has run. Title and layout updates do nothing before initialize.
 */
package tv.twitch.android.feature.theatre.multi

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.models.multistream.MultiStreamPlayerRole
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.api.pub.multiview.MultiViewLogoParser
import tv.twitch.android.shared.api.pub.multiview.MultiViewMultiStreamTitleParser
import tv.twitch.android.shared.player.overlay.stream.StreamOverlayConfiguration

@FragmentScope
class MultiStreamStateManager @Inject constructor(
    private val multiViewMultiStreamTitleParser: MultiViewMultiStreamTitleParser,
    private val multiViewLogoParser: MultiViewLogoParser,
    private val playerTypeProvider: MultiStreamPlayerTypeProvider,
) {
    /**
     * Null until initialize; replaced by the rebuilt list each time the primary changes, so list
     * order stays stable while roles change.
     */
    private var playerStates: List<MultiStreamPlayerState>? = null

    /**
     * Replays the latest event to new subscribers and backs currentState(); it holds UnInitialized
     * until the first initialize.
     */
    private val eventSubject: BehaviorSubject<MultiStreamPlayerStateEvent> =
        BehaviorSubject.createDefault(MultiStreamPlayerStateEvent.UnInitialized)

    fun initialize(playerStates: List<MultiStreamPlayerState>) {
        // Compares by list equality; everything below runs either way, so repeating initialize
        // with an equal list reapplies presenter settings and emits another PlayersInitialized.
        if (this.playerStates != playerStates) {
            this.playerStates = playerStates
        }
        // first throws NoSuchElementException if no entry has the PRIMARY role.
        this.playerStates?.let { states ->
            val primaryState = states.first { it.role == MultiStreamPlayerRole.PRIMARY }
            // On the first call the subject still holds UnInitialized, so there is no previous
            // primary to demote.
            val currentState = updatePrimaryPresenters(states, primaryState)
            eventSubject.onNext(
                MultiStreamPlayerStateEvent.WithState.PlayersInitialized(
                    currentState
                )
            )
        }
    }

    fun updateStreamTitleAndLogo(
        index: Int,
        logoUrl: String?,
        nullableIndex: Int?,
        chanlet: ChanletModel
    ) {
        // Matches the chanlet to a player by channel id and uses the first match; no match, or no
        // states yet, leaves every overlay unchanged.
        playerStates
            ?.firstOrNull { it.streamModel.channelId == chanlet.id }
            ?.playerOverlay?.also {
                val streamTitle = multiViewMultiStreamTitleParser.createWithNullableChanletsIndex(
                    chanlet.contentAttributesByKey,
                    chanlet.id,
                    index,
                    nullableIndex,
                )
                val parsedLogoUrl = multiViewLogoParser.parseLogoUrl(chanlet.contentAttributesByKey, logoUrl)
                it.updateStreamTitleAndLogo(streamTitle, parsedLogoUrl)
            }
    }

    fun handleLayoutUpdate(layoutUpdate: MultiStreamLayoutViewDelegate.LayoutUpdate) {
        if (layoutUpdate is MultiStreamLayoutViewDelegate.LayoutUpdate.LayoutChanged) {
            // The layout index points into playerStates, whose order updateMultiStreamPlayerState
            // keeps; getOrNull drops an out-of-range index without emitting.
            playerStates?.let { states ->
                val newPrimaryState = states.getOrNull(layoutUpdate.newPrimaryViewIndex)

                newPrimaryState?.let { newPrimaryState ->
                    val currentState = updatePrimaryPresenters(states, newPrimaryState)
                    eventSubject.onNext(MultiStreamPlayerStateEvent.WithState.PlayersUpdated(currentState))
                }
            }
        }
    }

    fun handleSquadEnded() {
        // playerStates is left as is, so secondaryPlayerStates keeps returning the last list.
        eventSubject.onNext(MultiStreamPlayerStateEvent.Ended)
    }

    fun currentState(): MultiStreamPlayerStateEvent.CurrentState? {
        // Null whenever the latest event does not carry state, for example UnInitialized.
        return (eventSubject.value as? MultiStreamPlayerStateEvent.WithState)?.currentState
    }

    fun primaryPlayerPresenter(): AdsPlayerPresenter? {
        return primaryPlayerState()?.playerPresenter
    }

    fun stateObservable(): Flowable<MultiStreamPlayerStateEvent> {
        // LATEST keeps only the newest event when the consumer is slow, so intermediate primary
        // changes can be skipped.
        return eventSubject
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun primaryPlayerObservable(): Observable<AdsPlayerPresenter> {
        // Emits for every state-carrying event, including the replayed current one on subscribe.
        // The same presenter repeats when a layout change keeps the same primary.
        return eventSubject
            .ofType(MultiStreamPlayerStateEvent.WithState::class.java)
            .map { it.currentState.primaryPlayerState.playerPresenter }
    }

    fun primaryPlayerState(): MultiStreamPlayerState? {
        return currentState()?.primaryPlayerState
    }

    fun secondaryPlayerStates(): List<MultiStreamPlayerState> {
        // Reads roles from playerStates, which each primary change rewrites, so this matches the
        // latest emitted state.
        return playerStates?.asSequence()?.filter { it.role != MultiStreamPlayerRole.PRIMARY }?.toList().orEmpty()
    }

    private fun updatePrimaryPresenters(
        states: List<MultiStreamPlayerState>,
        primaryState: MultiStreamPlayerState
    ): MultiStreamPlayerStateEvent.CurrentState {
        // Set secondary
        primaryPlayerState()?.let {
            // Demotes the previous primary: mutes it, tags it with the secondary player type, caps
            // its auto bitrate at 630000 and switches its overlay. If it is also the new primary,
            // the steps below undo this, so their order matters.
            it.playerPresenter.apply {
                setMuted(true)
                playerTracker.videoRequestPlayerType =
                    playerTypeProvider.getPlayerType(MultiStreamPlayerRole.SECONDARY)
                setAutoMaxBitrate(630000)
            }
            it.playerOverlay.setStreamOverlayConfiguration(StreamOverlayConfiguration.MultiStreamSecondary)
        }
        // Resetting
        states
            .filterNot { it == primaryState }
            .forEach { it.playerPresenter.shouldAdsHandleAudioFocus = false }

        // Integer.MAX_VALUE lifts the bitrate cap. Only this presenter handles ad audio focus,
        // because every other one was just cleared.
        primaryState.playerPresenter.apply {
            setMuted(false)
            playerTracker.videoRequestPlayerType =
                playerTypeProvider.getPlayerType(MultiStreamPlayerRole.PRIMARY)
            setAutoMaxBitrate(Integer.MAX_VALUE)
            shouldAdsHandleAudioFocus = true
        }
        primaryState.playerOverlay.setStreamOverlayConfiguration(StreamOverlayConfiguration.MultiStreamPrimary)
        return updateMultiStreamPlayerState(states, primaryState)
    }

    private fun updateMultiStreamPlayerState(
        states: List<MultiStreamPlayerState>,
        primaryState: MultiStreamPlayerState
    ): MultiStreamPlayerStateEvent.CurrentState {
        // Roles come from equality with primaryState. For example, [A primary, B, C] with C chosen
        // becomes [A secondary, B secondary, C primary].
        val updatedStates = states.map {
            MultiStreamPlayerState(
                role = if (primaryState == it)
                    MultiStreamPlayerRole.PRIMARY
                else
                    MultiStreamPlayerRole.SECONDARY,
                playerPresenter = it.playerPresenter,
                playerOverlay = it.playerOverlay,
                streamModel = it.streamModel
            )
        }
        // Stored so that later layout indexes and secondaryPlayerStates see the new roles.
        this.playerStates = updatedStates
        return MultiStreamPlayerStateEvent.CurrentState(updatedStates)
    }
}
