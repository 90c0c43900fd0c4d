/*
 * Shows the creator home screen and wires it to its presenter. In onCreate the injected presenter
 * is registered for lifecycle events. Each onCreateView builds a new CreatorHomeViewDelegate,
 * attaches the presenter to it and returns its root view. Inflating, preparing and handling the
 * options menu are all passed to CreatorModeMenuHelper.
 */
package tv.twitch.android.feature.creator.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.routing.routers.menu.CreatorModeMenuHelper

class CreatorHomeFragment : TwitchDaggerFragment(), DestinationProvider {
    @Inject
    lateinit var experience: Experience

    @Inject
    lateinit var menuHelper: CreatorModeMenuHelper

    @Inject
    lateinit var presenter: CreatorHomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, before any view exists, so the presenter follows the
        // fragment's lifecycle from the start.
        registerForLifecycleEvents(presenter)
        // Without this flag the fragment gets no onCreateOptionsMenu or onPrepareOptionsMenu
        // callbacks, and the menu helper would never run.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh delegate is built each time the view is created, so the presenter is attached
        // again to the new view hierarchy.
        val viewDelegate = CreatorHomeViewDelegate(inflater, container, experience)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, so the title is set again each time the fragment comes back to
        // the foreground.
        setPageTitle(R.string.nav_title_creator_mode)
    }

    override fun getDestination(): Destinations = Destinations.CreatorMode

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuHelper.inflate(menu, menuInflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menuHelper.onPrepareMenu(menu)
    }

    /**
     * The helper's boolean is returned as the handled flag, without falling back to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        menuHelper.onOptionsItemSelected(item)

    companion object
}
