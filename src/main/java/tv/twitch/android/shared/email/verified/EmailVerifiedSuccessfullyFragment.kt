/*
 * Hosts the email-verified screen. The presenter follows the fragment's lifecycle from onCreate,
 * and each created view gets a new view delegate, attached through attachViewDelegate before the
 * view is returned.
 */
package tv.twitch.android.shared.email.verified

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class EmailVerifiedSuccessfullyFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: EmailVerifiedSuccessfullyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = EmailVerifiedViewDelegate(inflater.context, container)
        // This presenter is wired with attachViewDelegate, not the attach call that the other
        // email screens use.
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }
}
