/*
 * Presents the expanded view of a creator-pinned chat message. updateMessageState turns a pin
 * model into ActivePin or Unpinned state. The init subscription maps each state onto the view
 * delegate's own Visible or Unpinned render state and renders whenever the view or the state
 * changes. After attach, the delegate's Collapse and TimerFinished events come back out as
 * presenter events for whoever reads eventObserver. Both states reach the view, so an ended pin is
 * rendered as Unpinned instead of being skipped.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageState
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.model.CreatorPinnedChatMessageModel
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegates.CreatorPinnedChatMessageExpandedViewDelegate

class CreatorPinnedChatMessageExpandedPresenter @Inject constructor() :
    RxPresenter<CreatorPinnedChatMessageExpandedPresenter.ExpandedState, CreatorPinnedChatMessageExpandedViewDelegate>() {
    private val eventDispatcher = EventDispatcher<PresenterEvent>()

    sealed class ExpandedState : PresenterState {
        data class ActivePin(val creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) : CreatorPinnedChatMessageExpandedPresenter.ExpandedState()

        object Unpinned : CreatorPinnedChatMessageExpandedPresenter.ExpandedState()

    }

    /**
     * TimerFinished is only passed on from the view delegate; this presenter keeps no timer of its
     * own.
     */
    sealed class PresenterEvent {
        object Collapse : CreatorPinnedChatMessageExpandedPresenter.PresenterEvent()

        object TimerFinished : CreatorPinnedChatMessageExpandedPresenter.PresenterEvent()

    }

    init {
        // The when covers every subclass of the sealed ExpandedState, so adding a state makes this
        // mapping need a new branch.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            val renderState =
                when (state) {
                    is CreatorPinnedChatMessageExpandedPresenter.ExpandedState.ActivePin -> {
                        CreatorPinnedChatMessageExpandedViewDelegate.ExpandedState.Visible(
                            state.creatorPinnedChatMessageModel
                        )
                    }

                    CreatorPinnedChatMessageExpandedPresenter.ExpandedState.Unpinned -> {
                        CreatorPinnedChatMessageExpandedViewDelegate.ExpandedState.Unpinned
                    }
                }
            viewDelegate.render(renderState)
        }
    }

    fun eventObserver(): Flowable<CreatorPinnedChatMessageExpandedPresenter.PresenterEvent> =
        eventDispatcher.eventObserver()

    override fun attach(viewDelegate: CreatorPinnedChatMessageExpandedViewDelegate) {
        super.attach(viewDelegate)
        // No DisposeOn value is passed here. Delegate events other than Collapse and TimerFinished
        // fall into the empty else branch and are ignored.
        directSubscribe(
            viewDelegate.eventObserver()
        ) { event ->
            when (event) {
                is CreatorPinnedChatMessageExpandedViewDelegate.Event.Collapse -> {
                    this.eventDispatcher.pushEvent(CreatorPinnedChatMessageExpandedPresenter.PresenterEvent.Collapse)
                }

                is CreatorPinnedChatMessageExpandedViewDelegate.Event.TimerFinished -> {
                    this.eventDispatcher.pushEvent(CreatorPinnedChatMessageExpandedPresenter.PresenterEvent.TimerFinished)
                }

                else -> {
                }
            }
        }
    }

    /**
     * The mapping is the same as the banner's: Active pushes ActivePin, and Completed or
     * Terminated pushes Unpinned. Any other state pushes nothing, so the view keeps its last
     * render state.
     */
    fun updateMessageState(creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) {
        when (creatorPinnedChatMessageModel.state) {
            CreatorPinnedChatMessageState.Active -> {
                pushState(ExpandedState.ActivePin(creatorPinnedChatMessageModel))
            }

            CreatorPinnedChatMessageState.Completed,
            CreatorPinnedChatMessageState.Terminated -> {
                pushState(ExpandedState.Unpinned)
            }

            else -> {
            }
        }
    }
}
