/*
 * Hosts the autohost settings screen. The injected presenter is tied to the fragment's lifecycle
 * in onCreate. In onCreateView it is bound to a view delegate built on the inflated
 * fragment_autohost_main layout, and the page title is set again on every resume.
 */
package tv.twitch.android.feature.channelprefs.autohost.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R

class AutohostMainSettingsFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: AutohostMainSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = AutohostMainSettingsViewDelegate(inflater.inflate(R.layout.fragment_autohost_main, container, false))
        // A new view delegate is attached each time the view is created, and its content view
        // becomes the fragment's view.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.autohosting_title)
    }
}
