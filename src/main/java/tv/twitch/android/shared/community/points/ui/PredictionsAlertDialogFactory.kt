/*
 * Builds TwitchAlertDialogs on the injected activity and resolves every text from string resources
 * through it. The two terms dialogs share the private createTermsDialog and differ only in their
 * body string. Every button dismisses its dialog before running the caller's callback, except the
 * custom amount submit, which keeps the dialog open when the input is invalid.
 */
package tv.twitch.android.shared.community.points.ui

import android.text.InputType
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.community.points.presenters.PredictionCreatorString
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog

/**
 * The dialogs shown before a prediction is made: the terms a first prediction accepts (for a
 * viewer or a spectator of the category), the notice to a moderator predicting on a prediction a
 * moderator may have made, and the custom amount entry.
 */
class PredictionsAlertDialogFactory @Inject constructor(private val activity: FragmentActivity) {

    /**
     * The body string is formatted with the outcome title first and the points name second.
     */
    fun createTermsOfServiceDialog(
        @ColorRes outcomeColorRes: Int,
        outcomeTitle: String,
        pointsName: String,
        onAccept: () -> Unit,
        onShowTerms: () -> Unit
    ): TwitchAlertDialog = createTermsDialog(
        activity.getString(StringsR.string.prediction_tos_dialog_body, outcomeTitle, pointsName),
        outcomeColorRes, onAccept, onShowTerms
    )

    /**
     * Same as createTermsOfServiceDialog except for the spectator body string, which takes the
     * same two arguments in the same order.
     */
    fun createSpectatorTermsOfServiceDialog(
        @ColorRes outcomeColorRes: Int,
        outcomeTitle: String,
        pointsName: String,
        onAccept: () -> Unit,
        onShowTerms: () -> Unit
    ): TwitchAlertDialog = createTermsDialog(
        activity.getString(StringsR.string.prediction_tos_spectator_dialog_body, outcomeTitle, pointsName),
        outcomeColorRes, onAccept, onShowTerms
    )

    fun createModParticipationDialog(
        onAccept: () -> Unit,
        onLearnMore: () -> Unit,
        creator: PredictionCreatorString
    ): TwitchAlertDialog {
        // Only OtherModCreated formats its string with the other moderator's display name. Every
        // other creator kind uses its resource unformatted, so a new kind whose string needs
        // arguments must get its own branch.
        val message = when (creator) {
            is PredictionCreatorString.OtherModCreated -> activity.getString(creator.stringResId, creator.displayName)
            else -> activity.getString(creator.stringResId)
        }
        // Both buttons dismiss the dialog before calling back, so a callback that opens another
        // dialog does so after this one has closed.
        return TwitchAlertDialog.create(
            activity,
            title = activity.getString(StringsR.string.prediction_mod_confirmation_title),
            message = message,
            primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(StringsR.string.confirm),
                clickListener = { it.dismiss(); onAccept() }
            ),
            secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(StringsR.string.learn_more),
                clickListener = { it.dismiss(); onLearnMore() }
            )
        )
    }

    /**
     * Asks for an amount of at most [limit]; only a whole number from 1 to [limit] is passed on.
     */
    fun createCustomPredictionAmountDialog(
        @ColorRes textColorRes: Int,
        title: String,
        limit: Int,
        onAmountEntered: (Int) -> Unit
    ): TwitchAlertDialog {
        // The field is built here and captured by the submit listener, which reads its text only
        // when submit is tapped.
        val input = EditText(activity).apply {
            // The numeric keyboard does not replace the check on submit: an empty field or a
            // number too large for Int makes toIntOrNull return null.
            inputType = InputType.TYPE_CLASS_NUMBER
            setTextColor(ContextCompat.getColor(activity, textColorRes))
            // The hint shows the limit, for example 500, as the largest amount allowed.
            hint = limit.toString()
        }
        return TwitchAlertDialog.create(
            activity,
            title = title,
            extraBodyView = input,
            extraBodyViewPosition = TwitchAlertDialog.ExtraBodyViewPosition.BOTTOM_OF_DIALOG,
            primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(StringsR.string.submit),
                clickListener = { dialog ->
                    val amount = input.text.toString().toIntOrNull()
                    if (amount == null || amount <= 0 || amount > limit) {
                        // Invalid input leaves the dialog open with an error on the field. With a
                        // limit of 500, the inputs "", "0" and "501" are rejected, while "500" is
                        // passed on.
                        input.error = activity.getString(StringsR.string.prediction_amount_invalid)
                    } else {
                        // The dialog is dismissed before onAmountEntered runs.
                        dialog.dismiss()
                        onAmountEntered(amount)
                    }
                }
            ),
            secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(StringsR.string.cancel),
                clickListener = { it.dismiss() }
            )
        )
    }

    /**
     * The accept button's background takes the outcome's colour resource. The secondary button
     * dismisses the dialog and then calls onShowTerms.
     */
    private fun createTermsDialog(
        message: String,
        @ColorRes outcomeColorRes: Int,
        onAccept: () -> Unit,
        onShowTerms: () -> Unit
    ): TwitchAlertDialog = TwitchAlertDialog.create(
        activity,
        title = activity.getString(StringsR.string.prediction_tos_dialog_title),
        message = message,
        primaryButtonModel = TwitchAlertDialogButtonModel.Default(
            activity.getString(StringsR.string.prediction_tos_accept),
            buttonBackgroundColorResId = outcomeColorRes,
            clickListener = { it.dismiss(); onAccept() }
        ),
        secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
            activity.getString(StringsR.string.prediction_tos_menu),
            clickListener = { it.dismiss(); onShowTerms() }
        )
    )
}
