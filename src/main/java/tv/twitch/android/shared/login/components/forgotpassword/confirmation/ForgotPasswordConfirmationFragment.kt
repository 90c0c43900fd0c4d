/*
 * Shows the forgot-password confirmation screen: onCreate registers the injected presenter for
 * lifecycle events, then onCreateView inflates a view delegate, attaches it to that presenter and
 * returns the delegate's content view as the fragment's view.
 */
package tv.twitch.android.shared.login.components.forgotpassword.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class ForgotPasswordConfirmationFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: ForgotPasswordConfirmationPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = ForgotPasswordConfirmationViewDelegate.create(inflater, container)
        // Attaching sets the click listener and the account text before the view is returned for
        // display.
        presenter.attachViewDelegate(delegate)
        return delegate.contentView
    }
}
