/*
 * Screen that shows while broadcast requirements are being updated. Dagger injects the presenter,
 * which is bound to the fragment lifecycle in onCreate. The presenter then gets a fresh view
 * delegate each time the view is created.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class GameBroadcastUpdatingRequirementsFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: GameBroadcastUpdatingRequirementsPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before this, so presenter is set here. Calling it earlier would throw
        // on the uninitialized lateinit.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = GameBroadcastUpdatingRequirementsViewDelegate(inflater, container)
        // Each view creation makes a new delegate and attaches it, so the presenter always drives
        // the current view.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it comes back after returning from another screen.
        setPageTitle(R.string.broadcast_stream_games)
    }
}
