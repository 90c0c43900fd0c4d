/*
 * Shows the community debug screen as a bottom sheet: the injected presenter is registered for the
 * fragment's lifecycle in onCreate, then bound to a freshly built view delegate in onCreateView,
 * whose root view becomes the sheet's content.
 */
package tv.twitch.android.shared.community.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.routing.routers.IFragmentRouter

class CommunityDebugDialogFragment : DaggerBottomSheetDialogFragment(), DialogDismissDelegate {
    @Inject
    lateinit var presenter: CommunityDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; reading the lateinit presenter before it has been injected
        // throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // cloneInContext gives an inflater bound to the host activity, so the delegate's views are
        // inflated with that context.
        val viewDelegate = CommunityDebugViewDelegate(inflater.cloneInContext(activity), container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object {
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            fragmentRouter.removeAndShowFragment(
                activity,
                CommunityDebugDialogFragment(),
                "CommunityDebugDialog"
            )
        }
    }
}
