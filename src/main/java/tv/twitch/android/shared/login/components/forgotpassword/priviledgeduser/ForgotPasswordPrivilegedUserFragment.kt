/*
 * Hosts the step where a privileged user enters an email to reset a password. The injected
 * presenter is registered for lifecycle events in onCreate. In onCreateView a new view delegate is
 * inflated and attached to the presenter, and its root view is returned.
 */
package tv.twitch.android.shared.login.components.forgotpassword.priviledgeduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class ForgotPasswordPrivilegedUserFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: ForgotPasswordPrivilegedUserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each view creation builds a new delegate, and attach replaces the presenter's previous
        // reference to the old one.
        return ForgotPasswordPrivilegedUserViewDelegate
            .create(inflater, container)
            .apply { presenter.attach(this) }
            .contentView
    }

    companion object
}
