/*
 * Drives the main screen's bottom navigation from the creator-or-viewer mode stream. Each emitted
 * mode picks the tab set, the Go Live FAB visibility and the highlighted tab, and when creator
 * mode is enabled a change of mode type plays a transition through the matching router. Both
 * subscriptions are made in init, where the navigation presenter, mode observer and FAB presenter
 * are also registered for lifecycle events. Views arrive later through the attach methods, and
 * back presses go to the back-press handler. The creator-mode experiment gates the FAB attach, the
 * creator tabs, the Search tab and the transitions.
 */
package tv.twitch.android.feature.viewer.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import javax.inject.Inject
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.feature.creator.main.transitions.CreatorModeTransitionRouter
import tv.twitch.android.feature.viewer.main.navigation.BottomNavigationGoLiveFabPresenter
import tv.twitch.android.feature.viewer.main.navigation.BottomNavigationGoLiveFabViewDelegate
import tv.twitch.android.feature.viewer.main.navigation.MainBackPressHandler
import tv.twitch.android.provider.experiments.helpers.CreatorClipsExperiment
import tv.twitch.android.routing.Destinations
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationDestination
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationItem
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationPresenter
import tv.twitch.android.shared.ui.elements.navigation.BottomNavigationViewDelegate
import tv.twitch.android.shared.viewer.mode.navigation.CreatorOrViewerModeObserver
import tv.twitch.android.shared.viewer.mode.navigation.CreatorOrViewerModeObserver.Mode
import tv.twitch.android.shared.viewer.mode.transitions.ViewerModeTransitionRouter

