/*
 * Turns the view's query and scroll events into category searches through CategorySearchFetcher,
 * gathers the results in one list, binds that list to the adapter, and maps its own State onto the
 * list's ListViewState. A request counter ties each response to the query that started it, so
 * results from an older query are dropped. Taps from the adapter go out as GameSelected through
 * the event dispatcher, which the dialog reads via observeGameSelectionEvents.
 */
package tv.twitch.android.shared.gamesearch

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.shared.gamesearch.adapter.GameSearchAdapterBinder
import tv.twitch.android.shared.search.fetchers.CategorySearchFetcher
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * Searches categories as the query changes, pages on scrolling to the bottom, and reports the
 * tapped category as GameSelected.
 */
class GameSearchPresenter @Inject constructor(
    private val presenterEventDispatcher: EventDispatcher<Event>,
    private val adapterBinder: GameSearchAdapterBinder,
    private val categorySearchFetcher: CategorySearchFetcher
) : RxPresenter<GameSearchPresenter.State, GameSearchViewDelegate>() {

    /**
     * Idle is the state before any query and after a blank one; it renders the same as Loaded, not
     * as the empty-results view.
     */
    sealed class State : PresenterState {
        object Idle : State()
        object Loading : State()
        object Loaded : State()
        object Empty : State()
        object Error : State()
    }

    sealed class Event {
        data class GameSelected(val game: GameModelBase) : Event()
    }

    /**
     * Results for the current query across every page fetched so far; cleared on each new query.
     */
    private val games = mutableListOf<GameModelBase>()
    /**
     * Incremented on every query change; a response whose captured id no longer matches is
     * ignored.
     */
    private var requestId = 0

    init {
        viewAndStateObserver().directSubscribe { (delegate, state) ->
            delegate.render(
                when (state) {
                    State.Idle, State.Loaded -> ListViewState.Loaded
                    State.Loading -> ListViewState.Loading
                    State.Empty -> ListViewState.Empty
                    State.Error -> ListViewState.Error
                }
            )
        }
        // Adapter taps are forwarded from construction on, whether or not a view is attached.
        adapterBinder.eventObserver().directSubscribe {
            presenterEventDispatcher.pushEvent(Event.GameSelected(it.game))
        }
        pushState(State.Idle)
    }

    override fun attach(viewDelegate: GameSearchViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setAdapter(adapterBinder.getAdapter())
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                is GameSearchViewDelegate.Event.QueryChanged -> search(event.query)
                // Paging does not change requestId, so a page that arrives after the query has
                // changed is dropped.
                GameSearchViewDelegate.Event.ScrolledToBottom -> fetchMore()
            }
        }
    }

    fun observeGameSelectionEvents(): Flowable<Event> = presenterEventDispatcher.eventObserver()

    private fun search(query: String) {
        // Incrementing first invalidates every search and page still in flight, even when the new
        // query turns out blank.
        val id = ++requestId
        games.clear()
        // Binding the emptied list right away keeps old results off screen while the new query
        // loads or after it is cleared.
        adapterBinder.maybeBindGameList(games)
        // A blank query, such as spaces only, fetches nothing and returns to Idle.
        if (query.isBlank()) {
            pushState(State.Idle)
            return
        }
        pushState(State.Loading)
        categorySearchFetcher.fetch(query, liveOnly = false).asyncSubscribe(
            { if (id == requestId) bindPage(it) },
            { if (id == requestId) pushState(State.Error) }
        )
    }

    private fun fetchMore() {
        // The query is not passed, so which search gets paged is up to the fetcher; the id
        // captured here is the current query's.
        val id = requestId
        categorySearchFetcher.fetchMore(liveOnly = false).asyncSubscribe(
            { if (id == requestId) bindPage(it) },
            { if (id == requestId) pushState(State.Error) }
        )
    }

    private fun bindPage(payload: CategoriesSectionSearchPayload) {
        // Pages are appended, not replaced, so each fetchMore grows the list.
        games.addAll(payload.categories.map { it.gameModel })
        // A copy is bound, so later appends do not reach the adapter directly. True from the
        // binder gives Loaded and false gives Empty; for example, a first page with no categories
        // shows Empty.
        pushState(if (adapterBinder.maybeBindGameList(games.toList())) State.Loaded else State.Empty)
    }
}
