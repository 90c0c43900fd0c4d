/*
 * Hosts the squad stream settings screen: onCreate registers the injected presenter for lifecycle
 * events, onCreateView builds a new view delegate, attaches it to that presenter and returns its
 * content view, and onResume sets the page title.
 */
package tv.twitch.android.feature.channelprefs.squads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class SquadStreamSettingsFragment : TwitchDaggerFragment() {
    @Inject lateinit var presenter: SquadStreamSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = SquadStreamSettingsViewDelegate(inflater, container)
        // Attaching here is what starts the presenter listening to this delegate's events, so each
        // recreated view gets its own subscription.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.squad_streams_title)
    }

    companion object
}
