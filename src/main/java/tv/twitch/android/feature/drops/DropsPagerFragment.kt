/*
 * Hosts the Drops pager screen. On creation it enables its options menu and ties the presenter to
 * its lifecycle; creating the view resets the custom header, sets the title, hides bottom
 * navigation and attaches a new view delegate built on the activity's tab layout, and destroying
 * the view shows bottom navigation again. The menu keeps only the Drops item visible among the
 * four it toggles, and the info item is passed to the presenter.
 */
package tv.twitch.android.feature.drops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider

/**
 * This is the top level entry into Drops for the user.  This fragment will hold the overall view of the
 * drops page and display the drop types in a tab layout.
 */
class DropsPagerFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: DropsPagerPresenter

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    @Inject
    @JvmField
    var hasBottomNavigation: HasBottomNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        registerForLifecycleEvents(presenter)
    }

    override fun onDestroyView() {
        // Undoes the hide from onCreateView before the view goes away.
        hasBottomNavigation?.showBottomNavigation()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getHasCustomizableHeader()?.resetCustomHeaderContainer()
        setPageTitle(StringsR.string.drops_page_title)

        hasBottomNavigation?.hideBottomNavigation()

        val viewDelegate = DropsPagerViewDelegate(
            inflater.context,
            tabLayout = getTabLayout() ?: error("Activity must have a tab layout")
        )
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Safe calls skip any item the menu does not contain.
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible =
            false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Drops)?.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == ResourcesR.id.menu_info_drops) {
            presenter.onInfoMenuItemSelected()
            // Returning true marks the item as handled; every other item goes to the default
            // handling.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
