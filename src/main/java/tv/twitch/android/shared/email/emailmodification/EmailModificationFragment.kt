/*
 * Hosts the email form. The injected presenter is tied to the fragment's lifecycle in onCreate,
 * and each view creation builds a new view delegate and attaches it.
 */
package tv.twitch.android.shared.email.emailmodification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class EmailModificationFragment : TwitchDaggerFragment() {
    @Inject lateinit var presenter: EmailModificationPresenter
    @Inject lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = EmailModificationViewDelegate(inflater.context, twitchUrlSpanHelper, container)
        // Attach runs again for each new view, and with it the base presenter's account check and
        // page-view tracking.
        presenter.attach(delegate)
        return delegate.contentView
    }
}
