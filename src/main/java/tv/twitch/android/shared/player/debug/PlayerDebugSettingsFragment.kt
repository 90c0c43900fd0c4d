/*
 * Shows the player debug settings as a bottom sheet dialog. On create it registers the injected
 * presenter for lifecycle events. When the view is built it creates the view delegate, attaches it
 * to the presenter and returns the delegate's content view as the sheet's layout.
 */
package tv.twitch.android.shared.player.debug

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.routing.routers.IFragmentRouter

class PlayerDebugSettingsFragment : DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: PlayerDebugSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here so that the presenter follows this fragment's lifecycle from creation
        // onward.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val playerDebugSettingsViewDelegate =
            PlayerDebugSettingsViewDelegate(inflater, container)

        // A new delegate is built and attached on each onCreateView, so the presenter renders into
        // the view that is currently shown.
        presenter.attach(playerDebugSettingsViewDelegate)

        return playerDebugSettingsViewDelegate.contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismiss()
    }

    companion object {

        fun show(fragmentRouter: IFragmentRouter, activity: FragmentActivity) {
            // Each call creates a new fragment and passes it to the router under a fixed tag
            // string.
            fragmentRouter.removeAndShowFragment(
                activity,
                PlayerDebugSettingsFragment(),
                "PlayerDebugSettingsFragment"
            )
        }
    }
}
