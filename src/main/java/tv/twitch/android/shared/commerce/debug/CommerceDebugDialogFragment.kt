/*
 * Shows a bottom sheet of commerce debug switches. The companion's show replaces any dialog
 * already shown under the same tag. onCreate ties the injected presenter to the fragment's
 * lifecycle. onCreateView then builds the view delegate and attaches the presenter to it.
 */
package tv.twitch.android.shared.commerce.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.routing.routers.IFragmentRouter

class CommerceDebugDialogFragment : DaggerBottomSheetDialogFragment(), DialogDismissDelegate {

    @Inject
    lateinit var presenter: CommerceDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with the activity as its context makes the inflated views use that
        // context instead of the one the inflater came with.
        val clonedInflater = inflater.cloneInContext(activity)
        val viewDelegate = CommerceDebugViewDelegate(clonedInflater, container)

        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    companion object {
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            fragmentRouter.removeAndShowFragment(
                activity,
                CommerceDebugDialogFragment(),
                "CommerceDebugDialog"
            )
        }
    }
}
