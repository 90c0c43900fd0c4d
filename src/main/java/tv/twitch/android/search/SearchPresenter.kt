/*
 * Coordinates the search screen, which either shows suggestions while the user types or shows
 * sectioned results after a query is confirmed. Input events and suggestion-selection states from
 * child presenters arrive through subscriptions set up in init; they push a SearchPresenterState,
 * start a sectioned search, or route to another screen. Each pushed state is rendered on the
 * attached view, and a suggestions state also forwards its query to the suggestion presenter.
 * attach must hand each child presenter its part of the view, and page views are tracked only
 * while the presenter is active.
 */
package tv.twitch.android.search

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.Search
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.search.api.SectionedSearchApi
import tv.twitch.android.search.input.SearchInputEvent
import tv.twitch.android.search.input.SearchInputPresenter
import tv.twitch.android.search.sectioned.SectionedSearchPagerPresenter
import tv.twitch.android.search.suggestion.SearchSuggestionPresenter
import tv.twitch.android.search.suggestion.SearchSuggestionState
import tv.twitch.android.search.toolbar.SearchToolbarPresenter
import tv.twitch.android.shared.preferences.RecentSearchManager
import tv.twitch.android.shared.search.SearchSessionIdProvider
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.search.pub.model.QueryType
import tv.twitch.android.shared.search.pub.model.SearchSuggestionContentModel

/**
 * Owns the four child presenters and forwards lifecycle events to them; the routers it holds are
 * used only when a content suggestion is picked.
 */
class SearchPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val hasCustomizableHeader: HasCustomizableHeader,
    private val searchSuggestionPresenter: SearchSuggestionPresenter,
    private val sectionedSearchSuggestionPresenter: SectionedSearchPagerPresenter,
    private val searchInputPresenter: SearchInputPresenter,
    private val searchToolbarPresenter: SearchToolbarPresenter,
    private val categoryRouter: CategoryRouter,
    private val theatreRouter: TheatreRouter,
    private val searchTracker: SearchTracker,
    private val recentSearchManager: RecentSearchManager,
    private val profileRouter: ProfileRouter,
    private val searchSessionIdProvider: SearchSessionIdProvider
) : RxPresenter<SearchPresenterState, SearchViewDelegate>() {

    private var viewDelegate: SearchViewDelegate? = null

    init {
        registerSubPresentersForLifecycleEvents(
            searchSuggestionPresenter,
            sectionedSearchSuggestionPresenter,
            searchInputPresenter,
            searchToolbarPresenter
        )

        // Text edits and search confirmations from the input field drive state changes through
        // onSearchInputStateChanged.
        directSubscribe(
            searchInputPresenter.observeInputEvents(),
            ::onSearchInputStateChanged
        )
        // Picking a suggestion arrives here as a SuggestionConfirm state.
        directSubscribe(
            searchSuggestionPresenter.stateObserver(),
            ::onSuggestionStateChanged
        )

        // The flag is recomputed on each emission of either the active flag or the state, and a
        // search page view is tracked whenever it comes out true, that is, while active with
        // suggestions showing.
        directSubscribe(
            Flowable.combineLatest(
                onActiveObserver(),
                stateObserver()
            ) { active, state ->
                active && state is SearchPresenterState.SearchSuggestionsShowing
            },
            { shouldTrackSuggestionsPageView ->
                if (shouldTrackSuggestionsPageView) {
                    searchTracker.trackSearchPageView()
                }
            }
        )

        // Every state is rendered once a view is attached; for the suggestions state the query is
        // first passed to the suggestion presenter, so each keystroke refreshes the list.
        directSubscribe(
            viewAndStateObserver()
        ) { (viewDelegate, state) ->
            if (state is SearchPresenterState.SearchSuggestionsShowing) {
                searchSuggestionPresenter.displaySearchSuggestions(state.query)
            }
            viewDelegate.render(state)
        }

        // Pushed during construction so the suggestions screen, with no query, is the starting
        // state before any input.
        pushState(SearchPresenterState.SearchSuggestionsShowing(null))
    }

    override fun onActive() {
        super.onActive()
        // Closes the page-load latency measurement once the presenter becomes active.
        searchTracker.endPageLoadLatency()
    }

    /**
     * Only SuggestionConfirm is acted on; the loaded states need no work here.
     */
    internal fun onSuggestionStateChanged(state: SearchSuggestionState) {
        when (state) {
            is SearchSuggestionState.SuggestionsLoaded -> {

            }
            is SearchSuggestionState.UserInputLoaded -> {

            }
            is SearchSuggestionState.SuggestionConfirm -> {
                // A suggested query runs a sectioned search like typed text, while categories,
                // channels and direct-to-channel picks navigate away without changing this
                // presenter's state.
                when (val suggestion = state.suggestion) {
                    is SearchSuggestionContentModel.SuggestedQuery -> {
                        val suggestionTrackingInfo = suggestion.suggestionTrackingInfo
                        searchInputPresenter.confirmSuggestedQuery(suggestion.query)
                        // Marks implicit acceptance as false and passes the suggestion's own
                        // eligibility as explicit acceptance, with its position and query type.
                        onSearchSuggestionConfirmed(
                            suggestion.query,
                            SectionedSearchApi.SourceSearchQuerySubmitBundle(
                                suggestionTrackingInfo,
                                state.position,
                                suggestionTrackingInfo.eligibleForExplicitAcceptance,
                                false,
                                suggestionTrackingInfo.queryType
                            )
                        )
                    }
                    is SearchSuggestionContentModel.Category -> {
                        // The category, channel and direct-to-channel branches share the same
                        // steps: record the recent search, tell the input the content was
                        // confirmed, then route with a bundle carrying the current search session
                        // id.
                        recentSearchManager.addRecentSearch(suggestion.suggestionTrackingInfo.suggestedText)

                        searchInputPresenter.confirmSuggestedContent()

                        categoryRouter.showCategory(
                            activity,
                            suggestion.game,
                            Search.SearchSuggestionGame,
                            Bundle().apply {
                                putParcelable("parcelablevideoPlayArgsBundle", VideoPlayArgBundle(
                                    searchSessionId = searchSessionIdProvider.currentSearchSessionId
                                ))
                            }
                        )
                    }
                    is SearchSuggestionContentModel.Channel -> {
                        recentSearchManager.addRecentSearch(suggestion.suggestionTrackingInfo.suggestedText)

                        searchInputPresenter.confirmSuggestedContent()

                        theatreRouter.show(
                            activity,
                            PartialStreamModel.fromChannelId(suggestion.channel.id),
                            Bundle().apply {
                                putParcelable("parcelablevideoPlayArgsBundle", VideoPlayArgBundle(
                                    searchSessionId = searchSessionIdProvider.currentSearchSessionId
                                ))
                            },
                            null,
                            Search.SearchSuggestionChannel
                        )
                    }
                    is SearchSuggestionContentModel.DirectToChannel -> {
                        // Stores the channel name itself, since this suggestion type is recorded
                        // by name rather than by suggested text.
                        recentSearchManager.addRecentSearch(suggestion.channelName)

                        searchInputPresenter.confirmSuggestedContent()

                        profileRouter.showProfile(
                            activity,
                            suggestion.channelName,
                            Search.SearchSuggestionChannel,
                            bundle = Bundle().apply {
                                putParcelable("parcelablevideoPlayArgsBundle", VideoPlayArgBundle(
                                    searchSessionId = searchSessionIdProvider.currentSearchSessionId
                                ))
                            }
                        )
                    }
                }
            }
        }
    }

    internal fun onSearchInputStateChanged(event: SearchInputEvent) {
        when (event) {
            is SearchInputEvent.SearchInputChanged -> {
                // Each edit restarts the suggestion latency timer before the new suggestions are
                // requested through the pushed state.
                searchTracker.startSearchSuggestionsLatencyTimer()

                // If query is blank or null, generate a new search session ID
                if (event.query.isNullOrBlank()) {
                    searchSessionIdProvider.generateNewSearchSessionId()
                }

                // Pushing the state leads the render subscription to ask the suggestion presenter
                // for suggestions for this query.
                pushState(SearchPresenterState.SearchSuggestionsShowing(event.query))
            }
            is SearchInputEvent.SearchConfirmed -> {
                // Determine if we are confirming the current highlighted suggestion
                val implicitLocation = searchSuggestionPresenter.hasImplicitAcceptance(event.query)

                // Confirm the search, mark implicit acceptance if required
                onSearchSuggestionConfirmed(
                    event.query,
                    SectionedSearchApi.SourceSearchQuerySubmitBundle(
                        suggestionTrackingInfo = null,
                        suggestionPosition = implicitLocation,
                        explicitAcceptance = false,
                        implicitAcceptance = (implicitLocation != null),
                        queryType = QueryType.UserTyped
                    )
                )
            }
        }
    }

    /**
     * Shared by typed confirmations and suggested-query picks: records the query, starts the
     * sectioned search, then switches to the results screen.
     */
    private fun onSearchSuggestionConfirmed(
        query: CharSequence?,
        searchSuggestionSubmissionBundle: SectionedSearchApi.SourceSearchQuerySubmitBundle
    ) {
        // Do nothing if we have an empty query
        if (query.isNullOrBlank()) {
            // A blank query leaves the screen on suggestions and records nothing.
            return
        }

        recentSearchManager.addRecentSearch(query.toString())

        sectionedSearchSuggestionPresenter.search(query.toString(), searchSuggestionSubmissionBundle)
        pushState(SearchPresenterState.SearchSectionsShowing)
    }

    /**
     * Gives each child presenter its part of the view; the input and toolbar presenters both
     * attach to the same input view delegate.
     */
    override fun attach(viewDelegate: SearchViewDelegate) {
        super.attach(viewDelegate)
        // Cleared here and reset in onInactive, so the host header is customised only while this
        // screen is in use.
        hasCustomizableHeader.clearCustomHeaderContainer()

        searchSuggestionPresenter.attach(viewDelegate.searchSuggestionViewDelegate)
        sectionedSearchSuggestionPresenter.attach(viewDelegate.sectionedSearchPagerViewDelegate)

        searchInputPresenter.attach(viewDelegate.searchInputViewDelegate)
        searchToolbarPresenter.attach(viewDelegate.searchInputViewDelegate)

        this.viewDelegate = viewDelegate
    }

    override fun onInactive() {
        // Resets the header before the parent class handles deactivation, undoing the clear done
        // in attach.
        hasCustomizableHeader.resetCustomHeaderContainer()
        super.onInactive()
    }

    fun onBackPressed(): Boolean {
        // Back handling goes entirely to the results pager; its return value tells the caller
        // whether the press was consumed.
        return sectionedSearchSuggestionPresenter.onBackPressed()
    }
}
