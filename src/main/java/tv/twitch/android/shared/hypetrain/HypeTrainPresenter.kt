/*
 * Presents the hype train as a community highlight that switches between hidden, collapsed-banner
 * and expanded views. Each channel emitted by the chat broadcaster binds the event provider and
 * tags the tracker. Ongoing and approaching events from the provider go to their matching
 * highlight, and that highlight's view events become state-machine events. The state machine turns
 * each transition into actions that inflate or detach views, push community highlight updates,
 * record analytics, and ask the provider for the next event or to end the train. Hiding the
 * community highlight while expanded forces a collapse.
 */
package tv.twitch.android.shared.hypetrain

import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.highlights.CommunityHighlightExpandedPlacement
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainAction
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainTracker
import tv.twitch.android.shared.hypetrain.data.HypeTrainEventProvider
import tv.twitch.android.shared.hypetrain.debug.HypeTrainApproachingDebugPresenter
import tv.twitch.android.shared.hypetrain.debug.HypeTrainDebugPresenter
import tv.twitch.android.shared.hypetrain.highlight.ApproachingHighlight
import tv.twitch.android.shared.hypetrain.highlight.IHypeTrainHighlight
import tv.twitch.android.shared.hypetrain.highlight.OngoingHighlight
import tv.twitch.android.shared.hypetrain.model.HypeTrainEvent

/**
 * HypeTrainPresenter takes hype train events from a [HypeTrainEventProvider], pushes them into the
 * highlights ([ApproachingHighlight] and [OngoingHighlight]), and shows their collapsed and
 * expanded views as a community highlight.
 */
