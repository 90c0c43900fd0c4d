/*
 * Hosts the channel settings screen. onCreate registers the injected presenter for lifecycle
 * events. onCreateView inflates the layout, wraps it in a ChannelSettingsViewDelegate and attaches
 * it to the presenter. onResume sets the page title.
 */
package tv.twitch.android.feature.channelprefs.channelsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.feature.channelprefs.R

class ChannelSettingsFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: ChannelSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = ChannelSettingsViewDelegate(
            inflater.inflate(R.layout.fragment_channel_settings_main, container, false)
        )
        // The presenter is attached before the view is returned, so it subscribes to click events
        // from this new delegate.
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(tv.twitch.android.core.strings.R.string.channel_settings_title)
    }

    companion object
}
