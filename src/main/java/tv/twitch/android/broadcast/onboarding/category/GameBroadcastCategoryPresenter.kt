/*
 * Runs the category step of game broadcast setup. It merges four category sources (a search
 * result, the last broadcasted game, installed games and top mobile games) and the current
 * selection into one State. Each update event goes through a StateUpdater, which hands it to
 * categoryStateUpdater. Each state emitted while a view is attached rebinds the adapter list and
 * re-renders the view. Network loads started in init are kept in a pending set so a back press can
 * report which ones are still running. While active, a Next click stores the chosen category and,
 * paired with the latest requirement from the provider, routes onward.
 */
package tv.twitch.android.broadcast.onboarding.category

import io.reactivex.Flowable
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.Unit

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirement
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.GameModel
import tv.twitch.android.shared.broadcast.installedgames.InstalledGameModel
import tv.twitch.android.shared.broadcast.installedgames.InstalledGamesProvider
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.gamesearch.CategorySelectionPresenter
import tv.twitch.android.util.flow
import tv.twitch.android.util.mainThread

class GameBroadcastCategoryPresenter @Inject constructor(
    private val router: InternalBroadcastRouter,
    private val gameBroadcastRequirementsProvider: GameBroadcastRequirementsProvider,
    private val categorySearchPresenter: CategorySelectionPresenter,
    private val categoryRepository: GameBroadcastCategoryRepository,
    private val categoryAdapterBinder: GameBroadcastCategoryAdapterBinder,
    private val categoryStateUpdater: GameBroadcastCategoryStateUpdater,
    private val gameBroadcastSetupTracker: GameBroadcastSetupTracker,
    broadcastSharedPrefs: BroadcastingSharedPreferences,
    installedGamesProvider: InstalledGamesProvider
) : RxPresenter<GameBroadcastCategoryPresenter.State, GameBroadcastCategoryViewDelegate>(), BackPressListener {

    /**
     * Lists the network loads that are tracked; trackingName is the string reported when back is
     * pressed.
     */
    enum class TrackedCategoryNetworkCall(val trackingName: String) {
        LAST_CATEGORY("last_category"),
        TOP_MOBILE_GAMES("top_mobile_games")
    }

    /**
     * Holds each category source and the selection; outside this class, only installedGames and
     * selectedCategory can be read.
     */
    data class State(private val categorySearchResult: GameBroadcastCategoryModel?,
                private val lastBroadcastedGame: GameBroadcastCategoryModel?,
                val installedGames: List<GameBroadcastCategoryModel>,
                private val topMobileGames: List<GameBroadcastCategoryModel>,
                val selectedCategory: GameBroadcastCategoryModel?) : PresenterState, ViewDelegateState {

        /**
         * Builds the shown list in priority order: search result, last broadcasted game, installed
         * games, then top mobile games. For example, search result A, installed [A, B] and top [B,
         * C] give A, B, C, with one entry flagged if it equals selectedCategory.
         */
        fun getAllCategories(): List<GameBroadcastCategoryViewModel> {
            val allCategories = mutableListOf<GameBroadcastCategoryModel>()
            categorySearchResult?.let { allCategories.add(it) }
            lastBroadcastedGame?.let { allCategories.add(it) }
            allCategories.addAll(installedGames)
            allCategories.addAll(topMobileGames)

            // HashSet.add returns false for an id already seen, so the filter keeps only the first
            // model for each category id and later duplicates are dropped.
            val seenCategoryIds = HashSet<String>()
            return allCategories
                    .filter { seenCategoryIds.add(it.category) }
                    .map { GameBroadcastCategoryViewModel(it, it == selectedCategory) }
        }

        fun getTrackingInfo(): CategoryTrackingInfo {
            // The position is the index in the deduplicated list; indexOfFirst gives -1 when there
            // is no selection or no shown entry equals it.
            val selectedIndex = getAllCategories().indexOfFirst { it.categoryModel == selectedCategory }
            // With no selection, the tracked category id is empty.
            val categoryId = selectedCategory?.category.orEmpty()
            val source = getSourceForTracking()
            return CategoryTrackingInfo(categoryId, selectedIndex, source)
        }

        private fun getSourceForTracking(): String {
            // Branches are checked in order by equality. A selection equal to both the search
            // result and the last game reports "searched". The null branch comes first because a
            // null selection would otherwise equal a null search result.
            return when (selectedCategory) {
                null -> {
                    ""
                }
                categorySearchResult -> {
                    "searched"
                }
                lastBroadcastedGame -> {
                    "previous"
                }
                in installedGames -> {
                    "installed"
                }
                in topMobileGames -> {
                    "popular"
                }
                else -> {
                    ""
                }
            }
        }
    }

    data class CategoryTrackingInfo(val category: String, val position: Int, val source: String)

    /**
     * Starts from an empty state. Each pushed event is reduced by categoryStateUpdater, and
     * sideEffectObserver later emits the resulting state with its event for tracking.
     */
    private val stateUpdater: StateUpdater<State, GameBroadcastCategoryUpdateEvent> =
            object : StateUpdater<State, GameBroadcastCategoryUpdateEvent>(State(null, null, emptyList(), emptyList(), null)) {

        override fun processStateUpdate(currentState: State,
                                        updateEvent: GameBroadcastCategoryUpdateEvent): State {
            return categoryStateUpdater.updateCategoryState(currentState, updateEvent)
        }
    }

    /**
     * Fires once per Next click and feeds the routing stream set up in onActive.
     */
    private val categorySelectedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * A call is added when its Single is subscribed and removed when it succeeds.
     */
    private val pendingCategoryNetworkCalls: MutableSet<TrackedCategoryNetworkCall> = mutableSetOf()

    init {
        // The updater is registered before any subscription that pushes updates into it.
        registerStateUpdater(stateUpdater)

        directSubscribe(viewAndStateObserver().mainThread()) { (delegate, state) -> onPresenterStateChanged(delegate, state) }
        directSubscribe(categorySearchPresenter.observeCategoryEvents()) { onCategorySearchEventReceived(it) }
        directSubscribe(categoryAdapterBinder.eventObserver()) { onCategorySelectedEventReceived(it) }
        asyncSubscribe(installedGamesProvider.fetchInstalledGames()) { onInstalledGamesFetched(it) }

        // The last game is loaded only when an id was saved; otherwise LAST_CATEGORY never enters
        // the pending set.
        broadcastSharedPrefs.savedStreamCategoryId?.let { categoryId ->
            asyncSubscribe(categoryRepository.fetchGameById(categoryId)
                    .compose(createCategoryNetworkCallTransformer<GameModel>(TrackedCategoryNetworkCall.LAST_CATEGORY))) { onLastBroadcastedGameFetched(it) }
        }

        asyncSubscribe(categoryRepository.getTopMobileGames()
                .compose(createCategoryNetworkCallTransformer<List<GameModel>>(TrackedCategoryNetworkCall.TOP_MOBILE_GAMES))) { onTopMobileGamesFetched(it) }

        // Only the three selection events below are tracked as taps; fetches of installed or top
        // games are not.
        directSubscribe(stateUpdater.sideEffectObserver) { (_, state, event) ->
            // general category actions
            val shouldTrackCategoryEvent = event is GameBroadcastCategoryUpdateEvent.SearchResultSelected ||
                    event is GameBroadcastCategoryUpdateEvent.LastBroadcastedGameFetched ||
                    event is GameBroadcastCategoryUpdateEvent.CategoryFromListSelected

            if (shouldTrackCategoryEvent) {
                // Tracking info comes from the state after the event has been applied.
                val trackingInfo = state.getTrackingInfo()
                gameBroadcastSetupTracker.trackCategoryTapped(trackingInfo.category, trackingInfo.position, trackingInfo.source)
            }
        }
    }

    override fun attach(viewDelegate: GameBroadcastCategoryViewDelegate) {
        super.attach(viewDelegate)

        // Child delegates get the shared adapter and the search presenter on every attach.
        directSubscribe(viewDelegate.eventObserver()) { onViewEvent(it) }
        viewDelegate.categoryListViewDelegate.setAdapter(categoryAdapterBinder.adapter)
        categorySearchPresenter.attach(viewDelegate.categorySearchViewDelegate)
    }

    override fun onActive() {
        super.onActive()
        // Subscribed on each activation and disposed when inactive. combineLatest emits only after
        // both a Next click and a requirement have arrived; after that, any new requirement routes
        // again with no new click. The page view is tracked once per subscription.
        directSubscribe(
                Flowable.combineLatest(
                        categorySelectedSubject.flow(),
                        gameBroadcastRequirementsProvider.observeNextRequirement(),
                        BiFunction { _: Unit, nextRequirement: GameBroadcastRequirement -> nextRequirement })
                        .mainThread()
                        .doOnSubscribe { gameBroadcastSetupTracker.trackCategorySelectionPageView() },
                DisposeOn.INACTIVE
        ) { nextRequirement -> router.routeToRequirement("GameBroadcastCategoryFragmentTag", nextRequirement) }
    }

    override fun onBackPressed(): Boolean {
        // Clears the stored selection, then reports the names of loads still pending; this method
        // always returns false.
        categoryRepository.clearSelectedCategory()

        // track pending network calls
        val callsInProgress = pendingCategoryNetworkCalls.map { it.trackingName }
        gameBroadcastSetupTracker.trackCategoryBackButtonTapped(callsInProgress)

        return false
    }

    /**
     * Only CategorySelected changes state; other search presenter events are ignored.
     */
    internal fun onCategorySearchEventReceived(event: CategorySelectionPresenter.PresenterEvent) {
        when (event) {
            is CategorySelectionPresenter.PresenterEvent.CategorySelected -> stateUpdater.pushStateUpdate(GameBroadcastCategoryUpdateEvent.SearchResultSelected(event.category))
            else -> {}
        }
    }

    internal fun onCategorySelectedEventReceived(event: GameBroadcastCategoryAdapterBinder.CategorySelectedEvent) {
        // The adapter event carries a view model; only its model goes into the state.
        stateUpdater.pushStateUpdate(GameBroadcastCategoryUpdateEvent.CategoryFromListSelected(event.category.categoryModel))
    }

    internal fun onLastBroadcastedGameFetched(gameModel: GameModel) {
        stateUpdater.pushStateUpdate(GameBroadcastCategoryUpdateEvent.LastBroadcastedGameFetched(gameModel))
    }

    internal fun onTopMobileGamesFetched(topMobileGames: List<GameModel>) {
        stateUpdater.pushStateUpdate(GameBroadcastCategoryUpdateEvent.TopMobileGamesFetched(topMobileGames))
    }

    internal fun onInstalledGamesFetched(installedGames: List<InstalledGameModel>) {
        stateUpdater.pushStateUpdate(GameBroadcastCategoryUpdateEvent.InstalledGamesFetched(installedGames))
    }

    private fun onPresenterStateChanged(viewDelegate: GameBroadcastCategoryViewDelegate, state: GameBroadcastCategoryPresenter.State) {
        // The adapter is rebound from the deduplicated list before the view renders the same
        // state.
        categoryAdapterBinder.bind(state.getAllCategories())
        viewDelegate.render(state)
    }

    internal fun onViewEvent(event: GameBroadcastCategoryViewDelegate.NextButtonClicked) {
        // Tracking uses the info carried by the click. The category is stored in the repository
        // before the subject fires, so routing sees the stored choice.
        gameBroadcastSetupTracker.trackCategorySelected(event.trackingInfo.category, event.trackingInfo.position, event.trackingInfo.source)
        categoryRepository.insertSelectedCategoryModel(event.category)
        categorySelectedSubject.onNext(Unit)
    }

    // Keeps track of category network calls that are still in flight
    private fun <T> createCategoryNetworkCallTransformer(networkCall: TrackedCategoryNetworkCall): SingleTransformer<T, T> {
        // Wraps a Single so the given call counts as pending from subscribe until success.
        return SingleTransformer {
            it.doOnSubscribe { pendingCategoryNetworkCalls.add(networkCall) }
                    .doOnSuccess { pendingCategoryNetworkCalls.remove(networkCall) }
        }
    }
}
