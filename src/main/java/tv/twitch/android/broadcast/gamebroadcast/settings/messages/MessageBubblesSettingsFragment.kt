/*
 * Hosts the message bubble settings page. The injected presenter is tied to this fragment's
 * lifecycle and receives a view delegate over the inflated layout, and the page title is set again
 * on each resume.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR

/**
 * The message bubbles page of the stream controls settings.
 */
class MessageBubblesSettingsFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: MessageBubblesSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is registered in onCreate, before onCreateView attaches a view to it.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = MessageBubbleSettingsViewDelegate(
            inflater.inflate(R.layout.fragment_message_bubbles_settings, container, false),
        )
        // The delegate's root view becomes the fragment's view.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.message_bubbles_settings_header)
    }
}
