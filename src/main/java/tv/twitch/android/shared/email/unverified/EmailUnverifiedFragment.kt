/*
 * Hosts the unverified-email settings page. The presenter follows the fragment's lifecycle from
 * onCreate, and every created view gets a new view delegate that is attached before the view is
 * returned.
 */
package tv.twitch.android.shared.email.unverified

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class EmailUnverifiedFragment : TwitchDaggerFragment() {
    @Inject lateinit var presenter: EmailUnverifiedPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = EmailUnverifiedViewDelegate(inflater.context, container)
        // Attach also sets the title, tracks the page view and pushes the subtitle state for this
        // view.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }
}
