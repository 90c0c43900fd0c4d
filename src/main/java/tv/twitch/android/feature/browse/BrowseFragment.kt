/*
 * Hosts the Browse screen as a Dagger-injected fragment that passes its view and back presses to a
 * FilterableContentPresenter and its options menu to ViewerModeMenuHelper. In onCreate, before any
 * view exists, it registers the presenter for lifecycle events, and the Chromecast mini controller
 * presenter too when one was provided. onCreateView then attaches a fresh view delegate to that
 * presenter. The page title is set again on every resume, and the screen reports
 * Destinations.Browse as its destination.
 */
package tv.twitch.android.feature.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.routing.routers.menu.ViewerModeMenuHelper
import tv.twitch.android.shared.chromecast.view.TwitchMiniControllerPresenter
import tv.twitch.android.shared.filterable.content.FilterableContentPresenter
import tv.twitch.android.shared.filterable.content.FilterableContentViewDelegate
import tv.twitch.android.util.Optional
import tv.twitch.android.core.strings.R

class BrowseFragment : TwitchDaggerFragment(), DestinationProvider, BackPressListener {

    companion object

    @Inject lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar
    @Inject lateinit var menuHelper: ViewerModeMenuHelper
    @Inject lateinit var presenter: FilterableContentPresenter
    /**
     * Empty when the module found no mini controller host activity; onCreate registers it only
     * when a value is present.
     */
    @Inject lateinit var twitchMinicontrollerPresenterOptional: Optional<TwitchMiniControllerPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)

        twitchMinicontrollerPresenterOptional.ifPresent { twitchMiniControllerPresenter ->
            registerForLifecycleEvents(twitchMiniControllerPresenter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the inherited tabLayout is null, before any view delegate is built or
        // attached.
        tabLayout ?: throw IllegalStateException("Browse must have a tab layout")
        val viewDelegate = FilterableContentViewDelegate(inflater.context, container)
        presenter.attach(viewDelegate)
        // The delegate's contentView becomes the fragment's view; a null one throws instead of
        // returning no view.
        return viewDelegate.contentView ?: throw IllegalStateException("Browse must have a tab layout")
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.nav_title_browse)
    }

    /**
     * The presenter decides whether the back press was consumed, and its Boolean is returned
     * unchanged.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuHelper.inflate(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menuHelper.onPrepareMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = menuHelper.onOptionsItemSelected(item)

    override fun getDestination() = Destinations.Browse
}
