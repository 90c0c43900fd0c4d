/*
 * Hosts the schedule management screen, with logic left to ScheduleManagementPresenter. onCreate
 * registers the presenter for lifecycle callbacks, and onCreateView creates a new
 * ScheduleManagementViewDelegate each time the view is built and attaches it. onResume hides the
 * bottom navigation, disables the collapsible action bar title, and sets the page title and a
 * back-only toolbar; onDestroyView puts those back. Back presses go straight to the presenter.
 */
package tv.twitch.android.feature.schedule.management.impl

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.fragments.FragmentToolbarMode
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider

class ScheduleManagementFragment: TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: ScheduleManagementPresenter
    @Inject lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar
    /**
     * Nullable and called through safe calls, so the screen still works when no bottom navigation
     * is injected.
     */
    @JvmField @Inject var hasBottomNavigation: HasBottomNavigation? = null
    @Inject lateinit var menuItemProvider: PrimaryFragmentActivityMenuItemProvider

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so onCreateOptionsMenu runs and can hide the host activity's menu items.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate = ScheduleManagementViewDelegate(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menuItemProvider.hideAll(menu)
    }

    override fun onDestroyView() {
        // Undoes the onResume changes before super so the next screen starts from the default
        // toolbar and navigation.
        hasCollapsibleActionBar.enableCollapsibleActionBarTitle()
        hasBottomNavigation?.showBottomNavigation()
        setToolbarMode(FragmentToolbarMode.DEFAULT)
        super.onDestroyView()
    }

    /**
     * Applied on each resume rather than once, so the toolbar and navigation state are set again
     * whenever the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        hasCollapsibleActionBar.disableCollapsibleActionBarTitle()
        hasBottomNavigation?.hideBottomNavigation()
        setPageTitle(R.string.schedule_management_menu_title)
        setToolbarMode(FragmentToolbarMode.BACK_BUTTON_ONLY)
    }

    /**
     * Returns the presenter's answer unchanged, so the presenter decides whether the press is
     * consumed.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
