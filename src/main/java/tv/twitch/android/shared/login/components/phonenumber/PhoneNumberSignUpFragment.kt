/*
 * Shows the phone number sign-up screen as a full-screen dialog. onCreate registers the injected
 * presenter for lifecycle events, and onCreateView builds the view delegate and attaches it to
 * that presenter. onCreateDialog builds a title-less dialog with a slide-up animation, and its
 * back press sends the user to the verify-email dialog. The fragment listens for the dialog being
 * shown and only then stretches it to fill the screen.
 */
package tv.twitch.android.shared.login.components.phonenumber

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class PhoneNumberSignUpFragment : TwitchDaggerDialogFragment(), DialogInterface.OnShowListener,
    DialogDismissDelegate {
    @Inject
    lateinit var emailRouter: EmailRouter

    @Inject
    lateinit var presenter: PhoneNumberSignUpPresenter

    @Inject
    lateinit var twitchUrlSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is registered here, before onCreateView attaches a view to it.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = inflater.context
        val viewDelegate = PhoneNumberSignUpViewDelegate(context, twitchUrlSpanHelper, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back press only routes and dismisses while the fragment has an activity.
                // Otherwise the press is ignored and the dialog stays open.
                activity?.let {
                    emailRouter.showVerifyEmailDialog(it, EmailRouter.PostVerifyAccountDestination.Onboarding)
                    dismiss()
                }
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.SlideUpFadeOutDialog
        // The fragment is its own show listener, so onShow runs each time this dialog appears.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onShow(dialog: DialogInterface) {
        // The dialog is resized only after it is shown and while the fragment is still attached.
        if (activity != null) {
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }

    companion object
}
