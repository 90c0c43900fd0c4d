/*
 * Shows a full-screen debug dialog that lists experiments and feature flags, with the view built
 * by a view delegate and all behaviour in the injected presenter. The fragment registers the
 * presenter for lifecycle events in onCreate, hands it the new view delegate in onCreateView, and
 * calls its onShow once the dialog window is shown, which is when the list is first filled.
 */
package tv.twitch.android.shared.inspection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.routing.routers.IFragmentRouter

class ExperimentDebugDialogFragment : TwitchDaggerDialogFragment(), DialogInterface.OnShowListener, DialogDismissDelegate {
    @Inject lateinit var presenter: ExperimentDebugPresenter
    /**
     * Nullable because it exists only after onCreateView has run.
     */
    private var viewDelegate: ExperimentDebugViewDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        viewDelegate = ExperimentDebugViewDelegate.create(context, container)
        viewDelegate?.let {
            presenter.attachViewDelegate(it)
        }
        return viewDelegate?.contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Routing the show event to this fragment is what triggers the full-screen resize and the
        // presenter's first refresh.
        dialog.setOnShowListener(this)
        dialog.window?.attributes?.windowAnimations = R.style.SlideUpDialog
        return dialog
    }

    override fun onShow(dialogInterface: DialogInterface) {
        // Without an attached activity the resize is skipped, but the presenter still refreshes.
        if (activity != null) {
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY)
        }
        presenter.onShow()
    }

    companion object {
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            // Creates a new fragment on each call and shows it under the single fixed tag below.
            fragmentRouter.removeAndShowFragment(activity, ExperimentDebugDialogFragment(), fragmentTag)
        }

        private const val fragmentTag = "ExperimentDebugDialogFragment"
    }
}
