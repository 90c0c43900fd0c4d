/*
 * Hosts the drop campaign details screen. onCreate turns on the options menu and registers the
 * presenter for lifecycle events. onCreateView then builds a DropCampaignViewDelegate and attaches
 * it to the presenter before returning its content view. Bottom navigation is hidden while this
 * view exists and shown again in onDestroyView. The options menu hides the notification, social
 * and search items, shows the drops item, and forwards the info item to the presenter.
 */
package tv.twitch.android.feature.drops.campaign.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider

class DropCampaignFragment : TwitchDaggerFragment() {

    companion object

    @Inject
    lateinit var presenter: DropCampaignPresenter

    /**
     * Nullable, so every use goes through ?. and is skipped when nothing was injected.
     */
    @JvmField
    @Inject
    var hasBottomNavigation: HasBottomNavigation? = null

    @Inject
    lateinit var campaignViewHelper: DropCampaignViewHelper

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered in onCreate, before any view exists, so the presenter receives lifecycle
        // events for the whole fragment.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both calls run before the delegate is built; each is skipped when its host reference is
        // null.
        hasCustomizableHeader?.clearCustomHeaderContainer()
        hasBottomNavigation?.hideBottomNavigation()
        // A new delegate is created and attached each time the view is recreated, so the presenter
        // always drives the current view.
        return DropCampaignViewDelegate(
            inflater.context,
            container,
            campaignViewHelper
        ).also {
            presenter.attach(it)
        }.contentView
    }

    override fun onDestroyView() {
        // Undoes the hide done in onCreateView, before the view is torn down by super.
        hasBottomNavigation?.showBottomNavigation()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The superclass runs first, so the visibility changes below override whatever state it
        // left.
        super.onCreateOptionsMenu(menu, inflater)

        // findItem can return null when the menu lacks the item; the ?. then leaves that item
        // untouched.
        val notificationItem = menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem
        )
        notificationItem?.isVisible = false

        val socialItem = menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Social
        )
        socialItem?.isVisible = false

        val searchItem = menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Search
        )
        searchItem?.isVisible = false

        val dropsItem = menuItemProvider.findItem(
            menu,
            PrimaryFragmentActivityMenuItemProvider.Item.Drops
        )
        dropsItem?.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The info item is consumed here by returning true; every other id falls through to
            // the superclass.
            R.id.menu_info_drops -> {
                presenter.onInfoMenuItemSelected()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
