/*
 * Hosts the emote prefix settings screen. onCreate registers the injected presenter for the
 * fragment's lifecycle events. onCreateView inflates a new view delegate, attaches it to the
 * presenter and returns its root view.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class EmoteSettingsPrefixFragment : TwitchDaggerFragment() {

    companion object

    @Inject lateinit var presenter: EmoteSettingsPrefixPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = EmoteSettingsPrefixViewDelegate(inflater, container)
        // A fresh delegate is attached each time the fragment's view is recreated.
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }
}