class HypeTrainPresenter @Inject internal constructor(
    chatPropertiesProvider: IChatPropertiesProvider,
    ongoingHighlight: OngoingHighlight,
    approachingHighlight: ApproachingHighlight,
    hypeTrainDebugPresenter: HypeTrainDebugPresenter,
    hypeTrainApproachingDebugPresenter: HypeTrainApproachingDebugPresenter,
    private val viewFactory: HypeTrainContainerViewDelegateFactory,
    private val eventProvider: HypeTrainEventProvider,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    internal val tracker: HypeTrainTracker
) : RxPresenter<HypeTrainPresenter.State, BaseViewDelegate>() {

    /**
     * Transitions compare highlights by runtime class, so the ongoing and approaching highlights
     * count as different types. For example, None plus OnShowRequested(approaching) gives
     * Collapsed(approaching) and AddHighlight. A later OnShowRequested(ongoing) gives
     * Collapsed(ongoing) and another AddHighlight. None ignores every event except
     * OnShowRequested.
     */
    internal val stateMachine = StateMachine<State, StateEvent, Action>(
        initialState = State.None,
        eventHandler = { currentState, update ->
            when (currentState) {
                is State.None -> when (update) {
                    is StateEvent.OnShowRequested -> State.Collapsed(update.highlight) + Action.AddHighlight(update.highlight)
                    else -> currentState.noAction()
                }
                is State.Collapsed -> when (update) {
                    is StateEvent.OnHideRequested -> State.None + Action.RemoveHighlight(currentState.highlight)
                    is StateEvent.OnEventRenderingCompleted -> currentState + Action.RequestNextEvent
                    is StateEvent.OnBannerClicked -> State.Expanded(currentState.highlight) + Action.ExpandHighlight(currentState.highlight)
                    is StateEvent.OnShowRequested -> if (currentState.highlight::class != update.highlight::class) {
                        // once we see a highlight of another type, switch to it
                        State.Collapsed(update.highlight) + Action.AddHighlight(update.highlight)
                    } else {
                        // The same highlight type is already on screen, so the state stays the
                        // same and no view work is repeated.
                        currentState.noAction()
                    }
                    is StateEvent.OnCollapseRequested -> currentState.noAction()
                }
                is State.Expanded -> when (update) {
                    is StateEvent.OnHideRequested -> State.None + Action.RemoveHighlight(currentState.highlight)
                    is StateEvent.OnEventRenderingCompleted -> currentState + Action.RequestNextEvent
                    is StateEvent.OnCollapseRequested -> State.Collapsed(currentState.highlight) + Action.CollapseHighlight(currentState.highlight)
                    is StateEvent.OnBannerClicked -> State.Collapsed(currentState.highlight) + Action.CollapseHighlight(currentState.highlight)
                    is StateEvent.OnShowRequested -> if (currentState.highlight::class != update.highlight::class) {
                        // on new event, collapse the old type and return to a collapsed state of the new type
                        State.Collapsed(update.highlight) + Action.CollapseHighlight(currentState.highlight) + Action.AddHighlight(update.highlight)
                    } else {
                        // Staying Expanded keeps the expanded view of the same type in place,
                        // rather than dropping back to the banner.
                        currentState.noAction()
                    }
                }
            }
        },
        actionHandler = { action ->
            when (action) {
                is Action.AddHighlight -> {
                    // The banner is inflated on every AddHighlight, including a switch between
                    // types. The community highlight is only registered when HIGHLIGHT_ID is not
                    // already active. A type switch therefore reuses the existing community entry,
                    // and the new type's banner is inflated into the same container.
                    val bannerContainerViewDelegate = viewFactory.bannerContainerViewDelegate
                    action.highlight.inflateBanner(bannerContainerViewDelegate.viewContainer)
                    if (!communityHighlightUpdater.isActiveHighlight(HIGHLIGHT_ID)) {
                        communityHighlightUpdater.pushEvent(
                            CommunityHighlightUpdate.AddCommunityHighlight(
                                CommunityHighlightViewModel(
                                    highlightId = HIGHLIGHT_ID,
                                    eventType = CommunityHighlightType.HypeTrain,
                                    bannerViewDelegate = bannerContainerViewDelegate
                                )
                            )
                        )
                    }
                }
                is Action.CollapseHighlight -> {
                    // When an Expanded type switch emits CollapseHighlight before AddHighlight,
                    // this branch runs first. The old highlight's expanded view is detached before
                    // the new banner is inflated.
                    communityHighlightUpdater.pushEvent(
                        CommunityHighlightUpdate.CollapseHighlight(
                            CommunityHighlightType.HypeTrain
                        )
                    )
                    action.highlight.detachExpanded()
                    tracker.trackInteraction(HypeTrainAction.Hide)
                }
                is Action.ExpandHighlight -> {
                    // The expanded content is inflated before the ExpandHighlight update is
                    // pushed, so the container handed to the updater already holds the highlight's
                    // views.
                    val expandedContainerViewDelegate = viewFactory.expandedContainerViewDelegate
                    action.highlight.inflateExpanded(expandedContainerViewDelegate.viewContainer)
                    communityHighlightUpdater.pushEvent(
                        CommunityHighlightUpdate.ExpandHighlight(
                            HIGHLIGHT_ID,
                            expandedContainerViewDelegate,
                            CommunityHighlightExpandedPlacement.Below
                        )
                    )
                    tracker.trackInteraction(HypeTrainAction.Expand)
                }
                // on remove, remove the community highlight, the child views, and clear state in event provider
                is Action.RemoveHighlight -> {
                    // Both the banner and the expanded view are detached, because RemoveHighlight
                    // is emitted from Collapsed as well as from Expanded.
                    communityHighlightUpdater.pushEvent(
                        CommunityHighlightUpdate.RemoveCommunityHighlight(
                            CommunityHighlightType.HypeTrain
                        )
                    )
                    action.highlight.detachBanner()
                    action.highlight.detachExpanded()
                    eventProvider.endHypeTrain()
                }
                // request the next event to render
                is Action.RequestNextEvent -> eventProvider.prepareNextEvent()
            }
        }
    )

    /**
     * The state machine is registered before any subscription below can push events into it.
     */
    init {
        registerStateMachine(stateMachine)
        registerInternalObjectForLifecycleEvents(
            hypeTrainDebugPresenter,
            hypeTrainApproachingDebugPresenter,
            eventProvider
        )

        // Every broadcaster emission rebinds the provider to that channel id and overwrites the
        // tracker's channel id and name. A channel change therefore redirects both.
        directSubscribe(chatPropertiesProvider.chatBroadcaster()) {
            eventProvider.bind(it.channelInfo.id)
            tracker.run {
                channelId = it.channelInfo.id
                channelName = it.channelInfo.name
            }
        }

        // The ongoing highlight's child presenters share this presenter's lifecycle, so they
        // attach and detach with it.
        for (presenter in ongoingHighlight.presenters()) {
            registerInternalObjectForLifecycleEvents(presenter)
        }

        // Only Ongoing events reach the ongoing highlight. The approaching subscription below
        // takes only Approaching events, so each event type drives exactly one highlight.
        directSubscribe(
            eventProvider.hypeTrainEventObserver.ofType(HypeTrainEvent.Ongoing::class.java)
        ) { ongoingHighlight.renderHypeTrainEvent(it) }
        directSubscribe(ongoingHighlight.eventObserver()) {
            // The highlight is typed as the shared interface so OnShowRequested can carry either
            // highlight. The state machine then tells them apart by runtime class.
            val highlight: IHypeTrainHighlight<*> = ongoingHighlight
            when (it) {
                is HypeTrainHighlightViewEvent.EventAnimationStarted -> {
                    // The tracker's train id is only overwritten when the event carries one, so a
                    // null id keeps the previous value.
                    it.hypeTrainId?.run { tracker.hypeTrainId = this }
                    stateMachine.pushEvent(StateEvent.OnShowRequested(highlight))
                }
                is HypeTrainHighlightViewEvent.EventAnimationCompleted -> stateMachine.pushEvent(StateEvent.OnEventRenderingCompleted)
                is HypeTrainHighlightViewEvent.HypeTrainReset -> stateMachine.pushEvent(StateEvent.OnHideRequested)
                is HypeTrainHighlightViewEvent.HypeTrainCompleting -> stateMachine.pushEvent(StateEvent.OnCollapseRequested)
                is HypeTrainHighlightViewEvent.HypeTrainCompleted -> stateMachine.pushEvent(StateEvent.OnHideRequested)
                // HypeTrainCompleting maps to OnCollapseRequested. In Expanded this returns to the
                // banner; in Collapsed or None it does nothing. HypeTrainReset and
                // HypeTrainCompleted both hide the highlight, which also ends the train in the
                // provider.
                HypeTrainHighlightViewEvent.OnBannerClicked -> stateMachine.pushEvent(StateEvent.OnBannerClicked)
            }
        }

        for (presenter in approachingHighlight.presenters()) {
            registerInternalObjectForLifecycleEvents(presenter)
        }

        directSubscribe(
            eventProvider.hypeTrainEventObserver.ofType(HypeTrainEvent.Approaching::class.java)
        ) { approachingHighlight.renderHypeTrainEvent(it) }
        // This mapping matches the ongoing one. Both highlights feed the same state machine, so
        // whichever one starts an animation with a different type takes over the display.
        directSubscribe(approachingHighlight.eventObserver()) {
            val highlight: IHypeTrainHighlight<*> = approachingHighlight
            when (it) {
                is HypeTrainHighlightViewEvent.EventAnimationStarted -> {
                    it.hypeTrainId?.run { tracker.hypeTrainId = this }
                    stateMachine.pushEvent(StateEvent.OnShowRequested(highlight))
                }
                is HypeTrainHighlightViewEvent.EventAnimationCompleted -> stateMachine.pushEvent(StateEvent.OnEventRenderingCompleted)
                is HypeTrainHighlightViewEvent.HypeTrainReset -> stateMachine.pushEvent(StateEvent.OnHideRequested)
                is HypeTrainHighlightViewEvent.HypeTrainCompleting -> stateMachine.pushEvent(StateEvent.OnCollapseRequested)
                is HypeTrainHighlightViewEvent.HypeTrainCompleted -> stateMachine.pushEvent(StateEvent.OnHideRequested)
                HypeTrainHighlightViewEvent.OnBannerClicked -> stateMachine.pushEvent(StateEvent.OnBannerClicked)
            }
        }

        // The visibility subscription is set up after the state machine is registered, because it
        // reads state through stateObserver.
        collapseHighlightOnVisibilityChange()

        hypeTrainApproachingDebugPresenter.maybeAttachViewFactory()
        hypeTrainDebugPresenter.maybeAttachViewFactory()
    }

    /**
     * Collapses the highlight when the community highlight is hidden while it is expanded.
     */
    private fun collapseHighlightOnVisibilityChange() {
        // When visibility turns false, this takes the first state stateObserver emits and passes
        // it on only if it is Expanded. A true value maps to an empty Maybe, and switchMapMaybe
        // drops any pending lookup once visibility changes again. For example, hidden while
        // Expanded gives OnCollapseRequested, which gives Collapsed plus CollapseHighlight. Hidden
        // while Collapsed emits nothing.
        directSubscribe(
            communityHighlightUpdater.highlightVisibilityObservable()
                .switchMapMaybe {
                    if (!it) {
                        stateObserver().firstElement().ofType(State.Expanded::class.java)
                    } else {
                        Maybe.empty()
                    }
                }
        ) { stateMachine.pushEvent(StateEvent.OnCollapseRequested) }
    }

    /**
     * The possible states to render any given event. The none state is the only one that doesn't
     * hold a highlight, since we don't know what to render.
     */
    sealed class State : PresenterState, ViewDelegateState {
        /**
         * None is the initial state and the state after any hide, and it holds no highlight.
         */
        object None : State()
        data class Collapsed(val highlight: IHypeTrainHighlight<*>) : State()
        data class Expanded(val highlight: IHypeTrainHighlight<*>) : State()
    }

    /**
     * These events come from the two highlights' view events, with OnCollapseRequested also sent
     * by the visibility subscription. Only OnShowRequested carries a highlight; the others act on
     * the highlight held by the current state.
     */
    internal sealed class StateEvent : StateUpdateEvent {
        data class OnShowRequested(val highlight: IHypeTrainHighlight<*>) : StateEvent()
        object OnHideRequested : StateEvent()
        object OnCollapseRequested : StateEvent()
        object OnBannerClicked : StateEvent()
        object OnEventRenderingCompleted : StateEvent()
    }

    /**
     * Each action names the highlight whose views it touches. A type switch from Expanded
     * therefore collapses the old highlight while adding the new one.
     */
    internal sealed class Action : PresenterAction {
        data class AddHighlight(val highlight: IHypeTrainHighlight<*>) : Action()
        data class RemoveHighlight(val highlight: IHypeTrainHighlight<*>) : Action()
        data class CollapseHighlight(val highlight: IHypeTrainHighlight<*>) : Action()
        data class ExpandHighlight(val highlight: IHypeTrainHighlight<*>) : Action()
        /**
         * RequestNextEvent is emitted whenever an animation finishes in Collapsed or Expanded, and
         * asks the provider to prepare its next event.
         */
        object RequestNextEvent : Action()
    }

    companion object {
        /**
         * This id is used to check whether the highlight is active, to add it and to expand it.
         * Collapse and remove address the highlight by CommunityHighlightType.HypeTrain instead.
         */
        private const val HIGHLIGHT_ID = "hypetrain"
    }
}
