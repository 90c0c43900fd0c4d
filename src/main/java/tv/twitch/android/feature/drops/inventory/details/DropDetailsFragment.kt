/*
 * Hosts the drop details screen and hands its view and lifecycle to an injected
 * DropDetailsPresenter. While its view exists, it changes the host activity's header, toolbar,
 * bottom navigation and options menu. onCreate registers the presenter for lifecycle events,
 * onCreateView builds a DropDetailsViewDelegate and attaches it, and onDestroyView restores the
 * activity chrome. The only menu action handled here is the drops info item, which is passed to
 * the presenter.
 */
package tv.twitch.android.feature.drops.inventory.details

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
import tv.twitch.android.core.activities.ToolbarMode
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider

class DropDetailsFragment : TwitchDaggerFragment() {

    /**
     * This field and hasCollapsibleActionBar may stay null, and each call on them is then skipped.
     */
    @JvmField
    @Inject
    var hasBottomNavigation: HasBottomNavigation? = null

    @JvmField
    @Inject
    var hasCollapsibleActionBar: HasCollapsibleActionBar? = null

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    @Inject
    lateinit var presenter: DropDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registration happens once for each fragment instance, while onCreateView attaches a new
        // delegate each time the view is rebuilt.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val hasCustomizableHeader: HasCustomizableHeader? = getHasCustomizableHeader()
        hasCustomizableHeader?.clearCustomHeaderContainer()
        hasCollapsibleActionBar?.setToolbarMode(ToolbarMode.BACK_BUTTON_ONLY)
        hasBottomNavigation?.hideBottomNavigation()
        val delegate = DropDetailsViewDelegate(
            inflater.context,
            container
        )
        presenter.attach(delegate)
        return delegate.contentView
    }

    /**
     * Reverses each chrome change made in onCreateView before the superclass tears the view down.
     */
    override fun onDestroyView() {
        getHasCustomizableHeader()?.resetCustomHeaderContainer()
        hasCollapsibleActionBar?.setToolbarMode(ToolbarMode.DEFAULT)
        hasBottomNavigation?.showBottomNavigation()
        super.onDestroyView()
    }

    /**
     * Hides the notification, social and search items and forces the drops item visible; when
     * findItem returns null, that item is left as it was.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem
        )?.isVisible = false

        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Social
        )?.isVisible = false

        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Search
        )?.isVisible = false

        menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Drops
        )?.isVisible = true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the drops info item is consumed here; every other id falls through to the
        // superclass.
        return if (item.itemId == R.id.menu_info_drops) {
            presenter.onInfoMenuItemSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
