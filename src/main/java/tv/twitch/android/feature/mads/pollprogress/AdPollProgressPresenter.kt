/*
 * Tracks a multiplayer ad poll for the current stream channel and turns its progress into view
 * states. Channel emissions from the injected provider and ad snapshots pushed through
 * onMultiplayerAdUpdate both become events for one StateUpdater. Its processStateUpdate folds each
 * event into the current State, and every new state is rendered to the view delegate. The state
 * starts at StreamUnbound, so a channel has to be bound before any ad update arrives, or the
 * updater throws InvalidStateException. resetState moves any bound state back to Inactive and
 * keeps the channel name.
 */
package tv.twitch.android.feature.mads.pollprogress

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.ads.MultiplayerAd
import tv.twitch.android.models.channel.ChannelModel

class AdPollProgressPresenter @Inject constructor(
    @Named("streamChannelModel") channelProvider: DataProvider<ChannelModel>
) :
        RxPresenter<AdPollProgressPresenter.State, AdPollProgressViewDelegate>() {

    /**
     * Every state except StreamUnbound carries the channel name through BoundState, which lets
     * Reset rebuild Inactive without knowing the exact subtype.
     */
    sealed class State : PresenterState, ViewDelegateState {
        interface BoundState {
            val channelName: String
        }

        object StreamUnbound : State()

        data class Inactive(override val channelName: String) : State(), BoundState

        data class Updating(
                override val channelName: String,
                val votesCount: Int,
                val bitsCount: Int,
                val shouldCheer: Boolean,
                val maxVotes: Int?,
                val isBitsReward: Boolean
        ) : State(), BoundState {

            /**
             * Progress is shown only when the ad reports a vote cap, so a null maxVotes hides it.
             */
            val shouldShowProgress: Boolean = maxVotes != null
        }

        data class Complete(
                override val channelName: String,
                val failure: Boolean,
                val winnerTitle: String,
                val bitsCount: Int,
                val maxVotes: Int?,
                val votesCount: Int,
                val isBitsReward: Boolean
        ) : State(), BoundState
    }

    sealed class AdPollProgressUpdateEvent : StateUpdateEvent {
        data class ChannelBoundEvent(val channel: ChannelModel) : AdPollProgressUpdateEvent()

        data class UpdateMultiplayerAdEvent(val multiplayerAd: MultiplayerAd) : AdPollProgressUpdateEvent()

        object Reset : AdPollProgressUpdateEvent()
    }

    /**
     * Starts at StreamUnbound, and each event is reduced against the current state to give the
     * next one.
     */
    private val stateUpdater = object : StateUpdater<State, AdPollProgressUpdateEvent>(State.StreamUnbound) {
        override fun processStateUpdate(currentState: State, updateEvent: AdPollProgressUpdateEvent): State {
            return when (updateEvent) {
                is AdPollProgressUpdateEvent.ChannelBoundEvent -> {
                    // Binding a channel to a running or finished poll only swaps the name and
                    // keeps its counts. From StreamUnbound or Inactive it yields a fresh Inactive
                    // state.
                    when (currentState) {
                        is State.Inactive, State.StreamUnbound -> State.Inactive(updateEvent.channel.name)
                        is State.Updating -> currentState.copy(channelName = updateEvent.channel.name)
                        is State.Complete -> currentState.copy(channelName = updateEvent.channel.name)
                    }
                }
                is AdPollProgressUpdateEvent.UpdateMultiplayerAdEvent -> {
                    // An ad update on StreamUnbound fails because there is no channel name to
                    // build the new state from.
                    when (currentState) {
                        is State.StreamUnbound -> throw InvalidStateException(currentState, updateEvent)
                        is State.Inactive, is State.Updating -> {
                            // Inactive and updating states carry the channel name needed for the new state
                            // A completed poll ignores further updates
                            val channelName = when (currentState) {
                                is State.Inactive -> currentState.channelName
                                is State.Updating -> currentState.channelName
                                else -> throw InvalidStateException(currentState, updateEvent)
                            }
                            val multiplayerAd = updateEvent.multiplayerAd
                            // The poll counts as failed when nobody voted. For example, totalVotes
                            // of 0 gives failure true, while 3 gives false with the winning
                            // choice's title.
                            if (updateEvent.multiplayerAd.isComplete()) {
                                State.Complete(
                                        channelName,
                                        multiplayerAd.totalVotes <= 0,
                                        multiplayerAd.getWinningPollChoice().title,
                                        getBitsReward(multiplayerAd),
                                        multiplayerAd.getMaxVotes(),
                                        multiplayerAd.totalVotes,
                                        multiplayerAd.isBitsReward()
                                )
                            } else {
                                // shouldCheer is always false in states built here.
                                State.Updating(
                                        channelName,
                                        multiplayerAd.totalVotes,
                                        getBitsReward(multiplayerAd),
                                        false,
                                        multiplayerAd.getMaxVotes(),
                                        multiplayerAd.isBitsReward()
                                )
                            }
                        }
                        is State.Complete -> {
                            // A completed poll keeps its result until Reset moves it back to
                            // Inactive.
                            currentState
                        }
                    }

                }
                AdPollProgressUpdateEvent.Reset -> {
                    // Reset on StreamUnbound leaves it unchanged, since there is no channel name
                    // to keep.
                    when (currentState) {
                        is State.BoundState -> State.Inactive(currentState.channelName)
                        else -> currentState
                    }
                }
            }
        }
    }

    init {
        registerStateUpdater(stateUpdater)
        // The updater is registered and rendering is wired up before the channel subscription
        // below starts pushing events into it.
        renderViewOnStateChange()

        // A channel is bound whenever its id differs from the previous emission; consecutive
        // emissions with the same id are dropped.
        channelProvider
                .dataObserver()
                .distinctUntilChanged { it -> it.id }
                .directSubscribe {
                    stateUpdater.pushStateUpdate(AdPollProgressUpdateEvent.ChannelBoundEvent(it))
                }
    }

    /**
     * Call this only after a channel has been bound, because an update arriving in StreamUnbound
     * throws.
     */
    fun onMultiplayerAdUpdate(multiplayerAd: MultiplayerAd) {
        stateUpdater.pushStateUpdate(AdPollProgressUpdateEvent.UpdateMultiplayerAdEvent(multiplayerAd))
    }

    private fun getBitsReward(ad: MultiplayerAd): Int {
        // Bits are read from the first reward's running total, and the result falls back to 0 when
        // the ad has no rewards.
        return ad.rewards.firstOrNull()?.currentTotal ?: 0
    }

    /**
     * Clears poll data but keeps the bound channel, so later ad updates are accepted again.
     */
    fun resetState() {
        stateUpdater.pushStateUpdate(AdPollProgressUpdateEvent.Reset)
    }
}
