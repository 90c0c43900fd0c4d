/*
 * Shows the notification center as a fragment: the injected presenter receives this fragment's
 * lifecycle events and a default content list whose empty state comes from createNoResultsConfig.
 * Menu creation sets the page title, switches the toolbar to back-button-only, hides the
 * notification, social and search items and shows settings, while onPause puts the toolbar back to
 * its default mode. The settings action is forwarded to the presenter, and the destination is
 * always NotificationCenter.
 */
package tv.twitch.android.feature.notification.center

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.FragmentToolbarMode
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.notification.center.view.NotificationCenterPresenter
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.DestinationProvider
import tv.twitch.android.routing.routers.ShowSettingsProvider
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class NotificationCenterFragment : TwitchDaggerFragment(), DestinationProvider, ShowSettingsProvider {
    @Inject
    lateinit var presenter: NotificationCenterPresenter
    @Inject
    lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this flag onCreateOptionsMenu is not called, so the title, toolbar mode and menu
        // item visibility below would never be applied.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate lets the presenter follow this fragment's lifecycle before
        // onCreateView attaches a view delegate to it.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val noResultsConfig = Companion.createNoResultsConfig(context)
        val viewDelegate = ContentListViewDelegate.createDefaultList(inflater, container, noResultsConfig)
        // A new list delegate is built and attached on every view creation, and its root view
        // becomes the fragment's view.
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setPageTitle(R.string.notifications)
        setToolbarMode(FragmentToolbarMode.BACK_BUTTON_ONLY)

        // findItem can return null when the menu lacks that item, and the safe call then skips it.
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.apply {
            isVisible = false
        }
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.apply {
            isVisible = false
        }
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.apply {
            isVisible = false
        }
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Settings)?.apply {
            isVisible = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the BACK_BUTTON_ONLY mode set in onCreateOptionsMenu each time the fragment
        // pauses.
        setToolbarMode(FragmentToolbarMode.DEFAULT)
    }

    companion object {
        /**
         * The empty-list config takes a drawable, a title string and a body string read from the
         * given context, with 0 passed as the third argument.
         */
        fun createNoResultsConfig(context: Context): NoContentConfig {
            return NoContentConfig(
                ResourcesR.drawable.seemsgood,
                context.getString(R.string.no_results_notifications_title),
                0,
                context.getString(R.string.no_results_notifications_text)
            )
        }
    }

    override fun getDestination(): Destinations {
        return Destinations.NotificationCenter
    }

    /**
     * The host's settings action is handed to the presenter.
     */
    override fun showSettings() {
        presenter.showNotificationSettings()
    }
}
