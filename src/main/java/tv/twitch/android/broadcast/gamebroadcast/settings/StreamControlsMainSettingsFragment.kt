/*
 * Hosts the stream controls main settings screen. It builds the view delegate, hands it to the
 * injected presenter and returns the delegate's root view. The presenter receives lifecycle events
 * registered at creation, and the page title is set again on each resume.
 */
package tv.twitch.android.broadcast.gamebroadcast.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

internal class StreamControlsMainSettingsFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: StreamControlsMainSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateView attaches the view delegate.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDelegate =
            StreamControlsMainSettingsViewDelegate(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.stream_controls_settings_title)
    }

    companion object
}
