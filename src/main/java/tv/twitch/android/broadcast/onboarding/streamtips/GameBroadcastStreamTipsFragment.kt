/*
 * Hosts the stream tips screen: it registers the injected presenter for lifecycle events, builds a
 * fresh view delegate on each view creation and attaches it, sets the page title on each resume
 * and hands back presses to the presenter.
 */
package tv.twitch.android.broadcast.onboarding.streamtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class GameBroadcastStreamTipsFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var presenter: GameBroadcastStreamTipsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so it must already be injected at this point or the access
        // throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = GameBroadcastStreamTipsViewDelegate(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.game_broadcast_stream_tips_fragment_title)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    companion object
}
