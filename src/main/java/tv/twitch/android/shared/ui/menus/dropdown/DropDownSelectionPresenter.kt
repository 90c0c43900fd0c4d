/*
 * Turns selection data from a caller into one of three presenter states and mirrors each state
 * onto a DropDownSelectionViewDelegate as the matching view state. Callers push options through
 * updatePickOptions or updatePickOptionsWithInfo, and each state reaches render through
 * onViewAndStateChange. In the other direction, OptionSelected events from the view are narrowed
 * back to T in onViewEvent and re-emitted on the Flowable from observeSelectionUpdates, so
 * listeners get typed selections.
 */
package tv.twitch.android.shared.ui.menus.dropdown

import io.reactivex.Flowable
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

abstract class DropDownSelectionPresenter<T : TwitchArrayAdapterModel> :
    RxPresenter<DropDownSelectionPresenter.State, DropDownSelectionViewDelegate>() {

    /**
     * Carries typed selection events to subscribers of observeSelectionUpdates, and only receives
     * the events that onViewEvent forwards.
     */
    private val eventDispatcher = EventDispatcher<Event<T>>()

    init {
        // Registered in init so the mapping from presenter state to view state exists before any
        // attach or pushState call, and every (view, state) pair this observer emits is rendered.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            onViewAndStateChange(viewDelegate, state)
        }
    }

    override fun attach(viewDelegate: DropDownSelectionViewDelegate) {
        super.attach(viewDelegate)
        // View events are subscribed only here, so selections are reported only once a view
        // delegate has been attached.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            onViewEvent(event)
        }
    }

    fun updatePickOptions(
        selectedOption: T,
        options: List<T>,
        warningMessage: String?
    ) {
        // A non-null warning selects the warning state and null selects the plain one. Passing
        // "Offline" yields OptionsWithWarning with that text, while passing null yields Options
        // with no message.
        warningMessage?.let {
            pushState(
                State.OptionsWithWarning(
                    selectedOption = selectedOption,
                    options = options,
                    warningMessage = it
                )
            )
        } ?: pushState(
            State.Options(
                selectedOption = selectedOption,
                options = options
            )
        )
    }

    fun updatePickOptionsWithInfo(
        selectedOption: T,
        options: List<T>,
        infoMessage: String
    ) {
        pushState(
            State.OptionsWithInfo(
                selectedOption = selectedOption,
                options = options,
                infoMessage = infoMessage
            )
        )
    }

    fun observeSelectionUpdates(): Flowable<Event<T>> = eventDispatcher.eventObserver()

    private fun onViewAndStateChange(viewDelegate: DropDownSelectionViewDelegate, state: State) {
        // Each generic state is matched with a star projection and copied field by field into the
        // untyped view state. The when is exhaustive over the sealed State, so any new subclass
        // needs a branch here.
        val viewDelegateState = when (state) {
            is State.Options<*> -> DropDownSelectionViewDelegate.State.Options(
                selection = state.selectedOption,
                options = state.options
            )
            is State.OptionsWithWarning<*> -> DropDownSelectionViewDelegate.State.OptionsWithWarning(
                selection = state.selectedOption,
                options = state.options,
                warningMessage = state.warningMessage
            )
            is State.OptionsWithInfo<*> -> DropDownSelectionViewDelegate.State.OptionsWithInfo(
                selection = state.selectedOption,
                options = state.options,
                infoMessage = state.infoMessage
            )
        }
        viewDelegate.render(viewDelegateState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onViewEvent(event: DropDownSelectionViewDelegate.Event) {
        when (event) {
            is DropDownSelectionViewDelegate.Event.OptionSelected -> {
                (event.selection as? T)?.let {
                    eventDispatcher.pushEvent(Event.OptionSelected(it))
                }
            }
        }
    }

    sealed class Event<E : TwitchArrayAdapterModel> {
        data class OptionSelected<E : TwitchArrayAdapterModel>(val selection: E) : Event<E>()
    }

    /**
     * Exposes selectedOption and options at the base model type so onViewAndStateChange can read
     * them from any subclass without knowing T.
     */
    sealed class State : PresenterState {
        abstract val selectedOption: TwitchArrayAdapterModel
        abstract val options: List<TwitchArrayAdapterModel>

        data class Options<T : TwitchArrayAdapterModel>(
            override val selectedOption: T,
            override val options: List<T>
        ) : State()

        data class OptionsWithWarning<T : TwitchArrayAdapterModel>(
            override val selectedOption: T,
            override val options: List<T>,
            val warningMessage: String
        ) : State()

        data class OptionsWithInfo<T : TwitchArrayAdapterModel>(
            override val selectedOption: T,
            override val options: List<T>,
            val infoMessage: String
        ) : State()
    }
}
