/*
 * Hosts the username-reset success screen. It injects a presenter, ties that presenter to the
 * fragment lifecycle in onCreate, and on each onCreateView builds a fresh view delegate and
 * attaches it to the same presenter.
 */
package tv.twitch.android.login.usernamereset.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class UsernameResetSuccessFragment : TwitchDaggerFragment() {
    @Inject
    lateinit var presenter: UsernameResetSuccessPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit presenter is read here, so injection must be done before this point or the
        // read throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBar?.title = ""
        val view =
            UsernameResetSuccessViewDelegate(inflater.getContext()).also {
                presenter.attach(it)
            }
        return view.getContentView()
    }

    companion object
}
