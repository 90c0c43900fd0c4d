/*
 * Hosts the channel preferences menu. The injected presenter is registered for lifecycle events
 * when the fragment is created. Each time the view is built, the presenter is given a fresh view
 * delegate, and the page title is set on every resume.
 */
package tv.twitch.android.feature.channelprefs.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R

class ChannelPreferencesMainFragment : TwitchDaggerFragment() {
    @Inject lateinit var presenter: ChannelPreferencesMainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_channel_prefs_main, container, false)
        // A new delegate wraps each newly inflated layout and is attached before its content view
        // is returned, so the presenter renders into the current view.
        val delegate = ChannelPreferencesMainViewDelegate(layout)
        presenter.attach(delegate)
        return delegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.channel_preferences_title)
    }

    companion object
}
