/*
 * Drives the expanded approaching view through a state machine. Each update passed to
 * updateApproaching becomes the Active state and is also forwarded to a progress presenter. The
 * first update out of None triggers a fetch of the viewer's emote ids. Those ids turn the current
 * level-one emote rewards into view models, with an owned flag, and the adapter binder receives
 * them. The progress presenter is attached to the view's progress delegate in attach. show and
 * hide inflate and detach the view through the factory.
 */
package tv.twitch.android.shared.hypetrain.approaching.expanded

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainApproaching
import tv.twitch.android.shared.api.pub.hypetrain.HypeTrainReward
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.hypetrain.approaching.HypeTrainApproachingProgressPresenter
import tv.twitch.android.shared.hypetrain.ongoing.expanded.HypeTrainEmoteRewardAdapterBinder
import tv.twitch.android.shared.hypetrain.ongoing.expanded.HypeTrainEmoteViewModel

class HypeTrainApproachingExpandedPresenter @Inject constructor(
    private val viewDelegateFactory: HypeTrainApproachingExpandedViewDelegateFactory,
    private val adapterBinder: HypeTrainEmoteRewardAdapterBinder,
    private val emoteFetcher: EmoteFetcher,
    private val progressPresenter: HypeTrainApproachingProgressPresenter
) : RxPresenter<HypeTrainApproachingExpandedPresenter.State, HypeTrainApproachingExpandedViewDelegate>() {
    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.None,
        stateUpdater = { state: State, event: Event ->
            when (event) {
                is Event.ApproachingUpdateReceived -> {
                    // No event here leads back to None, so the emote fetch runs only for the first
                    // update; later updates replace the data without refetching.
                    when (state) {
                        is State.None -> State.Active(event.approaching) + Action.GetViewerEmotes

                        is State.Active -> State.Active(event.approaching).noAction()
                    }
                }

                is Event.UserEmoteIdsUpdated -> {
                    // Ids that arrive before any approaching data are dropped. In Active the state
                    // is kept and the rewards of the current data are used. A newer approaching
                    // update does not rebuild the emote list on its own.
                    when (state) {
                        is State.None -> state.noAction()
                        is State.Active -> state + Action.UpdateRewardEmotes(
                            emotes = convertRewardsToEmoteViewModels(
                                rewards = state.approaching.levelOneRewards,
                                userEmoteIds = event.userEmoteIds
                            )
                        )
                    }
                }
            }
        },
        actionFilter = { action: Action ->
            when (action) {
                is Action.GetViewerEmotes -> {
                    // Starts the asynchronous fetch, whose result comes back as a
                    // UserEmoteIdsUpdated event.
                    getViewerEmoteIds()
                }

                is Action.UpdateRewardEmotes -> {
                    adapterBinder.setItems(action.emotes)
                }
            }
        }
    )

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    /**
     * The state machine sees the update before the progress presenter does.
     */
    fun updateApproaching(approaching: HypeTrainApproaching) {
        stateMachine.pushEvent(Event.ApproachingUpdateReceived(approaching))
        progressPresenter.updateApproaching(approaching)
    }

    /**
     * The base attach runs first. The adapter and progress view are then wired again on every
     * attach.
     */
    override fun attach(viewDelegate: HypeTrainApproachingExpandedViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setEmoteRewardAdapter(adapterBinder.adapter)
        progressPresenter.attach(viewDelegate.progressViewDelegate)
    }

    /**
     * Flattens every emote set into one set of ids, so duplicates collapse: sets [a, b] and [b, c]
     * give {a, b, c}. A null result pushes nothing.
     */
    private fun getViewerEmoteIds() {
        emoteFetcher.getAllUserEmotes()
            .map { allEmoteSets ->
                allEmoteSets.fold(
                    initial = mutableSetOf<String>(),
                    operation = { accumulator, emoteSet ->
                        accumulator.apply { addAll(emoteSet.emotes.map { it.id }) }
                    }
                )
            }
            .asyncSubscribe { emoteIds ->
                if (emoteIds != null) {
                    stateMachine.pushEvent(Event.UserEmoteIdsUpdated(emoteIds))
                }
            }
    }

    /**
     * Non-emote rewards are skipped. For example, emote rewards x and y plus another reward type,
     * with user ids {y}, give x not owned and y owned, in reward order.
     */
    private fun convertRewardsToEmoteViewModels(
        rewards: List<HypeTrainReward>,
        userEmoteIds: Set<String>
    ): List<HypeTrainEmoteViewModel> = rewards
        .mapNotNull { reward ->
            (reward as? HypeTrainReward.HypeTrainEmoteReward)?.let {
                HypeTrainEmoteViewModel(
                    it.id,
                    userEmoteIds.contains(it.id)
                )
            }
        }

    sealed class State : PresenterState, ViewDelegateState {
        object None : State()
        data class Active(val approaching: HypeTrainApproaching) : State()
    }

    sealed class Event : StateUpdateEvent {
        data class ApproachingUpdateReceived(val approaching: HypeTrainApproaching) : Event()
        data class UserEmoteIdsUpdated(val userEmoteIds: Set<String>) : Event()

        /**
         * View events from the delegate are fed into the state machine by init; no subclasses are
         * declared here, so the stateUpdater has no branch for them.
         */
        sealed class View : Event(), ViewDelegateEvent
    }

    sealed class Action : PresenterAction {
        object GetViewerEmotes : Action()
        data class UpdateRewardEmotes(val emotes: List<HypeTrainEmoteViewModel>) : Action()
    }

    /**
     * Registers the state machine and the factory's container, then renders the view on each state
     * change. View events are forwarded into the state machine.
     */
    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()
        viewEventObserver().directSubscribe {
            stateMachine.pushEvent(it)
        }
    }
}
