/*
 * Implements the bug-report routes. One route shows an alert dialog with a multi-line text field;
 * its send button passes the typed text to ActivityLogSender and then closes the dialog. The other
 * hands a new heap-dump dialog fragment to the fragment router under a fixed tag.
 */
package tv.twitch.android.feature.share.bug.report

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.share.bug.report.heapdump.HeapDumpDialogFragment
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.models.dialog.TwitchAlertDialogInputModel
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.ShareBugReportRouter
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog

class ShareBugReportRouterImpl @Inject constructor(
    private val activityLogSender: ActivityLogSender,
    private val fragmentRouter: IFragmentRouter
) : ShareBugReportRouter {

    override fun showBugReportDialog(activity: FragmentActivity) {
        val title = activity.getString(string.submit_report)
        val positiveButton = activity.getString(string.submit_report_send)
        val editTextHint = activity.getString(string.submit_report_description)

        // Combining the text class with the multi-line flag lets the description span several
        // lines while the keyboard shows a send action.
        val inputModel = TwitchAlertDialogInputModel(
            hintText = editTextHint,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            imeOptions = EditorInfo.IME_ACTION_SEND
        )

        // sendActivityLog runs before dismiss and is synchronous, so the dialog stays open until
        // the mail intent has been started. Empty text is still sent.
        val inputButtonModel = TwitchAlertDialogButtonModel.Input(
            text = positiveButton,
            clickListener = { dialog, text ->
                activityLogSender.sendActivityLog(text)
                dialog.dismiss()
            },
            inputModel = inputModel
        )

        // The cancel button has no listener here.
        val defaultButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(string.cancel)
        )

        TwitchAlertDialog.create(
            context = activity,
            title = title,
            inputButtonModel = inputButtonModel,
            defaultButtonModel = defaultButtonModel
        ).show()
    }

    override fun showHeapDumpDialog(activity: FragmentActivity) {
        // A new fragment is created on each call and passed with a fixed tag; the router decides
        // whether it is actually shown.
        fragmentRouter.showDialogFragmentIfEmpty(
            activity,
            HeapDumpDialogFragment(),
            "HeapDumpDialogFragment"
        )
    }
}
