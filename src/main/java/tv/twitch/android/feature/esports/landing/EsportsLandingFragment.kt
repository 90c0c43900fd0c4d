/*
 * Hosts the esports landing directory. The fragment builds the view delegates and hands them to
 * the injected presenter, then forwards back presses, scroll-to-top requests and options-menu
 * callbacks to the presenter or the menu helper. The screen logic lives in the presenter. The
 * fragment only connects the lifecycle, the views and the menu.
 */
package tv.twitch.android.feature.esports.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.ScrollableTab
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper
import tv.twitch.android.shared.recommendations.RecommendationFeedbackBottomSheetViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

class EsportsLandingFragment : TwitchDaggerFragment(),
    BackPressListener,
    ScrollableTab,
    DestinationProvider {

    @Inject
    lateinit var presenter: EsportsLandingPresenter

    @Inject
    lateinit var menuHelper: ViewerModeMenuHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the presenter before any view exists, so it observes the lifecycle from
        // creation onward; the presenter must already be injected here, because reading a lateinit
        // property before it is assigned throws.
        registerForLifecycleEvents(presenter)
        // Without this call the options-menu callbacks below are not invoked, so the viewer-mode
        // menu would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh set of bottom-sheet delegates is created each time the view is created, and they
        // are attached along with the main view delegate.
        val commentsViewDelegate = BottomSheetBehaviorViewDelegate.inflate(inflater)
        val recommendationViewDelegate = RecommendationFeedbackBottomSheetViewDelegate(inflater.context, container)

        // The return inside apply exits onCreateView with the content view, but only after the
        // presenter has been attached to the delegates.
        EsportsLandingViewDelegate(inflater.context, container, ResourcesR.id.esports_directory_gridview).apply {
            presenter.attachViewDelegate(this, commentsViewDelegate, recommendationViewDelegate)
            return contentView
        }
    }

    override fun getDestination(): Destinations = Destinations.Esports

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume.
        setPageTitle(StringsR.string.nav_title_esports)
    }

    override fun onBackPressed(): Boolean {
        // Returns the presenter's answer; true means the back press was consumed.
        return presenter.onBackPressed()
    }

    override fun scrollToTop() {
        presenter.scrollToTop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuHelper.inflate(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menuHelper.onPrepareMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu helper decides whether the selected item was handled.
        return menuHelper.onOptionsItemSelected(item)
    }

    companion object
}
