/*
 * Presenter for the overlay's collapsible feed, run by a StateMachine whose only event, the view's
 * expand toggle, swaps which of the preview and the activity feed is expanded. Every state it
 * emits goes both to the view's render and to the preview lifecycle presenter. attach wires the
 * activity feed presenter and the preview container to parts of the view and feeds the view's
 * events to the state machine; show() inflates the view through the factory.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay.feed

import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.preview.BroadcastPreviewLifecyclePresenter
import tv.twitch.android.broadcast.gamebroadcast.preview.BroadcastPreviewPresenter
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.IvsBroadcastingExperiment
import tv.twitch.android.shared.activityfeed.ActivityFeedPresenter

/**
 * The overlay's feed area: the stream preview above the activity feed, one of the two expanded
 * at a time. Without an IVS broadcast there is no preview, and the feed stands alone.
 */
class BroadcastOverlayCollapsibleFeedPresenter @Inject constructor(
    private val viewDelegateFactory: BroadcastOverlayCollapsibleFeedViewDelegateFactory,
    private val activityFeedPresenter: ActivityFeedPresenter,
    private val previewPresenter: BroadcastPreviewPresenter,
    private val previewLifecyclePresenter: BroadcastPreviewLifecyclePresenter,
    ivsBroadcastingExperiment: IvsBroadcastingExperiment,
) : RxPresenter<BroadcastOverlayCollapsibleFeedPresenter.State, BroadcastOverlayCollapsibleFeedViewDelegate>() {

    /**
     * ActivityFeedOnly never changes under the toggle, so a presenter built without IVS game
     * broadcasting never reaches PreviewExpanded.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object ActivityFeedExpanded : State()
        object PreviewExpanded : State()
        object ActivityFeedOnly : State()
    }

    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object ExpandCollapsibleSectionToggled : View()
        }
    }

    /**
     * The initial state is read from the experiment once, when the presenter is built; a later
     * change in the experiment does not move it.
     */
    private val stateMachine = StateMachine<State, Event, PresenterAction>(
        initialState = if (ivsBroadcastingExperiment.isIvsGameBroadcastingEnabled()) {
            State.ActivityFeedExpanded
        } else {
            State.ActivityFeedOnly
        },
        reducer = { state, event ->
            when (event) {
                // Trace: ActivityFeedExpanded, toggle, PreviewExpanded, toggle,
                // ActivityFeedExpanded again; ActivityFeedOnly stays put, and no branch emits an
                // action.
                Event.View.ExpandCollapsibleSectionToggled -> when (state) {
                    State.ActivityFeedExpanded -> State.PreviewExpanded
                    State.PreviewExpanded -> State.ActivityFeedExpanded
                    State.ActivityFeedOnly -> State.ActivityFeedOnly
                }
            }.noAction()
        },
    )

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        registerSubPresentersForLifecycleEvents(activityFeedPresenter, previewPresenter, previewLifecyclePresenter)
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) -> viewDelegate.render(state) }
        // Only PreviewExpanded reports true, so ActivityFeedExpanded and ActivityFeedOnly both
        // tell the preview lifecycle presenter the preview is collapsed.
        directSubscribe(stateObserver()) { state ->
            previewLifecyclePresenter.onPreviewExpandStateUpdated(state == State.PreviewExpanded)
        }
    }

    override fun attach(viewDelegate: BroadcastOverlayCollapsibleFeedViewDelegate) {
        super.attach(viewDelegate)
        activityFeedPresenter.attach(viewDelegate.activityFeedViewDelegate)
        previewPresenter.setViewDelegateContainer(viewDelegate.previewContainer)
        // The view's toggle events feed the state machine only until the view detaches, so the
        // subscription made on a later attach replaces this one rather than adding to it.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { stateMachine.pushEvent(it) }
    }

    /**
     * Only inflates through viewDelegateFactory, the same factory registered with the container in
     * init; show() itself does not call attach.
     */
    fun show() {
        viewDelegateFactory.inflate()
    }
}
