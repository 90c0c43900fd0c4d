/*
 * Coordinates the search field: view events become either outward SearchInputEvents or state
 * updates, and suggestion choices made by callers also arrive as state updates. A StateUpdater
 * reduces these updates into SearchInputState, which drives rendering. Its side-effect stream,
 * paired with the attached view delegate, hides the keyboard after a suggestion is confirmed and
 * forwards typed text changes outward. Consumers read those outward events through
 * observeInputEvents.
 */
package tv.twitch.android.search.input

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.search.SearchSessionIdProvider
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.util.toMaybe

class SearchInputPresenter @Inject constructor(
    private val searchTracker: SearchTracker,
    private val searchSessionIdProvider: SearchSessionIdProvider,
    private val searchInputEventSubject: EventDispatcher<SearchInputEvent>
) :
    RxPresenter<SearchInputState, SearchInputViewDelegate>() {

    /**
     * A typed change stores the new text with received-external false, so render leaves the field
     * alone. Suggestion confirmations set it true, so render writes the text into the SearchView
     * and clears focus. A content confirmation keeps the current text.
     */
    private val stateUpdater = object : StateUpdater<SearchInputState, SearchInputStateUpdateEvent>(SearchInputState.Ready.default()) {
        override fun processStateUpdate(
            currentState: SearchInputState,
            updateEvent: SearchInputStateUpdateEvent
        ): SearchInputState {
            return when (updateEvent) {
                is SearchInputStateUpdateEvent.SearchInputChanged ->
                    SearchInputState.Ready(searchInput = updateEvent.query, searchInputReceivedExternal = false)
                is SearchInputStateUpdateEvent.SuggestionContentConfirmed ->
                    SearchInputState.Ready(searchInput = currentState.searchInput, searchInputReceivedExternal = true)
                is SearchInputStateUpdateEvent.SuggestionSearchConfirmed ->
                    SearchInputState.Ready(searchInput = updateEvent.query, searchInputReceivedExternal = true)
            }
        }
    }
    /**
     * Set on submit so that the next text change is dropped if it equals the submitted query.
     */
    private var lastConfirmedQuery: String? = null

    init {
        renderViewOnStateChange()
        registerStateUpdater(stateUpdater)
        // combineLatest pairs each new effect with the latest view delegate, so nothing is handled
        // before a view is attached. Attaching a new view also re-pairs it with the last effect,
        // which runs that effect's action again.
        Flowable.combineLatest(
            viewObserver().flatMapMaybe { it.toMaybe() },
            stateUpdater.sideEffectObserver
        ) { vd: SearchInputViewDelegate, effect: StateUpdater.StateTransition<SearchInputState, SearchInputStateUpdateEvent> -> Pair(vd, effect) }
            .directSubscribe { (viewDelegate, first): Pair<SearchInputViewDelegate, StateUpdater.StateTransition<SearchInputState, SearchInputStateUpdateEvent>> ->
                val updateEvent = first.updateEvent
                if (updateEvent is SearchInputStateUpdateEvent.SuggestionContentConfirmed || updateEvent is SearchInputStateUpdateEvent.SuggestionSearchConfirmed) {
                    KeyboardManager.hideKeyboard(viewDelegate.contentView)
                } else if (updateEvent is SearchInputStateUpdateEvent.SearchInputChanged) {
                    searchInputEventSubject.pushEvent(SearchInputEvent.SearchInputChanged(updateEvent.query))
                }
            }
    }

    fun observeInputEvents(): Flowable<SearchInputEvent> =
        onActiveAndAttachedObservable().switchMapFlowable(searchInputEventSubject.eventObserver())

    override fun attach(viewDelegate: SearchInputViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setupViews()
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event: SearchInputViewEvent ->
            when (event) {
                is SearchInputViewEvent.OnFocusChanged -> onFocusChanged(event)
                is SearchInputViewEvent.OnSearchSubmit -> {
                    // Submits go straight out as SearchConfirmed without passing through the state
                    // updater, so they cause no re-render.
                    lastConfirmedQuery = event.query
                    searchInputEventSubject.pushEvent(SearchInputEvent.SearchConfirmed(event.query))
                }
                is SearchInputViewEvent.OnTextChanged -> {
                    // Skip the text change that just repeats the submitted query
                    if (lastConfirmedQuery.isNullOrBlank() || event.text != lastConfirmedQuery) {
                        stateUpdater.pushStateUpdate(SearchInputStateUpdateEvent.SearchInputChanged(event.text))
                    }
                    // Cleared after every text change, so only the first change after a submit is
                    // compared. For example, after submitting "cats", a following "cats" change is
                    // skipped, but a later edit back to "cats" is forwarded.
                    lastConfirmedQuery = null
                }
            }
        }
    }

    private fun onFocusChanged(event: SearchInputViewEvent.OnFocusChanged) {
        if (event.hasFocus) {
            searchTracker.trackSearchInputFocus(searchSessionIdProvider.currentSearchSessionId)
            // post defers showing the keyboard until after the current focus callback. findFocus
            // targets the focused descendant and falls back to the view itself.
            event.view.post {
                KeyboardManager.showKeyboard(event.view.findFocus() ?: event.view)
            }
        } else {
            KeyboardManager.hideKeyboard(event.view)
        }
    }

    /**
     * The chosen query becomes the field text through render, and the side-effect handler hides
     * the keyboard.
     */
    fun confirmSuggestedQuery(query: String) {
        stateUpdater.pushStateUpdate(SearchInputStateUpdateEvent.SuggestionSearchConfirmed(query))
    }

    /**
     * Keeps the current text but marks it external, so render rewrites it into the field and
     * clears focus.
     */
    fun confirmSuggestedContent() {
        stateUpdater.pushStateUpdate(SearchInputStateUpdateEvent.SuggestionContentConfirmed)
    }

    sealed class SearchInputStateUpdateEvent : StateUpdateEvent {
        object SuggestionContentConfirmed : SearchInputStateUpdateEvent()
        data class SuggestionSearchConfirmed(val query: CharSequence) : SearchInputStateUpdateEvent()
        data class SearchInputChanged(val query: CharSequence?) : SearchInputStateUpdateEvent()
    }
}
