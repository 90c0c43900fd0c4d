/*
 * Hosts the whisper list as a scrollable tab: it builds a default content list with an empty-state
 * layout, hands it to the injected presenter, and returns the list's view. The presenter is
 * registered for lifecycle events on attach, so the fragment's lifecycle reaches the callbacks the
 * presenter overrides. The options menu hides three global items and sets the page title.
 */
package tv.twitch.android.feature.social.whispers.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.ScrollableTab
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class WhispersListFragment : TwitchDaggerFragment(), ScrollableTab {

    @Inject lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider
    @Inject lateinit var presenter: WhisperListPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so that onCreateOptionsMenu below is called.
        setHasOptionsMenu(true)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The empty state shows a title and button text; the presenter wires its button to open
        // user search through setNoResultsListener.
        val noContentConfig = NoContentConfig(R.drawable.spot_user_muted,
                getString(StringsR.string.whispers_empty_title), 0, null, 0,
                getString(StringsR.string.whispers_empty_button_text), 0, null, null, 17)
        val listViewDelegate = ContentListViewDelegate.createDefaultList(inflater, container, noContentConfig)
        listViewDelegate.setGridViewId(R.id.live_whispers_gridview)
        // Attaching starts the load timer and shows progress; rows appear at once only if the
        // thread manager has already finished its first fetch.
        presenter.attachViewDelegate(listViewDelegate)
        return listViewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.NotificationMenuItem)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Social)?.isVisible = false
        menuItemProvider.findItem(menu, PrimaryFragmentActivityMenuItemProvider.Item.Search)?.isVisible = false

        setPageTitle(StringsR.string.whispers_name)
    }

    /**
     * ScrollableTab hook, forwarded through the presenter to the list.
     */
    override fun scrollToTop() {
        presenter.scrollToTop()
    }
}
