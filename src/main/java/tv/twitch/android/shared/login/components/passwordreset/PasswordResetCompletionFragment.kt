/*
 * Hosts the password reset completion screen by building its view delegate and handing it to the
 * injected presenter, which also configures the options menu. Because the fragment lifecycle runs
 * onCreate before onCreateView, the presenter is registered for lifecycle events before any
 * delegate is attached.
 */
package tv.twitch.android.shared.login.components.passwordreset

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

class PasswordResetCompletionFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: PasswordResetCompletionPresenter


    @Inject lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fresh delegate is built on each view creation, so the presenter is attached again
        // whenever the view is recreated.
        val delegate = PasswordResetCompletionViewDelegate(inflater.context, twitchUrlSpanHelper)
        presenter.attach(delegate)
        return delegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the settings action menu, then lets the presenter configure its items.
        NullableUtils.ifNotNull(menu, inflater) { nonNullMenu, nonNullInflater ->
            nonNullInflater.inflate(R.menu.settings_activity_actions, nonNullMenu)
            presenter.setupMenu(nonNullMenu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object
}
