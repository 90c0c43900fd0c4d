/*
 * Hosts the stream manager settings screen. It passes lifecycle events to the injected presenter,
 * builds the view delegate and attaches it to the presenter. It also hides the notification,
 * social and search menu items and sets the page title. The bottom navigation is hidden when the
 * view is created and shown again when the view is destroyed, so these two calls have to stay
 * paired.
 */
package tv.twitch.android.settings.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider

class StreamManagerSettingsFragment : TwitchDaggerFragment() {
    @Inject lateinit var presenter: StreamManagerSettingsPresenter
    /**
     * Nullable injection: when it is null, the hide and show calls for the bottom navigation are
     * skipped.
     */
    @Inject @JvmField var hasBottomNavigation: HasBottomNavigation? = null
    @Inject @JvmField var menuItemProvider: PrimaryFragmentActivityMenuItemProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call onCreateOptionsMenu is not invoked, so the notification, social and
        // search items would stay visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // If the menu item provider is null, the lookup yields null and the item is left as it is.
        // The same holds for the social and search items below.
        val notifsItem = menuItemProvider?.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)
        notifsItem?.isVisible = false

        val socialItem = menuItemProvider?.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)
        socialItem?.isVisible = false

        val searchItem = menuItemProvider?.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)
        searchItem?.isVisible = false

        setPageTitle(R.string.stream_manager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        hasBottomNavigation?.hideBottomNavigation()

        // With no host activity, no view is built and the presenter is never attached.
        return if (activity != null) {
            val viewDelegate = StreamManagerSettingsViewDelegate(inflater, container)
            presenter.attach(viewDelegate)
            viewDelegate.contentView
        } else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasBottomNavigation?.showBottomNavigation()
    }
}
