package tv.twitch.android.shared.ui.menus.textinput

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * A presenter class for displaying and interacting with custom text input from the user.
 */
class TextInputPresenter @Inject constructor() :
    RxPresenter<TextInputPresenter.State, TextInputViewDelegate>() {

    /**
     * Relays view events to observers of observeTextEvents, so they never hold the view delegate.
     */
    private val textEventDispatcher = EventDispatcher<TextEvent>()

    override fun attach(viewDelegate: TextInputViewDelegate) {
        super.attach(viewDelegate)

        // Each view event is turned into the matching TextEvent and pushed to the dispatcher.
        directSubscribe(viewDelegate.eventObserver()) { onViewEvent(it) }
    }

    /**
     * Gets an observable which provides changes in the user's text input.
     */
    fun observeTextEvents(): Flowable<TextEvent> = textEventDispatcher.eventObserver()

    /**
     * A null placeholder gives TextOnly; any non-null placeholder, even an empty one, gives
     * TextAndHint.
     */
    fun updateText(text: CharSequence, placeholderText: CharSequence? = null) {
        pushState(
            when (placeholderText) {
                null -> State.TextOnly(text)
                else -> State.TextAndHint(text, placeholderText)
            }
        )
    }

    private fun onViewEvent(event: TextInputViewDelegate.Event) {
        when (event) {
            is TextInputViewDelegate.Event.TextChanged -> {
                textEventDispatcher.pushEvent(TextEvent.TextChanged(event.text))
            }
            is TextInputViewDelegate.Event.TextSubmitted -> {
                textEventDispatcher.pushEvent(TextEvent.TextSubmitted(event.text))
            }
        }
    }

    /**
     * Represents user text input event.
     */
    sealed class TextEvent {
        /**
         * Event emitted when the user has finished their text input.
         */
        data class TextSubmitted(val text: CharSequence) : TextEvent()

        /**
         * Event emitted as the user is changing their text input.
         */
        data class TextChanged(val text: CharSequence) : TextEvent()
    }

    /**
     * The state is both presenter state and view state, so a pushed value can be rendered without
     * conversion.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val text: CharSequence

        data class TextOnly(override val text: CharSequence) : State()
        data class TextAndHint(override val text: CharSequence, val hint: CharSequence) : State()
    }

    /**
     * Registered at construction so states pushed by updateText are rendered on the view.
     */
    init {
        renderViewOnStateChange()
    }
}
