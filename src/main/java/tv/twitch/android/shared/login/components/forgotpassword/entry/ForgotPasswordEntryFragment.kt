/*
 * Hosts the forgot-password entry screen. onCreate registers the injected presenter for lifecycle
 * events, and onCreateView builds the entry view delegate with the injected span helper, attaches
 * it to the presenter and returns its content view.
 */
package tv.twitch.android.shared.login.components.forgotpassword.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class ForgotPasswordEntryFragment : TwitchDaggerFragment() {
    companion object

    @Inject lateinit var presenter: ForgotPasswordEntryPresenter
    @Inject lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both lateinit fields must be injected by this point, or reading them throws.
        val viewDelegate = ForgotPasswordEntryViewDelegate.create(inflater, container, twitchUrlSpanHelper)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }
}
