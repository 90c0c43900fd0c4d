/*
 * Hosts the stream-ineligibility screen: each time the view is created, the injected presenter is
 * attached to a new view delegate, and the page title is set on every resume.
 */
package tv.twitch.android.broadcast.onboarding.setup.ineligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R as StringsR

class GameBroadcastStreamIneligibilityFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: GameBroadcastStreamIneligibilityPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDelegate = GameBroadcastStreamIneligibilityViewDelegate(inflater, container)
        // The presenter is injected before onCreateView runs, and attaching it is what renders the
        // message and starts listening for clicks.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(StringsR.string.broadcast_stream_games)
    }

    companion object
}
