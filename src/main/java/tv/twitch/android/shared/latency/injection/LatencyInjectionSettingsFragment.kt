/*
 * Shows the latency injection settings as a bottom sheet and connects it to an injected presenter.
 * The companion's show() is the entry point: it hands a new instance to the fragment router under
 * TAG. In onCreate the presenter is registered for lifecycle events. In onCreateView a new view
 * delegate is built and attached to it. The fragment passes itself to the view delegate as the
 * dismiss delegate, so the view's save button can close the sheet.
 */
package tv.twitch.android.shared.latency.injection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.routing.routers.IFragmentRouter

class LatencyInjectionSettingsFragment : DaggerBottomSheetDialogFragment(), DialogDismissDelegate {
    companion object {
        const val TAG = "LatencyInjectionSettings"

        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            // TAG is the name the router gets along with the new instance to remove and show.
            fragmentRouter.removeAndShowFragment(
                activity,
                LatencyInjectionSettingsFragment(),
                TAG
            )
        }
    }

    @Inject
    lateinit var presenter: LatencyInjectionSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lateinit presenter here requires injection to have happened by this point,
        // or it throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This fragment is passed as the DialogDismissDelegate so that saveSettings in the view
        // delegate can close the sheet itself.
        val viewDelegate = LatencyInjectionSettingsViewDelegate(inflater, container, this)
        // A fresh view delegate is built on every onCreateView, and the presenter is attached to
        // it before the view is returned.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.dismiss()
    }
}
