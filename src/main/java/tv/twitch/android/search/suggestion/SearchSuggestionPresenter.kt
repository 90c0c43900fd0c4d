/*
 * Drives the search suggestion list. init subscribes to each row type's dispatcher from the
 * adapter binder and sends taps to confirm, which logs the click and pushes SuggestionConfirm; a
 * past-query delete instead removes the entry from history and from the list.
 * displaySearchSuggestions stores the query in currentQuery, which confirm reads later, and holds
 * the current fetch in fetchDisposable so that only the latest one can fill the list. attach hands
 * the binder's adapter and the impression tracker to the view, and the listener set in init logs
 * each viewed row that carries suggestion tracking info.
 */
package tv.twitch.android.search.suggestion

import io.reactivex.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.search.suggestion.fetcher.RecentSearchFetcher
import tv.twitch.android.search.suggestion.fetcher.SearchSuggestionFetcher
import tv.twitch.android.search.ui.suggestion.DirectToChannelEvent
import tv.twitch.android.search.ui.suggestion.SuggestedCategoryEvent
import tv.twitch.android.search.ui.suggestion.SuggestedChannelEvent
import tv.twitch.android.search.ui.suggestion.SuggestedPastQueryEvent
import tv.twitch.android.search.ui.suggestion.SuggestedSearchEvent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.search.SearchSessionIdProvider
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.search.pub.SuggestionTrackingProvider
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.util.async

/**
 * The suggestion list under the search input. With no query it shows the recent searches (and
 * popular ones when offered); with a query, the server's suggestions followed by the typed text
 * itself and a "go to channel" row. A tapped row is emitted as [SearchSuggestionState.SuggestionConfirm].
 */
