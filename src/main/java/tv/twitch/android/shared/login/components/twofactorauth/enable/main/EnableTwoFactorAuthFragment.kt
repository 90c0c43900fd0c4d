/*
 * Hosts the screen for enabling two-factor authentication by wiring an injected presenter to a
 * freshly built view delegate. It registers the presenter for lifecycle events, hands it the view
 * delegate, sets the page title and passes back presses to it.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class EnableTwoFactorAuthFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var presenter: EnableTwoFactorAuthPresenter
    @Inject
    lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate = EnableTwoFactorAuthViewDelegate(
            inflater.context,
            twitchUrlSpanHelper,
            container
        )
        // A new delegate is built on each onCreateView, so the presenter is attached to a fresh
        // view whenever the fragment's view is recreated.
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume rather than once, so the title is restored after returning to this
        // screen.
        setPageTitle(R.string.two_factor_authentication)
    }

    /**
     * Returns the presenter's result unchanged.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    companion object
}
