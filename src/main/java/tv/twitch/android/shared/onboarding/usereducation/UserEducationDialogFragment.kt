/*
 * Shows a user education dialog as a full-screen, fading dialog and forwards its lifecycle, show
 * and cancel events to an injected presenter. The presenter is read right after super.onAttach, so
 * it must be injected by then. In onCreateView it is bound to a newly built view delegate. The
 * companion's shared shower displays the fragment with chat dialog styles through the fragment
 * router.
 */
package tv.twitch.android.shared.onboarding.usereducation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.routing.routers.IFragmentRouter

class UserEducationDialogFragment : TwitchDaggerDialogFragment(),
    DialogDismissDelegate,
    DialogInterface.OnShowListener {
    @Inject
    lateinit var experience: Experience

    @Inject
    lateinit var presenter: UserEducationDialogPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = UserEducationDialogViewDelegate(inflater, container, experience)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registering this fragment as the show listener routes the dialog's show event to onShow.
        dialog.setOnShowListener(this)
        // The safe calls mean that the fade animation is skipped when the dialog has no window or
        // attributes.
        dialog.window?.attributes?.windowAnimations = R.style.FadeInFadeOutDialog
        return dialog
    }

    override fun onShow(dialogInterface: DialogInterface) {
        // Only act while still attached to an activity
        if (null != activity) {
            presenter.onDialogShow()
            // After the presenter is notified, the dialog is stretched to match its parent in both
            // directions.
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The base handling runs first, and then the presenter is told the user cancelled the
        // dialog.
        presenter.onDialogCancel()
    }

    override fun themeSystemNavigationBars(window: Window) {
        ThemeManager.themeUserEducationSystemNavigationBars(window)
    }

    companion object {
        private val DialogShower = object : IFragmentRouter.DialogFragmentShower<UserEducationDialogFragment> {
            override fun showDialogFragment(fragment: UserEducationDialogFragment,
                    fragmentTransaction: FragmentTransaction, fragmentTag: String) {
                // Passes the ChatDialog and DialogFragmentStyle styles to the base show overload.
                // getDialogShower returns this single shared object.
                fragment.show(fragmentTransaction, fragmentTag, R.style.ChatDialog, R.style.DialogFragmentStyle)
            }
        }

        fun getDialogShower(): IFragmentRouter.DialogFragmentShower<UserEducationDialogFragment> {
            return DialogShower
        }
    }
}