class SearchSuggestionPresenter @Inject constructor(
    private val recentSearchFetcher: RecentSearchFetcher,
    private val searchSuggestionFetcher: SearchSuggestionFetcher,
    private val adapterBinder: SearchSuggestionAdapterBinder,
    private val impressionTracker: ImpressionTracker,
    private val searchTracker: SearchTracker,
    private val searchSessionIdProvider: SearchSessionIdProvider,
    private val availabilityTracker: AvailabilityTracker
) : RxPresenter<SearchSuggestionState, ContentListViewDelegate>() {

    /** Which kind of row the user confirmed. */
    enum class SuggestionType {
        /**
         * Each value matches the dispatcher whose tap produced it in init: suggested searches,
         * recent searches, suggested categories, suggested channels and the go-to-channel row.
         */
        Query,
        PastQuery,
        Category,
        Channel,
        DirectToChannel
    }

    /**
     * The text last passed to displaySearchSuggestions, set before its fetch returns; confirm
     * reports it as the typed query.
     */
    private var currentQuery: CharSequence? = null
    /**
     * The fetch now running; a new query disposes it, so a late answer for older text cannot
     * overwrite the list.
     */
    private var fetchDisposable: Disposable? = null

    init {
        directSubscribe(adapterBinder.getSuggestedSearchEventDispatcher().eventObserver()) { event ->
            when (event) {
                is SuggestedSearchEvent.OnSuggestedSearchClicked -> confirm(event.model, event.position, SuggestionType.Query)
            }
        }
        directSubscribe(adapterBinder.getSuggestedPastQueryEventDispatcher().eventObserver()) { event ->
            when (event) {
                is SuggestedPastQueryEvent.OnPastQueryClicked -> confirm(event.model, event.position, SuggestionType.PastQuery)
                is SuggestedPastQueryEvent.OnPastQueryDeleteClicked -> {
                    // The query is removed from stored history first, then from the visible list.
                    recentSearchFetcher.deletePastQueryFromHistory(event.model.query)
                    // The event's position counts over the whole adapter, so it is converted to a
                    // position within its section before the binder removes the history row.
                    adapterBinder.removeHistoryAtPosition(adapterBinder.getAdapter().getPositionWithinSection(event.position))
                }
            }
        }
        directSubscribe(adapterBinder.getSuggestedCategoryEventDispatcher().eventObserver()) { event ->
            when (event) {
                is SuggestedCategoryEvent.OnSuggestedCategoryClicked -> confirm(event.model, event.position, SuggestionType.Category)
            }
        }
        directSubscribe(adapterBinder.getSuggestedChannelEventDispatcher().eventObserver()) { event ->
            when (event) {
                is SuggestedChannelEvent.OnSuggestedChannelClicked -> confirm(event.model, event.position, SuggestionType.Channel)
            }
        }
        directSubscribe(adapterBinder.getDirectToChannelEventDispatcher().eventObserver()) { event ->
            when (event) {
                is DirectToChannelEvent.OnDirectToChannelClicked -> confirm(event.model, event.position, SuggestionType.DirectToChannel)
            }
        }
        // When scrolling stops, the tracker passes the viewed items; only rows that implement
        // SuggestionTrackingProvider are logged, each with its adapter position and the current
        // session id.
        impressionTracker.setListener(object : ImpressionTracker.Listener {
            override fun onScrollFinished(items: Set<ImpressionTracker.Item>) {
                for (item in items) {
                    (item.recyclerAdapterItem as? SuggestionTrackingProvider)?.let {
                        searchTracker.trackSearchSuggestionImpression(
                            it.suggestionTrackingInfo,
                            item.position,
                            searchSessionIdProvider.currentSearchSessionId
                        )
                    }
                }
            }
        })
    }

    /**
     * The adapter and the impression tracker reach the view only here, so rows show and
     * impressions are reported only after attach.
     */
    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setAdapter(adapterBinder.getAdapter())
        viewDelegate.addImpressionTracker(impressionTracker)
    }

    /**
     * Replaces the list with the suggestions for this query; a newer query drops the answer to an
     * older one.
     */
    fun displaySearchSuggestions(query: CharSequence?) {
        currentQuery = query
        // Cancels the previous fetch before starting a new one, so two answers never race to fill
        // the list.
        fetchDisposable?.dispose()
        // A new id for each call links the request tracking, the fetch and the typed-query rows of
        // this one query.
        val requestId = UUID.randomUUID().toString()
        // Null, empty or whitespace-only input such as "  " shows recent searches instead of
        // asking the server.
        if (query.isNullOrBlank()) {
            fetchDisposable = recentSearchFetcher.getSearchResults(requestId).async().subscribe({ pastQueries ->
                adapterBinder.clear()
                adapterBinder.bind(pastQueries, null)
                // Viewed items are reset after each rebind, so rows in the new list are reported
                // as impressions again.
                impressionTracker.clearViewedItems()
                pushState(SearchSuggestionState.UserInputLoaded)
            }, {
                adapterBinder.clear()
                impressionTracker.clearViewedItems()
                searchTracker.cancelSearchSuggestionsLatencyTimer()
                pushState(SearchSuggestionState.UserInputLoaded)
            })
        } else {
            // The request is logged before the fetch starts, and the success path ends the latency
            // timer that this request is measured by.
            searchTracker.trackSearchSuggestionRequest(requestId, searchSessionIdProvider.currentSearchSessionId, query.toString())
            fetchDisposable = searchSuggestionFetcher.getSearchResults(query, requestId).async().subscribe({ suggestions ->
                adapterBinder.clear()
                adapterBinder.bind(suggestions, query)
                // The rows for the typed text come after the server suggestions, and they carry
                // the same request id.
                adapterBinder.displayCurrentQueryAsItems(query.toString(), requestId)
                impressionTracker.clearViewedItems()
                searchTracker.endSearchSuggestionsLatencyTimer()
                pushState(SearchSuggestionState.SuggestionsLoaded)
            }, {
                // Without suggestions the typed text and the go-to-channel row still show.
                adapterBinder.clear()
                adapterBinder.displayCurrentQueryAsItems(query.toString(), requestId)
                searchTracker.cancelSearchSuggestionsLatencyTimer()
                pushState(SearchSuggestionState.SuggestionsLoaded)
            })
        }
        // The fetch is also tied to the presenter's destroy, while a newer query disposes it
        // sooner at the start of this method.
        addDisposable(fetchDisposable, DisposeOn.DESTROY)
    }

    /**
     * The position of the query among the shown suggestions when the user submits text equal to
     * one of them, else null.
     */
    fun hasImplicitAcceptance(query: CharSequence?): Int? = query?.let { adapterBinder.hasImplicitAcceptance(it.toString()) }

    /**
     * position is the tapped row's adapter position, and it goes both to the click log and to the
     * confirm state.
     */
    private fun confirm(suggestion: SearchSuggestionContentModel, position: Int, type: SuggestionType) {
        val info = suggestion.suggestionTrackingInfo
        searchTracker.trackSearchSuggestionClick(
            info.suggestionRequestId,
            info.suggestionTrackingId,
            position,
            info.suggestionResponseId,
            info.suggestionModelId,
            info.suggestedText,
            info.suggestionType,
            info.suggestionId,
            currentQuery?.toString(),
            info.suggestedCategoryId,
            info.suggestedChannelId,
            searchSessionIdProvider.currentSearchSessionId
        )
        // The state carries the row type, so consumers can tell a typed or past query from a
        // category or channel choice.
        pushState(SearchSuggestionState.SuggestionConfirm(suggestion, position, type))
    }
}
