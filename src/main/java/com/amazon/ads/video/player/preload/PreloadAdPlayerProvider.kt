/*
 * Hands out up to two background-loading ad players, one per ad ID, and reports on them as a
 * single stream of actions. getPlayer binds an ad to the first free player and resetPlayer frees
 * it again; each change pushes an event into a state machine that tracks which player is active.
 * Both players' listener callbacks become the same events, tagged with their player. The reducer
 * turns events from the active player into playback actions and events from the other player into
 * preload and buffer actions, which callers read through observeActions.
 */
package com.amazon.ads.video.player.preload

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.player.TwitchPlayerProvider
import tv.twitch.android.shared.player.core.TwitchPlayer

/**
 * Dedicated provider for video preload feature.
 *
 * This provider will manage 2 separate players specifically for the use of video preload for
 * Amazon ads. A player can only be assigned to 1 ad, and ad can only have 1 player.
 *
 * It is intended to also hold the state of the currently active player for Amazon ads.
 */
class PreloadAdPlayerProvider @Inject constructor(
    private val twitchPlayerProvider1: TwitchPlayerProvider,
    private val twitchPlayerProvider2: TwitchPlayerProvider
) : RxPresenter<PreloadAdPlayerProvider.State, BaseViewDelegate>() {
    /**
     * Each player gets its own listener, so observeListeners can tell which player a callback came
     * from.
     */
    private val listener1 = PreloadAdPlayerListener()
    private val listener2 = PreloadAdPlayerListener()
    /**
     * The player is built only on first access, after switching its provider to ad mode; it keeps
     * loading in the background so it can preload while the other player plays.
     */
    private val lazyTwitchPlayer1 = lazy {
        twitchPlayerProvider1.useAdPlayer()
        twitchPlayerProvider1.getTwitchPlayer(listener1, javaClass.simpleName).apply {
            setShouldLoadInBackground(true)
        }
    }
    /**
     * Reading this delegate forces creation, while the Lazy holder itself is what the ad map
     * stores and compares.
     */
    private val twitchPlayer1 by lazyTwitchPlayer1
    private val lazyTwitchPlayer2 = lazy {
        twitchPlayerProvider2.useAdPlayer()
        twitchPlayerProvider2.getTwitchPlayer(listener2, javaClass.simpleName).apply {
            setShouldLoadInBackground(true)
        }
    }
    private val twitchPlayer2 by lazyTwitchPlayer2
    /**
     * Maps ad ID to the Lazy holder of its player; because holders are stored, a value check can
     * find an assigned player without building an unused one.
     */
    private val adIdAndPlayerPairs = mutableMapOf<String, Lazy<TwitchPlayer>>()
    /**
     * The action callback is empty, so emitted actions are only read by subscribers of
     * observeActions.
     */
    private val stateMachine: StateMachine<State, Event, PreloadPlayerProviderAction> = StateMachine(
        initialState = State.Inactive,
        action = { },
        reducer = { state, event ->
            when (state) {
                is State.Inactive -> {
                    // Any first assignment makes player One active. The map is empty whenever the
                    // state is Inactive, so getPlayer also picks player one then.
                    when (event) {
                        is Event.PlayerAssigned -> State.Active(PreloadAdPlayer.One).noAction()
                        else -> state.noAction()
                    }
                }
                is State.Active -> {
                    // Playback start, finish and release are acted on only when they come from the
                    // active player.
                    if (event.preloadAdPlayer == state.preloadAdPlayer) {
                        when (event) {
                            is Event.PlayerAssigned -> state.noAction()
                            is Event.PlayerReleased -> handleReleaseEvent(
                                event.remainingPlayer,
                                state.preloadAdPlayer,
                                event.preloadAdPlayer == state.preloadAdPlayer
                            )
                            is Event.PlaybackStarted -> state + PreloadPlayerProviderAction.PlaybackStarted(
                                event.durationInMilliseconds
                            )
                            is Event.PlaybackFinished -> state + PreloadPlayerProviderAction.PlaybackFinished
                            is Event.BufferStarted -> state + PreloadPlayerProviderAction.ActivePlayerBufferStarted
                            is Event.BufferCompleted -> state + PreloadPlayerProviderAction.ActivePlayerBufferCompleted
                            is Event.PlaybackError -> state + PreloadPlayerProviderAction.PlaybackError(
                                event.exception
                            )
                            // Only the inactive player's ready event triggers an action.
                            is Event.PlayerReady -> state.noAction()
                        }
                    } else {
                        // Events from the non-active player: its buffering, errors and readiness
                        // are reported, so a preloaded ad can be seen as ready; its playback and
                        // release events change nothing here.
                        when (event) {
                            is Event.BufferStarted -> state + PreloadPlayerProviderAction.InactivePlayerBufferStarted
                            is Event.BufferCompleted -> state + PreloadPlayerProviderAction.InactivePlayerBufferCompleted
                            is Event.PlaybackError -> state + PreloadPlayerProviderAction.PlaybackError(
                                event.exception
                            )
                            is Event.PlayerReady -> state + PreloadPlayerProviderAction.PreloadPlayerReady
                            else -> state.noAction()
                        }
                    }
                }
            }
        }
    )

    /**
     * The state machine is registered before the listener subscriptions, which push events into
     * it.
     */
    init {
        registerStateMachine(stateMachine)
        observeListeners()
    }

    /**
     * Picks the state after a release. With no ads left the provider goes Inactive; otherwise
     * releasing the active player hands activity to the other one, and any other release keeps the
     * current one. Example: Active(One), the ad on One is reset while Two still holds an ad, so
     * remainingPlayers is 1 and the new state is Active(Two).
     */
    private fun handleReleaseEvent(
        remainingPlayers: Int,
        currentPlayer: PreloadAdPlayer,
        isCurrentPlayer: Boolean
    ): StateAndAction<State, PreloadPlayerProviderAction> {
        // remainingPlayers is the map size after the released ad was removed.
        return if (remainingPlayers == 0) {
            State.Inactive.noAction()
        } else {
            when (currentPlayer) {
                is PreloadAdPlayer.One -> {
                    if (isCurrentPlayer) {
                        State.Active(PreloadAdPlayer.Two).noAction()
                    } else {
                        State.Active(PreloadAdPlayer.One).noAction()
                    }
                }
                is PreloadAdPlayer.Two -> {
                    if (isCurrentPlayer) {
                        State.Active(PreloadAdPlayer.One).noAction()
                    } else {
                        State.Active(PreloadAdPlayer.Two).noAction()
                    }
                }
            }
        }
    }

    /**
     * Both subscriptions share one handler and differ only in the player tag.
     */
    private fun observeListeners() {
        listener1.observeListenerActions().directSubscribe {
            handleListenerActions(
                action = it,
                preloadAdPlayer = PreloadAdPlayer.One
            )
        }
        listener2.observeListenerActions().directSubscribe {
            handleListenerActions(
                action = it,
                preloadAdPlayer = PreloadAdPlayer.Two
            )
        }
    }

    /**
     * Turns a raw listener callback into the matching state machine event for the given player.
     */
    private fun handleListenerActions(
        action: PreloadAdPlayerListener.ListenerAction,
        preloadAdPlayer: PreloadAdPlayer
    ) {
        when (action) {
            is PreloadAdPlayerListener.ListenerAction.PlaybackStarted -> {
                // The duration is read from the player that reported the start, at the moment it
                // starts.
                stateMachine.pushEvent(
                    Event.PlaybackStarted(
                        preloadAdPlayer = preloadAdPlayer,
                        durationInMilliseconds = when (preloadAdPlayer) {
                            is PreloadAdPlayer.One -> twitchPlayer1.duration
                            is PreloadAdPlayer.Two -> twitchPlayer2.duration
                        }
                    )
                )
            }
            is PreloadAdPlayerListener.ListenerAction.PlaybackFinished -> {
                stateMachine.pushEvent(Event.PlaybackFinished(preloadAdPlayer))
            }
            is PreloadAdPlayerListener.ListenerAction.BufferStarted -> {
                stateMachine.pushEvent(Event.BufferStarted(preloadAdPlayer))
            }
            is PreloadAdPlayerListener.ListenerAction.BufferCompleted -> {
                stateMachine.pushEvent(Event.BufferCompleted(preloadAdPlayer))
            }
            is PreloadAdPlayerListener.ListenerAction.PlaybackError -> {
                stateMachine.pushEvent(
                    Event.PlaybackError(
                        preloadAdPlayer = preloadAdPlayer,
                        exception = action.exception
                    )
                )
            }
            is PreloadAdPlayerListener.ListenerAction.PlayerReady -> {
                stateMachine.pushEvent(
                    Event.PlayerReady(preloadAdPlayer = preloadAdPlayer)
                )
            }
        }
    }

    /**
     * Emits the actions the reducer produces, such as PlaybackStarted, PreloadPlayerReady and
     * PlaybackError.
     */
    fun observeActions(): Flowable<PreloadPlayerProviderAction> {
        return stateMachine.observeActions()
    }

    /**
     * Returns the player already bound to this ad, or binds one. Example: ad A gets player one, ad
     * B gets player two, and a third ad C throws until resetPlayer frees one of them.
     */
    fun getPlayer(adId: String): TwitchPlayer {
        // A repeat call for the same ad returns the same player and pushes no new event.
        var player = adIdAndPlayerPairs[adId]?.value
        if (player == null) {
            // A player is free when its holder is not among the map's values.
            val isPlayerOneAvailable =
                !adIdAndPlayerPairs.containsValue(lazyTwitchPlayer1)
            val isPlayerTwoAvailable =
                !adIdAndPlayerPairs.containsValue(lazyTwitchPlayer2)
            // Player one is preferred whenever it is free, even after player two has been
            // assigned.
            when {
                isPlayerOneAvailable -> {
                    adIdAndPlayerPairs[adId] = lazyTwitchPlayer1
                    stateMachine.pushEvent(
                        Event.PlayerAssigned(
                            preloadAdPlayer = PreloadAdPlayer.One
                        )
                    )
                    // First access here creates player one if it does not exist yet.
                    player = twitchPlayer1
                }
                isPlayerTwoAvailable -> {
                    adIdAndPlayerPairs[adId] = lazyTwitchPlayer2
                    stateMachine.pushEvent(Event.PlayerAssigned(PreloadAdPlayer.Two))
                    player = twitchPlayer2
                }
                else -> throw IllegalStateException("no player is available for ad")
            }
        }
        return player
    }

    /**
     * Frees the player bound to this ad. An unknown ad ID matches neither holder, so nothing is
     * reset and no event is pushed.
     */
    fun resetPlayer(
        adId: String
    ) {
        val adPlayer = adIdAndPlayerPairs[adId]
        // Removal comes first so the size passed in the event counts only the ads that are still
        // bound.
        adIdAndPlayerPairs.remove(adId)
        // The holder is kept after a reset, so a later getPlayer reuses it without calling
        // useAdPlayer again.
        if (adPlayer == lazyTwitchPlayer1) {
            twitchPlayerProvider1.reset()
            stateMachine.pushEvent(
                Event.PlayerReleased(
                    preloadAdPlayer = PreloadAdPlayer.One,
                    remainingPlayer = adIdAndPlayerPairs.size
                )
            )
        } else if (adPlayer == lazyTwitchPlayer2) {
            twitchPlayerProvider2.reset()
            stateMachine.pushEvent(
                Event.PlayerReleased(
                    preloadAdPlayer = PreloadAdPlayer.Two,
                    remainingPlayer = adIdAndPlayerPairs.size
                )
            )
        }
    }

    /**
     * Releases both providers using this class's simple name, the same tag the players were
     * requested with.
     */
    fun cleanupPlayers() {
        twitchPlayerProvider1.cleanup(javaClass.simpleName)
        twitchPlayerProvider2.cleanup(javaClass.simpleName)
    }

    /**
     * Players are cleaned up before the base presenter is torn down.
     */
    override fun onDestroy() {
        cleanupPlayers()
        super.onDestroy()
    }

    /**
     * Names the two player slots; events and states refer to players through these rather than the
     * player objects.
     */
    sealed class PreloadAdPlayer {
        object One : PreloadAdPlayer()
        object Two : PreloadAdPlayer()
    }

    /**
     * Inactive means no ad holds a player; Active names the player whose playback events are
     * forwarded.
     */
    sealed class State : PresenterState {
        object Inactive : State()
        data class Active(
            val preloadAdPlayer: PreloadAdPlayer
        ) : State()
    }

    /**
     * Every event carries the player it came from, which the reducer compares with the active
     * player.
     */
    sealed class Event : StateUpdateEvent {
        abstract val preloadAdPlayer: PreloadAdPlayer

        data class PlayerAssigned(
            override val preloadAdPlayer: PreloadAdPlayer
        ) : Event()

        /**
         * remainingPlayer decides between going Inactive and switching the active player.
         */
        data class PlayerReleased(
            override val preloadAdPlayer: PreloadAdPlayer,
            val remainingPlayer: Int
        ) : Event()

        /**
         * The duration is taken from the reporting player when playback starts.
         */
        data class PlaybackStarted(
            override val preloadAdPlayer: PreloadAdPlayer,
            val durationInMilliseconds: Int
        ) : Event()

        data class PlaybackFinished(
            override val preloadAdPlayer: PreloadAdPlayer
        ) : Event()

        data class BufferStarted(
            override val preloadAdPlayer: PreloadAdPlayer
        ) : Event()

        data class BufferCompleted(
            override val preloadAdPlayer: PreloadAdPlayer
        ) : Event()

        data class PlaybackError(
            override val preloadAdPlayer: PreloadAdPlayer,
            val exception: Exception
        ) : Event()

        /**
         * Becomes a PreloadPlayerReady action only when sent by the non-active player.
         */
        data class PlayerReady(
            override val preloadAdPlayer: PreloadAdPlayer
        ) : Event()
    }
}
