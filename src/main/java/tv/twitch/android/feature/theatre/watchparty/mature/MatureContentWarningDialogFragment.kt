/*
 * Hosts the mature content warning as a dialog and hands its behaviour to an injected presenter.
 * create stores the content rating in the arguments bundle, and contentRating reads it back. On
 * attach the presenter is registered for lifecycle events, and onCreateView builds a fresh view
 * delegate and attaches it. Once the dialog is on screen, onShow starts the presenter's countdown
 * and stretches the dialog to full width and height, while a cancel such as a back press goes to
 * the presenter, which dismisses and reports it.
 */
package tv.twitch.android.feature.theatre.watchparty.mature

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

import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.routing.routers.IFragmentRouter

class MatureContentWarningDialogFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate, DialogInterface.OnShowListener {

    companion object {
        private const val MATURE_CONTENT_WARNING_CONTENT_RATING = "MatureContentWarningContentRating"

        /**
         * Shows this dialog with the chat dialog style
         */
        val dialogShower = object : IFragmentRouter.DialogFragmentShower<MatureContentWarningDialogFragment> {
            override fun showDialogFragment(
                dialogFragment: MatureContentWarningDialogFragment,
                transaction: FragmentTransaction,
                fragmentTag: String
            ) {
                dialogFragment.show(transaction, fragmentTag, R.style.ChatDialog, R.style.DialogFragmentStyle)
            }
        }

        /**
         * A null rating is stored as it is, so contentRating returns null for it, just as it does
         * when there are no arguments.
         */
        fun create(contentRating: String?) = MatureContentWarningDialogFragment().apply {
            arguments = Bundle().apply {
                putString(MATURE_CONTENT_WARNING_CONTENT_RATING, contentRating)
            }
        }
    }

    val contentRating get() = arguments?.getString(MATURE_CONTENT_WARNING_CONTENT_RATING)

    @Inject
    lateinit var presenter: MatureContentWarningPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so it must already be injected when super.onAttach returns, or
        // this line throws.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = MatureContentWarningViewDelegate(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this) // used for dialog resizing after being shown on screen

        // Use a fade in/out dialog animation
        dialog.window?.attributes?.windowAnimations = R.style.FadeInFadeOutDialog

        return dialog
    }

    override fun onShow(dialogInterface: DialogInterface) {
        // onShow can arrive after the fragment has left its activity; the guard then skips both
        // the countdown and the resize.
        if (activity != null) {
            presenter.onDialogShow()
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        presenter.onDialogCancel()
    }

    override fun themeSystemNavigationBars(window: Window) {
        ThemeManager.themeUserEducationSystemNavigationBars(window)
    }
}
