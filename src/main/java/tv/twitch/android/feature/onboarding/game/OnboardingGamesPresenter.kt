/*
 * Runs the onboarding screen where the user picks games to follow, loading a default game list
 * from the games provider and switching to category search whenever the query is non-blank.
 * Selections live in a map keyed by game id. Each change to it is mirrored into the selected-games
 * adapter, and it is re-applied to every freshly loaded list so earlier picks stay marked. The
 * navigation button follows the picked games, then opens the preview theatre or falls back to
 * discovery. View updates take effect only after attachViewDelegates; before that, null-safe calls
 * skip them.
 */
package tv.twitch.android.feature.onboarding.game

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.onboarding.skippable.SkippableOnboardingOfflineViewDelegate
import tv.twitch.android.feature.onboarding.skippable.SkippableOnboardingPresenter
import tv.twitch.android.models.onboarding.OnboardingGameWrapper
import tv.twitch.android.routing.routers.DiscoveryRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.onboarding.OnboardingTracker
import tv.twitch.android.shared.search.fetchers.CategorySearchFetcher
import tv.twitch.android.shared.search.pub.model.CategoriesSectionSearchPayload

class OnboardingGamesPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val gamesAdapterBinder: OnboardingGamesAdapterBinder,
    private val selectedGamesAdapterBinder: OnboardingSelectedGamesAdapterBinder,
    private val gamesFetcher: OnboardingGamesProvider,
    private val categorySearchFetcher: CategorySearchFetcher,
    private val onboardingTracker: OnboardingTracker,
    private val onboardingManager: OnboardingManager,
    private val experienceHelper: Experience.Helper,
    private val skippableOnboardingPresenter: SkippableOnboardingPresenter,
    private val followsManager: FollowsManager,
    private val discoveryRouter: DiscoveryRouter,
    private val onboardingRouter: OnboardingRouter,
    private val theatreRouter: TheatreRouter
) : BasePresenter() {

    /**
     * Null until attachViewDelegates runs, so any load that finishes earlier still binds the
     * adapter but skips progress, count and no-results updates.
     */
    private var onboardingGamesViewDelegate: OnboardingGamesViewDelegate? = null
    /**
     * mutableMapOf keeps insertion order, so the selected strip and the theatre id array both
     * follow the order the user picked games; keying by id makes a second click on the same game
     * remove it.
     */
    private val selectedGames = mutableMapOf<Long, OnboardingGameWrapper>()
    /**
     * onActive can run many times for one presenter, and this flag keeps startOnboarding to the
     * first of them.
     */
    private var onboardingStarted = false

    init {
        // Registered here so the skippable presenter gets the same lifecycle callbacks as this
        // one.
        registerSubPresenterForLifecycleEvents(skippableOnboardingPresenter)
    }

    override fun onActive() {
        super.onActive()
        if (!onboardingStarted) {
            onboardingTracker.startOnboarding()
            onboardingStarted = true
        }
        onboardingTracker.pageview(PAGE_TRACKING_NAME)
        // Selections survive going inactive, so the count and selected state are pushed back to
        // the view on every activation.
        onboardingGamesViewDelegate?.let {
            it.gamesViewDelegate.showProgress()
            it.setFollowCount(selectedGames.size)
            it.setAreGamesSelected(selectedGames.isNotEmpty())
        }

        // Start tracking how long it takes to load this page
        onboardingTracker.startOnboardingGamesLoadedLatencyTimer()
        // Cleared before refetching so the default list is rebuilt from its first page.
        gamesAdapterBinder.clear()
        execute(gamesFetcher.fetchInitial())
    }

    override fun onInactive() {
        super.onInactive()
        // Reports how many games were selected at the moment the page is left.
        onboardingTracker.advanceStep(PAGE_TRACKING_NAME, selectedGames.size)
        onboardingGamesViewDelegate?.hideSearchKeyboard()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        onboardingGamesViewDelegate?.onConfigurationChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        experienceHelper.resetOrientation()
    }

    /**
     * Toggles a game. Example: click ids 5 then 7 for a count of 2; click 5 again for a count of
     * 1, still selected; click 7 and the map empties, so the view is told nothing is selected.
     */
    private val mOnboardingGameClickListener = object : OnboardingGameClickListener {
        override fun onGameClick(gameModel: OnboardingGameWrapper, index: Int) {
            if (selectedGames.containsKey(gameModel.id)) {
                selectedGames.remove(gameModel.id)
                selectedGamesAdapterBinder.bindGames(selectedGames.values)
                if (selectedGames.isEmpty()) {
                    onboardingGamesViewDelegate?.setAreGamesSelected(false)
                }
            } else {
                selectedGames[gameModel.id] = gameModel
                selectedGamesAdapterBinder.bindGames(selectedGames.values)
                onboardingGamesViewDelegate?.setAreGamesSelected(true)
            }
            onboardingGamesViewDelegate?.setFollowCount(selectedGames.size)
            onboardingTracker.gameSelect(gameModel, index)
        }
    }

    fun attachViewDelegates(viewDelegate: OnboardingGamesViewDelegate, offlineViewDelegate: SkippableOnboardingOfflineViewDelegate) {
        onboardingGamesViewDelegate = viewDelegate
        skippableOnboardingPresenter.attachViewDelegate(offlineViewDelegate)
        viewDelegate.gamesViewDelegate.setAdapter(gamesAdapterBinder.adapter)
        viewDelegate.selectedGamesViewDelegate.setAdapter(selectedGamesAdapterBinder.adapter)
        // Clearing requiresOnboarding makes a later back press pop onboarding instead of finishing
        // the activity.
        viewDelegate.setNavigationClickListener(View.OnClickListener {
            onboardingManager.requiresOnboarding = false

            // Follow the games that the user has selected.
            for (g in selectedGames.values) {
                followsManager.followGame(g.name, g.id, FollowLocation.Onboarding, false)
            }

            // With no picks, tracking is finished and the user goes to discovery. With picks, the
            // theatre gets their ids as strings, e.g. ids 5 and 7 become ["5", "7"], and
            // finishOnboarding is not called on this path.
            if (selectedGames.isEmpty()) {
                onboardingTracker.finishOnboarding()
                onboardingRouter.popOnboarding(activity)
                discoveryRouter.showDiscover(activity)
            } else {
                theatreRouter.showPreviewTheatre(activity,
                        selectedGames.values.map { it.id }.map { it.toString() }.toTypedArray())
            }
        })
        viewDelegate.setSearchViewListener(mQueryTextListener)
        // The paging source follows the active mode. Search paging passes false for clearing, so
        // each next page is appended to the current results.
        viewDelegate.gamesViewDelegate.setOnScrollListener {
            if (onboardingGamesViewDelegate?.isSearchActive == true) {
                fetchFromSearch(categorySearchFetcher.fetchMore(false), false)
            } else {
                execute(gamesFetcher.fetchMore())
            }
        }
        // Lock the activity to portrait
        experienceHelper.setActivityRequestedOrientation(1)
    }

    /**
     * Either branch reports the press as handled: onboarding is popped if no longer required,
     * otherwise the whole activity is closed.
     */
    fun onBackPressed(): Boolean {
        if (!onboardingManager.requiresOnboarding) {
            onboardingTracker.finishOnboarding()
            onboardingRouter.popOnboarding(activity)
            return true
        } else {
            activity.finish()
            return true
        }
    }

    private val mQueryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        // Submitting only differs from typing by hiding the keyboard; both run the same search.
        override fun onQueryTextSubmit(query: String): Boolean {
            onboardingGamesViewDelegate?.hideSearchKeyboard()
            search(query)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            search(newText)
            return true
        }

        // An empty or whitespace-only query returns to the default list. Any other text starts a
        // fresh search whose results replace the grid.
        private fun search(s: String) {
            if (s.isBlank()) {
                gamesAdapterBinder.clear()
                execute(gamesFetcher.fetchInitial())
            } else {
                fetchFromSearch(categorySearchFetcher.fetch(s, false), true)
            }
        }
    }

    /**
     * The adapter is cleared inside the success callback, so the old list stays visible until new
     * results arrive.
     */
    private fun fetchFromSearch(maybe: Maybe<CategoriesSectionSearchPayload>, clearAdapterBinder: Boolean) {
        asyncSubscribe(
            maybe,
            {
                if (clearAdapterBinder) {
                    gamesAdapterBinder.clear()
                }
                // Each search category is reduced to its game model and wrapped, so search results
                // bind through the same path as the default list.
                val groupedGameModels = it.categories.map { it.gameModel }.map { OnboardingGameWrapper(gameModel = it) }
                // No-results may only show when the search has no further page.
                onGamesListLoaded(groupedGameModels, it.hasNextPage.not())
            },
            {
                onGamesListLoadFailed()
            })
    }

    /**
     * Default-list loads keep showNoResults false, so an empty page never shows the no-results
     * view.
     */
    private fun execute(maybe: Maybe<List<OnboardingGameWrapper>>) {
        asyncSubscribe(
                maybe,
                { onGamesListLoaded(it) },
                { onGamesListLoadFailed() })
    }

    /**
     * Marks isSelected from the map, so a game picked earlier and loaded again, by search or
     * refetch, appears selected.
     */
    private fun onGamesListLoaded(games: List<OnboardingGameWrapper>, showNoResults : Boolean = false) {
        onboardingGamesViewDelegate?.gamesViewDelegate?.hideProgress()
        for (game in games) {
            game.isSelected = selectedGames.containsKey(game.id)
        }

        // The grid is hidden exactly when the no-results view is shown, so only one of them is
        // visible.
        val isNoResultsVisible = games.isEmpty() && showNoResults
        onboardingGamesViewDelegate?.gamesViewDelegate?.setNoResultsVisible(isNoResultsVisible)
        onboardingGamesViewDelegate?.gamesViewDelegate?.gridView?.visibilityForBoolean(!isNoResultsVisible)

        gamesAdapterBinder.bindGames(games, mOnboardingGameClickListener)

        // Onboarding games are loaded
        onboardingTracker.endOnboardingGamesLoadedLatencyTimer()
        // Page load is finished
        onboardingTracker.endPageLoadLatency()
    }

    /**
     * A failure is quiet when the games provider already holds content. This check also covers
     * failed searches, which look at the provider rather than search results.
     */
    private fun onGamesListLoadFailed() {
        onboardingGamesViewDelegate?.gamesViewDelegate?.hideProgress()
        if (gamesFetcher.hasContent()) {
            return
        }

        // Without any content, the user leaves onboarding for discovery and the latency timers are
        // cancelled rather than ended.
        onboardingRouter.popOnboarding(activity)

        // Cancel timers for this page
        onboardingTracker.cancelOnboardingGamesLoadedLatencyTimer()
        onboardingTracker.cancelPageLoadLatency()
        discoveryRouter.showDiscover(activity)
    }

    /**
     * The index is passed through to the selection tracking event.
     */
    interface OnboardingGameClickListener {
        fun onGameClick(gameModel: OnboardingGameWrapper, index: Int)
    }

    companion object {
        /**
         * Shared by the page view on activation and the step advance on deactivation.
         */
        private const val PAGE_TRACKING_NAME = "onboarding_flow_games_activities"
    }
}
