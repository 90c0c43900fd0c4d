/*
 * Wires the screen together: onCreate hands the presenter to the fragment's lifecycle and asks for
 * an options menu, onCreateView builds the view delegate from the inflated layout and attaches it,
 * and onCreateOptionsMenu installs the toolbar action through the presenter. onCreate already
 * reads presenter, so injection must be done by then.
 */
package tv.twitch.android.shared.login.components.passwordconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.R as UiElementsR

/**
 * The password confirmation screen; its Confirm action sits in the toolbar.
 */
class PasswordConfirmationFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: PasswordConfirmationPresenter

    @Inject
    lateinit var spanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = PasswordConfirmationViewDelegate(
            inflater.context,
            inflater.inflate(R.layout.password_confirmation_fragment, container, false),
            spanHelper
        )
        // The presenter is attached each time the view is created, so a recreated view gets a new
        // delegate.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(UiElementsR.menu.settings_activity_actions, menu)
        // The menu is inflated first, so setupMenu can find the toolbar action item in it.
        presenter.setupMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