class MainActivityCoordinator @Inject constructor(
    private val activity: FragmentActivity,
    private val bottomNavigationPresenter: BottomNavigationPresenter,
    private val backPressHandler: MainBackPressHandler,
    private val creatorOrViewerModeObserver: CreatorOrViewerModeObserver,
    private val viewerModeTransitionRouter: ViewerModeTransitionRouter,
    private val creatorModeTransitionRouter: CreatorModeTransitionRouter,
    private val creatorClipsExperiment: CreatorClipsExperiment,
    private val creatorModeExperiment: CreatorModeExperiment,
    private val goLiveBottomNavFabPresenter: BottomNavigationGoLiveFabPresenter
) : BasePresenter(), HasBottomNavigation {

    init {
        updateBottomNavOnDestinationChanges()
        // needs experiment for creator mode
        showTransitionsOnModeChanges()
        registerSubPresentersForLifecycleEvents(bottomNavigationPresenter, creatorOrViewerModeObserver, goLiveBottomNavFabPresenter)
    }

    fun attachBottomNavigationView(bottomNavigationView: AHBottomNavigation) {
        bottomNavigationPresenter.attach(BottomNavigationViewDelegate(bottomNavigationView))
    }

    fun attachBottomNavigationGoLiveFab(bottomNavigationGoLiveFabView: View) {
        // With the experiment off the FAB view is not attached, though the mode subscription and
        // hideBottomNavigation still send visibility updates to its presenter.
        if (creatorModeExperiment.isCreatorModeEnabled()) {
            goLiveBottomNavFabPresenter.attach(BottomNavigationGoLiveFabViewDelegate(bottomNavigationGoLiveFabView))
        }
    }

    /**
     * This does not restore FAB visibility; only a Creator emission from the mode subscription
     * sets it back to true.
     */
    override fun showBottomNavigation() {
        bottomNavigationPresenter.showBottomNavigation()
    }

    override fun hideBottomNavigation() {
        bottomNavigationPresenter.hideBottomNavigation()
        goLiveBottomNavFabPresenter.updateBottomFabVisibility(false)
    }

    fun handleBackPressed(): Boolean = backPressHandler.handleBackPressed()

    private fun updateBottomNavOnDestinationChanges() {
        // On each emission, Viewer installs the viewer tabs and hides the FAB. Creator installs
        // the creator tabs and shows the FAB only with the experiment on; otherwise the earlier
        // tabs and FAB state stay as they were.
        directSubscribe(creatorOrViewerModeObserver.dataObserver(), onNext = { mode ->
            if (mode is Mode.Viewer) {
                bottomNavigationPresenter.setItems(viewerModeItems())
                goLiveBottomNavFabPresenter.updateBottomFabVisibility(false)
            } else if (mode is Mode.Creator && creatorModeExperiment.isCreatorModeEnabled()) {
                bottomNavigationPresenter.setItems(creatorModeItems())
                goLiveBottomNavFabPresenter.updateBottomFabVisibility(true)
            }

            // Update the bottom nav selected item to match the mode.destination
            mode.destination.toBottomNavDestination()?.let {
                bottomNavigationPresenter.highlightDestinationTab(it)
            }
        })
    }

    /**
     * Example: the emissions Viewer(Following), Viewer(Browse), Creator, Viewer reach onNext as
     * just Creator then Viewer. The class key drops the second Viewer and skip(1) drops the first,
     * so only switches of mode type after the initial one play a transition.
     */
    private fun showTransitionsOnModeChanges() {
        // This is checked once at construction, so turning the experiment on later adds no
        // transitions for this coordinator.
        if (!creatorModeExperiment.isCreatorModeEnabled()) {
            return
        }

        // Check if the mode topology is actually changing. If there are two or more of the same mode types in a row,
        // we don't want to show that change. For example, on your Following feed if you leave and come back, no need
        // to show the Viewer Mode Transition
        val distinctModeTypeFlow = creatorOrViewerModeObserver.dataObserver().distinctUntilChanged { mode -> mode::class.java }

        // use skip(1) because we don't want to show the mode transition if the user comes in with their most recent mode
        directSubscribe(distinctModeTypeFlow.skip(1), onNext = { mode ->
            if (mode is Mode.Viewer) {
                viewerModeTransitionRouter.showTransition(activity)
            } else if (mode is Mode.Creator) {
                creatorModeTransitionRouter.showTransition(activity)
            }
        })
    }

    /**
     * Builds three fixed tabs plus Search when creator mode is enabled. listOfNotNull drops the
     * null placeholder, so with the experiment off the list is Following, Discover, Browse.
     */
    private fun viewerModeItems() = listOfNotNull(BottomNavigationItem(
        BottomNavigationDestination.FOLLOWING,
        StringsR.string.nav_title_following,
        R.drawable.ic_navigation_following_selector
    ), BottomNavigationItem(
        BottomNavigationDestination.DISCOVER,
        StringsR.string.discover_tab_title,
        R.drawable.ic_navigation_discover_selector
    ), BottomNavigationItem(
        BottomNavigationDestination.BROWSE,
        StringsR.string.nav_title_browse,
        R.drawable.ic_navigation_browse_selector
    ), if (creatorModeExperiment.isCreatorModeEnabled()) {
        BottomNavigationItem(
            BottomNavigationDestination.SEARCH,
            StringsR.string.nav_title_search,
            tv.twitch.android.core.resources.R.drawable.ic_search
        )
    } else {
        null
    })

    /**
     * With the clips experiment off this returns an empty list, so a Creator emission passes an
     * empty list to setItems.
     */
    private fun creatorModeItems() = if (creatorClipsExperiment.isCreatorClipsExperimentEnabled()) {
        listOf(
            BottomNavigationItem(
                BottomNavigationDestination.CREATOR_MODE,
                StringsR.string.nav_title_creator_mode,
                R.drawable.ic_creator_mode_home
            ),
            BottomNavigationItem(
                BottomNavigationDestination.CREATOR_CONTENT,
                StringsR.string.nav_title_creator_content,
                R.drawable.ic_media_video
            )
        )
    } else {
        emptyList()
    }

    /**
     * Maps only the six destinations that have a tab; every other destination yields null, which
     * the mode subscription treats as nothing to highlight.
     */
    private fun Destinations.toBottomNavDestination(): BottomNavigationDestination? = when (this) {
        Destinations.Browse -> BottomNavigationDestination.BROWSE
        Destinations.CreatorContent -> BottomNavigationDestination.CREATOR_CONTENT
        Destinations.CreatorMode -> BottomNavigationDestination.CREATOR_MODE
        Destinations.Discover -> BottomNavigationDestination.DISCOVER
        Destinations.Search -> BottomNavigationDestination.SEARCH
        Destinations.Following -> BottomNavigationDestination.FOLLOWING
        else -> null
    }
}
