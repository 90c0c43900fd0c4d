/*
 * Shows the Gql inspector as a dialog. In onCreate, the injected presenter is tied to the
 * fragment's lifecycle. Each onCreateView builds a view delegate, attaches it to that presenter
 * and returns its content view.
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
import tv.twitch.android.util.ToastUtil

class GqlInspectorDialogFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate {

    @Inject lateinit var presenter: GqlInspectorPresenter
    @Inject lateinit var toastUtil : ToastUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must already be injected here; reading a lateinit field before injection
        // throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val viewDelegate = GqlInspectorViewDelegate(toastUtil, context, container)
        // A fresh delegate is attached whenever the view is recreated, while the presenter stays
        // the same for this fragment.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object {
        /**
         * Each call makes a new dialog and passes it to the router under the "GqlDebug" tag.
         */
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            fragmentRouter.removeAndShowFragment(
                activity,
                GqlInspectorDialogFragment(),
                "GqlDebug"
            )
        }
    }
}
