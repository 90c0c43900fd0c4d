/*
 * Shows the network stats inspector as a dialog. The injected presenter is bound to the lifecycle
 * in onCreate and gets a new view delegate in each onCreateView.
 */
package tv.twitch.android.shared.inspection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.routing.routers.IFragmentRouter

class NetworkStatsInspectorDialogFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate {

    @Inject
    lateinit var presenter: NetworkStatsInspectorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and needs the presenter injected by then, or reading the
        // lateinit field throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        // This delegate takes only a context and the optional container, with no toast helper.
        val viewDelegate = NetworkStatsInspectorViewDelegate(context, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object {
        /**
         * Each call makes a new instance and hands it to the router with the "NetworkStats" tag.
         */
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            fragmentRouter.removeAndShowFragment(
                activity,
                NetworkStatsInspectorDialogFragment(),
                "NetworkStats"
            )
        }
    }
}
