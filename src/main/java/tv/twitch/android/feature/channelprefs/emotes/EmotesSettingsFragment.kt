/*
 * Hosts the emotes settings screen around an injected presenter. The presenter is registered for
 * lifecycle events in onCreate. Each onCreateView builds a new view delegate, attaches the
 * presenter to it and returns its content view, and onResume sets the page title.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class EmotesSettingsFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: EmotesSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)
    }

    /**
     * Attaching happens here, so a recreated view gets a new delegate while the same presenter
     * instance is kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = EmotesSettingsViewDelegate(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()

        setPageTitle(R.string.emotes_screen)
    }

    companion object
}
