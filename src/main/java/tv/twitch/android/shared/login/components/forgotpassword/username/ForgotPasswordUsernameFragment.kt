/*
 * Hosts the forgot-password username screen. onCreate registers the injected presenter for
 * lifecycle events. onCreateView then builds the view delegate with the injected span helper,
 * attaches it to the presenter and returns the delegate's content view.
 */
package tv.twitch.android.shared.login.components.forgotpassword.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class ForgotPasswordUsernameFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: ForgotPasswordUsernamePresenter

    @Inject
    lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is registered in onCreate, before onCreateView attaches any view to it.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ForgotPasswordUsernameViewDelegate.create(inflater, container, twitchUrlSpanHelper).also {
            // The delegate is attached before its content view is returned, so the presenter is
            // wired to the view from the start.
            presenter.attach(it)
        }.contentView
    }

    companion object
}
