/*
 * Fragment hosting the change-password screen. It hands the injected presenter three things:
 * lifecycle events, a freshly built view delegate and the options menu. The fragment only wires
 * these together.
 */
package tv.twitch.android.shared.login.components.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.util.NullableUtils

class ChangePasswordFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    @Inject
    lateinit var spanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the presenter follows this fragment's lifecycle from before
        // its view exists.
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val delegate = ChangePasswordViewDelegate(inflater.context, container, spanHelper)
        // A new delegate is attached each time the view is created, and its content view becomes
        // the fragment's root.
        presenter.attachViewDelegate(delegate)
        return delegate.getContentView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        NullableUtils.ifNotNull(menu, inflater) { nonNullMenu, nonNullInflater ->
            nonNullInflater.inflate(R.menu.settings_activity_actions, nonNullMenu)
            // The presenter configures the menu's items after the settings menu is inflated into
            // it.
            presenter.setupMenu(nonNullMenu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }
}
