/*
 * Hosts the creator debug screen in a dialog. The injected presenter is registered for lifecycle
 * events in onCreate and later attached to a new view delegate in onCreateView, whose content view
 * becomes the dialog's view. The companion show helper opens the dialog through the fragment
 * router.
 */
package tv.twitch.android.shared.creator.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.routing.routers.IFragmentRouter

class CreatorDebugDialogFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate {

    @Inject lateinit var presenter: CreatorDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater into the activity's context makes the debug views inflate with the
        // activity's context.
        val viewDelegate = CreatorDebugViewDelegate(inflater.cloneInContext(activity), container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object {
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            // A new fragment instance is shown under a fixed tag on each call.
            fragmentRouter.removeAndShowFragment(activity, CreatorDebugDialogFragment(), "CreatorDebugDialog")
        }
    }
}
