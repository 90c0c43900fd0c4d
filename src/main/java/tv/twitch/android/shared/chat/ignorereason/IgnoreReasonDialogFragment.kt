package tv.twitch.android.shared.chat.ignorereason

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chat.R

class IgnoreReasonDialogFragment : TwitchDaggerDialogFragment(), DialogInterface.OnShowListener, DialogDismissDelegate {
    @Inject
    lateinit var presenter: IgnoreReasonPresenter

    private var viewDelegate: IgnoreReasonDialogViewDelegate? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter is lateinit, so it must already be injected when this runs, or reading it
        // throws UninitializedPropertyAccessException.
        registerForLifecycleEvents(presenter)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing waits for onShow because the dialog's window size only takes effect once the
        // dialog is showing.
        dialog.setOnShowListener(this)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.ignore_reason_dialog_fragment, container, false)
        val context = inflater.context
        val viewDelegate = IgnoreReasonDialogViewDelegate(context, v)
        // The presenter gets the view delegate before the view is returned, so its first render
        // can bind the listeners.
        presenter.attach(viewDelegate)
        this.viewDelegate = viewDelegate
        return viewDelegate.contentView
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Every show forces the no-title style and the app theme, whatever style the caller set.
        return super.show(transaction, tag, STYLE_NO_TITLE, tv.twitch.android.core.resources.R.style.Theme_Twitch)
    }

    override fun onShow(dialog: DialogInterface) {
        // The fragment may already be detached when the show callback fires; then the resize is
        // skipped.
        val activity = activity ?: return
        val width: Int = activity.resources.getDimensionPixelSize(
            tv.twitch.android.core.resources.R.dimen.ignore_reason_modal_width)

        /* Set the height to wrap_content. */
        resizeDialog(width, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog never survives backgrounding or a configuration
        // change; the user must open it again.
        dismiss()
    }

    companion object {
        /**
         * Handle the behavior of showing the ignore modal and setting up details
         * of the modal.
         *
         * @param fragmentRouter - FragmentRouter used to handle swapping fragments.
         * @param activity - Activity used for showing and removing fragments.
         * @param displayName - Display name of the action target.
         * @param targetUsername - Username of the action target.
         * @param targetUserId - TUID of the action target.
         * @param uiContextString - String of the UI context that the action target
         *                          is on.
         */
        fun showIgnoreReasonDialog(
            fragmentRouter: IFragmentRouter,
            activity: FragmentActivity,
            displayName: String?,
            targetUsername: String?,
            targetUserId: Int,
            uiContextString: String
        ) {

            val dialogFragment = IgnoreReasonDialogFragment()
            val args = Bundle()
            // These keys are plain string literals; anything reading the arguments back must use
            // the same ones.
            args.putString("display_name", displayName)
            args.putString("target_username", targetUsername)
            args.putInt("target_user_id", targetUserId)
            args.putString("ui_context_string", uiContextString)
            dialogFragment.arguments = args
            fragmentRouter.removeAndShowFragment(activity, dialogFragment, "IgnoreDialogTag")
        }
    }
}
