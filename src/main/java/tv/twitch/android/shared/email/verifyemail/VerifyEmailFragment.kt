/*
 * Hosts the verification form as a screen. The injected presenter is tied to the fragment's
 * lifecycle in onCreate and is given a new view delegate each time onCreateView runs.
 */
package tv.twitch.android.shared.email.verifyemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerFragment

/**
 * Account verification as a settings screen; closing it leaves the screen (pops it).
 */
class VerifyEmailFragment : TwitchDaggerFragment(), DialogDismissDelegate {
    @Inject lateinit var presenter: VerifyAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before onCreateView attaches a view, so the presenter follows the fragment
        // from creation on.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = VerifyAccountViewDelegate(inflater.context, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun dismiss() {
        // Skips the pop once the fragment is no longer added, where parentFragmentManager could
        // throw; a late dismiss then does nothing.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }
}
