/*
 * Sends Nielsen DTVR pings through a state machine fed by two inputs: channel changes from the
 * stream channel provider, and pings pushed by callers. Each event is folded into State. Once
 * channel support, a ping and the opt-out flag are all known, the state is reset to just the
 * support flag. If the channel is on the allow list, a SendDtvrPing action then calls
 * NielsenS2SApi.ping. Channel updates only arrive after bind. A ping that comes before the channel
 * is known waits in state until it is.
 */
package tv.twitch.android.shared.nielsen

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.SavantValueProvider
import tv.twitch.android.shared.nielsen.NielsenS2SApi.NielsenS2SPing
import tv.twitch.android.util.NullableUtils

class NielsenDtvrPresenter @Inject constructor(
    private val savantValueProvider: SavantValueProvider,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    private val api: NielsenS2SApi,
) : RxPresenter<NielsenDtvrPresenter.State, RxViewDelegate<*, *>>() {

    /**
     * Example: ChannelUpdated(5) with "5" on the allow list sets isSupportedForChannel to true. A
     * later NielsenPing fills ping and opt-out, so the new state keeps only true and a
     * SendDtvrPing goes out. If 5 were not on the list, the ping would still be cleared but no
     * ping would be sent.
     */
    private val stateMachine: StateMachine<State, Event, Action> = StateMachine(
        initialState = State(),
        actionExecutor = { action ->
            when (action) {
                is Action.SendDtvrPing -> api.ping(
                    ping = action.ping,
                    optedOutOfNielsenTracking = action.isUserOptedOut,
                )
            }
        },
        actionCreator = { state, event ->
            val newState = when (event) {
                is Event.ChannelUpdated -> state.copy(
                    isSupportedForChannel = isChannelSupported(event.channelId),
                )

                is Event.NielsenPing -> state.copy(
                    ping = event.ping.copy(product = "dtvr"),
                    optedOutOfTracking = event.isUserOptedOut,
                )
            }

            // execute side effects after event digestion only if we have all the data ready;
            // the ping and opt-out values are cleared from the state once they are handled
            NullableUtils.ifNotNull(
                newState.isSupportedForChannel,
                newState.ping,
                newState.optedOutOfTracking,
            ) { isSupportedForChannel, ping, isUserOptedOut ->
                State(isSupportedForChannel = isSupportedForChannel) + takeIf { isSupportedForChannel }?.run {
                    // takeIf yields the presenter only for a supported channel. Otherwise run is
                    // skipped and null is added to the reset state.
                    Action.SendDtvrPing(
                        ping = ping,
                        isUserOptedOut = isUserOptedOut,
                    )
                }
            } ?: newState.noAction()
        },
    )

    init {
        registerStateMachine(stateMachine)
    }

    fun bind() {
        // Each emitted channel re-checks support against the allow list. A pending ping survives
        // the copy, so it is sent if the new channel qualifies.
        channelModelProvider.dataObserver().directSubscribe {
            stateMachine.pushEvent(Event.ChannelUpdated(channelId = it.id))
        }
    }

    /**
     * A newer ping replaces any still-pending one, so only the latest ping waits for channel data.
     */
    fun maybeSendPing(ping: NielsenS2SPing, isUserOptedOut: Boolean) {
        stateMachine.pushEvent(Event.NielsenPing(ping = ping, isUserOptedOut = isUserOptedOut))
    }

    /**
     * Allow list entries are strings. Entries that don't parse as Int never match, so "12" matches
     * channel 12 while "12a" is ignored.
     */
    private fun isChannelSupported(channelId: Int): Boolean =
        savantValueProvider.getDtvrAllowList()
            .any { it.toIntOrNull() == channelId }

    companion object {}

    data class State(
        val isSupportedForChannel: Boolean? = null,
        val ping: NielsenS2SPing? = null,
        val optedOutOfTracking: Boolean? = null,
    ) : PresenterState

    sealed class Event : StateUpdateEvent {
        data class ChannelUpdated(val channelId: Int) : Event()
        data class NielsenPing(
            val ping: NielsenS2SPing,
            val isUserOptedOut: Boolean,
        ) : Event()
    }

    sealed class Action : PresenterAction {
        data class SendDtvrPing(
            val ping: NielsenS2SPing,
            val isUserOptedOut: Boolean,
        ) : Action()
    }
}
