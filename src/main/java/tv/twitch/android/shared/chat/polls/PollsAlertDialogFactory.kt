/*
 * Builds the two confirmation dialogs used when voting in a poll, both hosted by the injected
 * activity. Each dialog pairs a caller-supplied confirm action with a "never mind" secondary
 * button that always has the same label and colors. Callers pass click listeners, which receive
 * the dialog as an IDismissableView.
 */
package tv.twitch.android.shared.chat.polls

import android.text.Spannable
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog

/**
 * The activity is used both to resolve string resources and as the context the dialogs are created
 * in.
 */
class PollsAlertDialogFactory @Inject constructor(private val activity: FragmentActivity) {

    /**
     * The title is an already styled Spannable passed through unchanged; there is no message, and
     * extraBodyView is placed at the bottom of the dialog.
     */
    fun createVoteWithTokenConfirmationDialog(title: Spannable,
                                              confirmClickListener: (IDismissableView) -> Unit,
                                              dismissClickListener: (IDismissableView) -> Unit,
                                              extraBodyView: View): TwitchAlertDialog {
        // Only label and listener are given, so the confirm button keeps the default colors of
        // TwitchAlertDialogButtonModel.Default.
        val confirmButton = TwitchAlertDialogButtonModel.Default(
                activity.getString(string.vote_okay_confirmation),
                clickListener = confirmClickListener
        )
        // The two positional color resources restyle this secondary button; the same pairing is
        // repeated in the not-enough-bits dialog.
        val dismissButton = TwitchAlertDialogButtonModel.Default(
                activity.getString(string.never_mind_dismissal),
                color.twitch_purple,
                color.background_base,
                clickListener = dismissClickListener
        )
        return TwitchAlertDialog.create(
                activity,
                title = title,
                primaryButtonModel = confirmButton,
                secondaryButtonModel = dismissButton,
                extraBodyView = extraBodyView,
                extraBodyViewPosition = TwitchAlertDialog.ExtraBodyViewPosition.BOTTOM_OF_DIALOG
        )
    }

    /**
     * Unlike the vote dialog, the title arrives as a string resource id and is resolved here, and
     * the confirm label comes from a StringResource so the caller chooses the wording.
     */
    fun createNotEnoughBitsDialog(title: Int,
                                  message: Spannable,
                                  confirmButtonText: StringResource,
                                  confirmClickListener: (IDismissableView) -> Unit,
                                  dismissClickListener: (IDismissableView) -> Unit): TwitchAlertDialog {
        val titleString = activity.getString(title)
        val confirmButton = TwitchAlertDialogButtonModel.Default(
                confirmButtonText.getString(activity),
                clickListener = confirmClickListener
        )
        val dismissButton = TwitchAlertDialogButtonModel.Default(
                activity.getString(string.never_mind_dismissal),
                color.twitch_purple,
                color.background_base,
                clickListener = dismissClickListener
        )
        return TwitchAlertDialog.create(
                activity,
                title = titleString,
                message = message,
                primaryButtonModel = confirmButton,
                secondaryButtonModel = dismissButton
        )
    }
}
