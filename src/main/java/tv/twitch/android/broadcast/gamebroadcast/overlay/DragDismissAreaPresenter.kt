/*
 * Drives the drag-to-dismiss target shown while an overlay view is dragged. The view delegate
 * reports the target's on-screen rectangle, which is stored in a shared StateObserver. Each drag
 * event is joined with the latest rectangle and broadcast state, then tested for overlap. The
 * result shows, highlights or hides the target, and a release inside it records a tracking event
 * and requests exit from the stream. Call attach before observeDragChanges so the rectangle is
 * known before drags arrive.
 */
package tv.twitch.android.broadcast.gamebroadcast.overlay

import android.graphics.Rect
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastState
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdate
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastUpdater
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.ViewDragChangedEvent
import tv.twitch.android.broadcast.tracker.BroadcastOverlayTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver

class DragDismissAreaPresenter @Inject constructor(
    private val gameBroadcastUpdater: GameBroadcastUpdater,
    private val dragAreaObserver: StateObserver<DragDismissAreaChanged>,
    private val overlayTracker: BroadcastOverlayTracker,
    private val broadcastStateConsumer: GameBroadcastStateConsumer
) : RxPresenter<DragDismissAreaPresenter.State, DragDismissAreaViewDelegate>() {

    data class DragDismissAreaChanged(
        val dismissAreaRect: Rect
    )

    sealed class State : PresenterState {
        object AreaHidden : State()
        object AreaVisible : State()
        object AreaHighlighted : State()
    }

    /**
     * Drag events pick up this stream's latest value to learn the current dismiss rectangle.
     */
    private val dragAreaStateObserver: Flowable<DragDismissAreaChanged> = dragAreaObserver.stateObserver()

    init {
        directSubscribe(viewAndStateObserver()) { (view, state) ->
            onViewAndStateChanged(view, state)
        }
        // Seeds the rectangle stream so withLatestFrom has a value before the view first reports
        // its real position.
        dragAreaObserver.pushState(DragDismissAreaChanged(Rect()))
        // The target starts hidden, and the first render after attach shows nothing.
        pushState(State.AreaHidden)
    }

    override fun attach(viewDelegate: DragDismissAreaViewDelegate) {
        super.attach(viewDelegate)
        // Only DropAreaChanged events are mapped, each carrying the target's on-screen rectangle.
        val dropAreaChanged: Flowable<DragDismissAreaChanged> = viewDelegate.eventObserver()
            .ofType(DragDismissAreaViewDelegate.Event.DropAreaChanged::class.java)
            .map { DragDismissAreaChanged(it.rect) }
        directSubscribe(dropAreaChanged) {
            dragAreaObserver.pushState(it)
        }
    }

    fun observeDragChanges(dragFlowable: Flowable<ViewDragChangedEvent>) {
        // withLatestFrom drops drag events until both the rectangle stream and the broadcast state
        // stream have emitted, and it never fires on rectangle or state changes alone.
        val viewDraggedWithDropAreaState = dragFlowable
            .withLatestFrom(
                dragAreaStateObserver,
                broadcastStateConsumer.stateObserver(),
            ) { viewEvent, dragDismiss, broadcastingState ->
                Triple(
                    viewEvent, dragDismiss.dismissAreaRect, broadcastingState
                )
            }
        directSubscribe(viewDraggedWithDropAreaState) {
            onDragChanged(it.first, it.second, it.third)
        }
    }

    private fun onDragChanged(event: ViewDragChangedEvent, dismissAreaRect: Rect, broadcastState: GameBroadcastState) {
        // Any overlap between the dragged view and the target counts, even a partial one.
        val droppedInsideDismissArea = Rect.intersects(dismissAreaRect, event.visibleRectOnScreen)

        // Example: while dragging, an overlapping view highlights the target and a non-overlapping
        // one only shows it; on release inside, the drag is tracked and ExitStreamRequested is
        // pushed; on any release the target hides.
        val dragDismissViewState = if (event.isDragging) {
            if (droppedInsideDismissArea) {
                State.AreaHighlighted
            } else {
                State.AreaVisible
            }
        } else {
            if (droppedInsideDismissArea) {
                // Tracking records whether the stream was live when the drag dismissed it.
                overlayTracker.trackDragToDismiss(broadcastState.streamingState.isStreaming)
                gameBroadcastUpdater.pushUpdate(GameBroadcastUpdate.ExitStreamRequested)
            }
            State.AreaHidden
        }

        pushState(dragDismissViewState)
    }

    /**
     * Maps presenter states one-to-one onto the view delegate's states.
     */
    private fun onViewAndStateChanged(viewDelegate: DragDismissAreaViewDelegate, state: State) {
        viewDelegate.render(
            when (state) {
                State.AreaHidden -> DragDismissAreaViewDelegate.State.Hidden
                State.AreaVisible -> DragDismissAreaViewDelegate.State.Visible
                State.AreaHighlighted -> DragDismissAreaViewDelegate.State.Highlighted
            }
        )
    }
}
