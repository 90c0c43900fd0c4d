/*
 * Hosts the hosting-list screen and hands its view and options menu to an injected presenter. The
 * presenter is registered for lifecycle events in onCreate, before any view exists. onCreateView
 * then wraps the inflated layout in a delegate and attaches it. After inflating the menu resource,
 * onCreateOptionsMenu attaches a separate menu delegate.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.core.strings.R as StringsR

class AutohostListFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: AutohostListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        // Without this the options-menu callback would not run, and the menu delegate would never
        // reach the presenter.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val delegate = AutohostListViewDelegate(inflater.inflate(R.layout.fragment_autohost_list, container, false))
        presenter.attach(delegate)
        return delegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.autohost_list_menu, menu)
        val delegate = AutohostListMenuViewDelegate(requireActivity(), menu)
        presenter.attachOptionsMenu(delegate)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.hosting_list_title)
    }

    companion object

}
