/*
 * Hosts the per-channel notification list. The injected presenter is registered for lifecycle
 * events at creation and attached to a default content list view when the view is built. The page
 * title is set each time the fragment resumes.
 */
package tv.twitch.android.settings.notifications.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class ChannelNotificationSettingsFragment : TwitchDaggerFragment() {
    @Inject lateinit var presenter: ChannelNotificationSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = ContentListViewDelegate.createDefaultList(inflater, container)
        // The grid view id is assigned before attaching, so the presenter receives a fully
        // configured view delegate.
        viewDelegate.setGridViewId(tv.twitch.android.core.resources.R.id.channel_notif_view)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the title is applied again whenever the user
        // returns to this page.
        setPageTitle(R.string.channel_settings)
    }
}
