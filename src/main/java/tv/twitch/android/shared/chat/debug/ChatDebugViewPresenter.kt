/*
 * Keeps the set of chat debug features as presenter state. addFeature pushes an update event into
 * stateUpdater, which computes the next state and inflates or detaches the view when the state
 * crosses between Disabled and Enabled. The init block hooks rendering to state changes, so the
 * view delegate redraws its rows after every update.
 */
package tv.twitch.android.shared.chat.debug

import javax.inject.Inject

import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer

/**
 * This class provides the ability to add debug features to chat.
 */
@FragmentScope
class ChatDebugViewPresenter @Inject constructor(
    val viewDelegateFactory: ChatDebugViewFactory
) : RxPresenter<ChatDebugViewPresenter.State, ChatDebugViewDelegate>(),
    IChatDebugContainer {

    /**
     * Disabled plus Add inflates the view and becomes Enabled with that one feature; Disabled plus
     * Remove leaves the state unchanged. Enabled plus Add forms the set union, and Enabled plus
     * Remove drops features by viewId.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Disabled) {
        override fun processStateUpdate(
            currentState: State,
            updateEvent: UpdateEvent
        ): State = when (currentState) {
            is State.Disabled -> when (updateEvent) {
                is UpdateEvent.AddFeature -> {
                    // The view is inflated before the Enabled state is returned, so a view exists
                    // by the time that state is rendered.
                    viewDelegateFactory.inflate()
                    State.Enabled(setOf(updateEvent.debugFeature))
                }
                is UpdateEvent.RemoveFeature -> currentState
            }
            is State.Enabled -> when (updateEvent) {
                is UpdateEvent.AddFeature -> currentState.copy(featureSet = currentState.featureSet + updateEvent.debugFeature)
                is UpdateEvent.RemoveFeature -> {
                    val newSet = currentState.featureSet.toMutableSet()
                    // Removal matches on viewId rather than on equality. For example, removing a
                    // feature with id 1 from {A(id 1), B(id 2)} leaves {B}.
                    newSet.removeAll { it.viewId == updateEvent.debugFeature.viewId }
                    // When no features remain, the view is detached and the state falls back to
                    // Disabled. The next AddFeature will inflate the view again.
                    if (newSet.size > 0) currentState.copy(featureSet = newSet)
                    else {
                        viewDelegateFactory.detach()
                        State.Disabled
                    }
                }
            }
        }
    }

    init {
        renderViewOnStateChange()
        registerStateUpdater(stateUpdater)
        registerViewFactory(viewDelegateFactory)
    }

    /**
     * The feature is never added directly; the update goes through stateUpdater so that state
     * transitions and rendering stay in one path.
     */
    override fun addFeature(chatDebugFeature: ChatDebugFeature) {
        stateUpdater.pushStateUpdate(UpdateEvent.AddFeature(chatDebugFeature))
    }

    sealed class State : PresenterState, ViewDelegateState {
        data class Enabled(val featureSet: Set<ChatDebugFeature>): State()
        object Disabled: State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        class AddFeature(val debugFeature: ChatDebugFeature): UpdateEvent()
        class RemoveFeature(val debugFeature: ChatDebugFeature): UpdateEvent()
    }
}
