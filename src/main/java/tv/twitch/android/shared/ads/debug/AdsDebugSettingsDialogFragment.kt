/*
 * Hosts the ads debug settings in a bottom-sheet dialog and leaves the settings logic to the
 * injected presenter. onCreate registers the presenter for lifecycle events. onCreateView then
 * builds the view delegate and attaches it, so registration comes before the presenter gets a
 * view. show hands a new instance to the fragment router under the tag AdsDebugSettings.
 */
package tv.twitch.android.shared.ads.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.routing.routers.IFragmentRouter

class AdsDebugSettingsDialogFragment : DaggerBottomSheetDialogFragment(), DialogDismissDelegate {
    @Inject lateinit var presenter: AdsDebugSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // cloneInContext binds the inflater to the activity so the inflated views use the
        // activity's context and theme.
        val viewDelegate = AdsDebugSettingsViewDelegate(inflater.cloneInContext(activity), container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object {
        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            fragmentRouter.removeAndShowFragment(
                activity,
                AdsDebugSettingsDialogFragment(),
                "AdsDebugSettings"
            )
        }
    }
}
