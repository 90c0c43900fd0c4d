/*
 * Hosts the mobile streaming pre-broadcast screen. onCreate registers the injected presenter and
 * manager for lifecycle events. onCreateView builds the view delegate and attaches it to the
 * presenter. Permission results go to the manager and back presses go to the presenter, and
 * onResume shows the toolbar titled for mobile streaming.
 */
package tv.twitch.android.broadcast.onboarding.irl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class PreBroadcastFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: PreBroadcastViewPresenter
    @Inject lateinit var hasCollapsibleActionBar: HasCollapsibleActionBar
    @Inject lateinit var manager: PreBroadcastManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens only when an activity is present, and when activity is null neither
        // object receives lifecycle events.
        activity?.let {
            registerForLifecycleEvents(presenter)
            registerForLifecycleEvents(manager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PreBroadcastViewDelegate.create(inflater.context, container).apply {
            presenter.attachViewDelegate(this)
        }.contentView
    }

    override fun onResume() {
        super.onResume()
        hasCollapsibleActionBar.toolbar?.apply {
            visibility = View.VISIBLE
            title = getString(R.string.mobile_streaming)
        }
    }

    /**
     * Only the request code and grant results are forwarded to the manager, and the permission
     * names are dropped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        manager.onRequestPermissionResult(requestCode, grantResults)
    }

    /**
     * The presenter's result decides whether this back press is consumed.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    companion object
}
