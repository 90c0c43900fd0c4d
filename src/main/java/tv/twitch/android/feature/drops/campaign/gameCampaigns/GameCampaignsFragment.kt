/*
 * Shows a full-screen list of game drop campaigns that an injected presenter fills. In onCreate it
 * turns on the options menu and registers the presenter for lifecycle events. Each onCreateView
 * builds a content list view delegate with row dividers and a default no-content view, then
 * attaches it to the presenter. The bottom navigation is hidden while this view exists and shown
 * again in onDestroyView. The menu hides the notification, social and search items and shows the
 * drops item. Selecting the item with id menu_info_drops is passed to the presenter.
 */
package tv.twitch.android.feature.drops.campaign.gameCampaigns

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
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class GameCampaignsFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: GameCampaignsPresenter

    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    /**
     * This can be null, and every use goes through a safe call, so with no binding the bottom
     * navigation is simply left as it is.
     */
    @JvmField
    @Inject
    var hasBottomNavigation: HasBottomNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registration runs once per fragment instance, while attach runs on every onCreateView,
        // so a recreated view attaches to the same presenter.
        registerForLifecycleEvents(presenter)
    }

    companion object {}

    override fun onDestroyView() {
        // This undoes the hide done in onCreateView, so screens shown after this one get the
        // navigation back.
        hasBottomNavigation?.showBottomNavigation()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hasCustomizableHeader?.clearCustomHeaderContainer()
        hasBottomNavigation?.hideBottomNavigation()

        val layoutInflater = LayoutInflater.from(activity)
        val viewDelegate = ContentListViewDelegate.createCustom(
            layoutInflater,
            null,
            ListViewDelegateConfig.rowsWithDefaultDivider(inflater.context),
            NoContentConfig.createDefaultConfig(inflater.context)
        )

        // Attach sets the adapter and pushes the first state, so the delegate must be built before
        // it is called and before its view is returned.
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // If findItem returns null, the safe call skips that visibility change instead of
        // throwing.
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Drops)?.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the selection. Any other id falls through to the default
        // handling.
        return if (item.itemId == R.id.menu_info_drops) {
            presenter.onInfoMenuItemSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
