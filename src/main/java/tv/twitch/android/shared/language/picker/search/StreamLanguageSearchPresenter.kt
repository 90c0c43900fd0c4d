/*
 * Builds a sorted list of every broadcaster language that has a non-empty localized name, then
 * filters it by the search text. Query events from the view become states, and each state rebinds
 * the adapter with either the whole list or the matching subset. Row taps from the adapter are
 * converted to view LanguageSelected events and then rebroadcast as presenter Events, which the
 * dialog fragment observes. The constructor pushes EmptyQuery so the full list is the starting
 * state.
 */
package tv.twitch.android.shared.language.picker.search

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.text.Collator
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.language.picker.search.adapter.LanguageViewModel
import tv.twitch.android.shared.language.picker.search.adapter.StreamLanguageSearchAdapterBinder
import tv.twitch.android.shared.language.picker.util.displayName

class StreamLanguageSearchPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: StreamLanguageSearchAdapterBinder
) : RxPresenter<StreamLanguageSearchPresenter.State, StreamLanguageSearchViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        data class NewQuery(val query: String) : State()
        object EmptyQuery : State()
    }

    sealed class Event {
        data class LanguageSelected(val language: BroadcasterLanguage) : Event()
    }

    private val presenterEventDispatcher = EventDispatcher<Event>()
    /**
     * Computed once, using the activity's resources for the names, so the list does not follow
     * locale changes made after construction.
     */
    private val languageViewModels: List<LanguageViewModel> =
        BroadcasterLanguage.values()
            .map { LanguageViewModel(it, it.displayName(activity)) }
            .filter { it.displayName.isNotEmpty() }
            .sortedWith(object : Comparator<LanguageViewModel> {
                // The collator uses the default locale, so names sort by that language's rules
                // rather than by raw character codes.
                private val collator = Collator.getInstance()

                override fun compare(lhs: LanguageViewModel, rhs: LanguageViewModel): Int {
                    // We want "Other" to be the final entry
                    return if (lhs.language == BroadcasterLanguage.Other) {
                        1
                    } else if (rhs.language == BroadcasterLanguage.Other) {
                        -1
                    } else {
                        collator.compare(lhs.displayName, rhs.displayName)
                    }
                }
            })

    init {
        // bind new states
        directSubscribe(viewAndStateObserver()) { (_, state) ->
            onStateChanged(state)
        }

        // push defaults to the search adapter
        pushState(State.EmptyQuery)
    }

    /**
     * The adapter is set on every attach, and adapter taps are merged into the view's own event
     * stream so onViewEvent handles both sources.
     */
    override fun attach(viewDelegate: StreamLanguageSearchViewDelegate) {
        super.attach(viewDelegate)
        // bind the language adapter
        viewDelegate.setLanguageAdapter(adapterBinder.adapter)

        // handle events
        directSubscribe(
            viewDelegate.eventObserver().mergeWith(
                adapterBinder.observeAdapterEvents()
                    .ofType(StreamLanguageSearchAdapterBinder.Event.LanguageSelected::class.java)
                    .map { StreamLanguageSearchViewDelegate.Event.LanguageSelected(it.language) }
            )
        ) {
            onViewEvent(it)
        }
    }

    /**
     * The dialog fragment subscribes to this in onAttach and only reacts to LanguageSelected.
     */
    fun observeLanguageSelectionEvents(): Flowable<Event> {
        return presenterEventDispatcher.eventObserver()
    }

    /**
     * Filtering keeps the sorted order. For example, with names English, Spanish and Other, the
     * query "SH" keeps English and Spanish because the match ignores case, while "eng" keeps only
     * English.
     */
    private fun onStateChanged(state: State) {
        if (state is State.NewQuery) {
            // filter the full list
            val queriedLanguageModels =
                languageViewModels.filter { it.displayName.contains(state.query, ignoreCase = true) }

            adapterBinder.bindLanguages(queriedLanguageModels)
        } else if (state is State.EmptyQuery) {
            // otherwise, just display the full list of languages
            adapterBinder.bindLanguages(languageViewModels)
        }
    }

    @VisibleForTesting
    internal fun onViewEvent(event: StreamLanguageSearchViewDelegate.Event) {
        when (event) {
            is StreamLanguageSearchViewDelegate.Event.QueryUpdated -> {
                // An empty query maps to EmptyQuery rather than NewQuery(""), so clearing the
                // search box restores the full list.
                pushState(if (event.query.isEmpty()) {
                    State.EmptyQuery
                } else {
                    State.NewQuery(event.query)
                })
            }
            is StreamLanguageSearchViewDelegate.Event.LanguageSelected -> {
                // Selection does not change state; it only emits an event for the fragment, which
                // then dismisses the dialog.
                presenterEventDispatcher.pushEvent(Event.LanguageSelected(event.language))
            }
        }
    }
}
