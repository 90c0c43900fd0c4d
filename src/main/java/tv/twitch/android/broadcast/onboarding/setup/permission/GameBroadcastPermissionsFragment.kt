/*
 * Hosts the game broadcast permissions screen: onCreate registers the injected presenter for
 * lifecycle events, and onCreateView builds the view delegate, attaches it to that presenter and
 * returns its content view as the fragment's view. The presenter is lateinit, so both callbacks
 * need injection to have happened first, or reading it throws.
 */
package tv.twitch.android.broadcast.onboarding.setup.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import javax.inject.Inject

class GameBroadcastPermissionsFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: GameBroadcastPermissionsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return GameBroadcastPermissionsViewDelegate(inflater, container)
            .also {
                presenter.attach(it)
            }
            .contentView
    }

    override fun onResume() {
        super.onResume()

        setPageTitle(R.string.broadcast_stream_games)
    }

    /**
     * This is not a fragment callback override, so it runs only when some caller invokes it
     * directly; it just forwards to the presenter.
     */
    fun onPostResume() {
        presenter.onPostResume()
    }

    companion object
}
