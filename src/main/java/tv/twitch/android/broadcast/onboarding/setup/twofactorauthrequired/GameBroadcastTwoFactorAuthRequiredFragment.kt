/*
 * Hosts the screen shown when two-factor authentication is required for game broadcasting.
 * onCreate registers the injected presenter for lifecycle events, and onCreateView inflates the
 * view delegate, attaches it to the presenter and returns its content view. onResume sets the same
 * page title that the permissions screen uses.
 */
package tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import javax.inject.Inject

class GameBroadcastTwoFactorAuthRequiredFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: GameBroadcastTwoFactorAuthRequiredPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here, before onCreateView, so the presenter is already hooked into
        // the lifecycle when attach is called.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return GameBroadcastTwoFactorAuthRequiredViewDelegate(inflater, container)
            .also {
                presenter.attach(it)
            }
            .contentView
    }

    override fun onResume() {
        super.onResume()

        setPageTitle(R.string.broadcast_stream_games)
    }

    companion object
}
