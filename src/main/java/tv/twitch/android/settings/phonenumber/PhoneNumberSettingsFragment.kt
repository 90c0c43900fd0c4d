/*
 * Hosts the phone number settings screen around an injected presenter. onCreate registers the
 * presenter for lifecycle events and turns on the options menu. onCreateView builds a
 * PhoneNumberViewDelegate with the injected span helper and attaches it to the presenter. The
 * lateinit fields must be injected before onCreate reads presenter.
 */
package tv.twitch.android.settings.phonenumber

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

class PhoneNumberSettingsFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: PhoneNumberSettingsPresenter
    @Inject
    lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)

        // Without this call, onCreateOptionsMenu is never invoked and the presenter never gets the
        // menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate =
            PhoneNumberViewDelegate(inflater.context, twitchUrlSpanHelper, container)
        // A new view delegate is created and attached each time the fragment's view is created.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The block runs only when both menu and inflater are non-null. setupMenu runs after
        // inflation so the menu items already exist.
        NullableUtils.ifNotNull(menu, inflater) { nonNullMenu, nonNullInflater ->
            nonNullInflater.inflate(R.menu.settings_activity_actions, nonNullMenu)
            presenter.setupMenu(nonNullMenu)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }
}
