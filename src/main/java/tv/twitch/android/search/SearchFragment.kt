/*
 * Hosts the search screen as an injected fragment that gives its view to SearchPresenter and
 * passes back presses to it. The presenter is registered for lifecycle events in onCreate and is
 * attached to a new view delegate each time the view is created. Creating the view hides the
 * bottom navigation, and destroying the view shows it again, so the two calls stay paired. The
 * options menu keeps the activity's shared items but hides five of them here.
 */
package tv.twitch.android.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider

class SearchFragment : TwitchDaggerFragment(),
    BackPressListener,
    DestinationProvider {

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    @JvmField
    @Inject
    var hasBottomNavigation: HasBottomNavigation? = null

    override fun getDestination(): Destinations = Destinations.Search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Presenter is lateinit, so it must be injected by this point or the access throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onDestroyView() {
        hasBottomNavigation?.showBottomNavigation()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hasBottomNavigation?.hideBottomNavigation()

        // A fresh delegate is made on each view creation, so a recreated view gets a new delegate
        // attached.
        val viewDelegate = SearchViewDelegate(inflater.context)
        presenter.attach(viewDelegate)
        return viewDelegate.getContentView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.ChromecastMediaRoute)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Stream)?.isVisible = false
    }

    /**
     * Whatever the presenter returns becomes this listener's back-press result.
     */
    override fun onBackPressed() = presenter.onBackPressed()
    companion object
}
