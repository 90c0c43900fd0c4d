/*
 * Hosts the email-verified screen. The injected presenter is registered for lifecycle events when
 * the fragment is created. Each onCreateView then builds a new view delegate, attaches it to that
 * presenter and returns the delegate's root view.
 */
package tv.twitch.android.shared.email.verified

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import javax.inject.Inject

class EmailVerifiedFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: EmailVerifiedPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // presenter is lateinit, so it must already be injected by the time onCreate reads it
        // here.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context

        val viewDelegate = EmailVerifiedViewDelegate(context, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object
}
