/*
 * Builds the alert dialogs for confirming a phone number, removing it, and the two cases where an
 * email action is offered instead of removal. Each factory method returns a TwitchAlertDialog made
 * from strings resolved through the injected activity, without showing it. The caller shows the
 * dialog and passes a callback that runs only from the positive button, before the dialog
 * dismisses itself. Only the confirm dialog formats the number with PhoneNumberUtil and reports
 * button presses to VerifyPhoneNumberTracker. All four dialogs are built as cancelable.
 */
package tv.twitch.android.shared.login.components.phonenumber

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.core.resources.R as ResourcesR

/**
 * Holds no state of its own between calls, so each method builds a new dialog from the current
 * activity resources every time.
 */
class PhoneNumberVerificationDialogFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val verifyPhoneNumberTracker: VerifyPhoneNumberTracker
) {

    /**
     * The raw number goes through PhoneNumberUtil formatting and then space replacement before it
     * is placed in the description string. The resulting text is parsed as HTML, so markup in the
     * string resource is rendered.
     */
    fun createConfirmNumberDialog(phoneNumber: String, onUpdateOrAddPhoneNumber: () -> Unit): TwitchAlertDialog {
        val dialogTitle = activity.getString(R.string.confirm_your_number)
        val dialogDescription = activity.getString(
            R.string.confirm_number_description_body,
            // format the phone to use unbreakable spaces, so that the phone number does not wrap to
            // a new line
            phoneNumberUtil.formatPhoneNumber(phoneNumber).toNonBreakingString()
        ).toHtmlSpanned()
        val dialogSubtextDescription = activity.getString(R.string.confirm_number_description_subtext)

        // The tracker records "confirm" before the callback runs, so the event is logged even if
        // the callback throws before dismiss is reached.
        val confirmButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.confirm),
            action = { dialog ->
                verifyPhoneNumberTracker.phoneConfirmationInteraction("confirm")
                onUpdateOrAddPhoneNumber()
                dialog.dismiss()
            }
        )
        // Cancel only logs "cancel" and closes the dialog. The caller's callback is never invoked
        // on this path.
        val cancelButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.cancel),
            action = {
                verifyPhoneNumberTracker.phoneConfirmationInteraction("cancel")
                it.dismiss()
            }
        )

        return TwitchAlertDialog.create(
            context = activity,
            title = dialogTitle,
            description = dialogDescription,
            subtext = dialogSubtextDescription,
            positiveButton = confirmButton,
            negativeButton = cancelButton,
            cancelable = true
        )
    }

    /**
     * The remove button gets a red filled background, unlike the default styling of the positive
     * buttons in the other dialogs.
     */
    fun createDeleteNumberDialog(onRemovePhoneNumber: () -> Unit): TwitchAlertDialog {
        val dialogTitle = activity.getString(R.string.remove_this_number)
        val dialogDescription = activity.getString(R.string.remove_number_dialog_description).toHtmlSpanned()

        // The dialog is dismissed only after onRemovePhoneNumber returns.
        val removeButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.remove),
            buttonBackgroundResId = ResourcesR.drawable.button_red_filled,
            action = {
                onRemovePhoneNumber()
                it.dismiss()
            }
        )
        val cancelButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.cancel)
        )
        return TwitchAlertDialog.create(
            context = activity,
            title = dialogTitle,
            description = dialogDescription,
            positiveButton = removeButton,
            negativeButton = cancelButton,
            cancelable = true
        )
    }

    /**
     * Shares its title with createVerifyEmailBeforeDeletePhoneNumberDialog and differs only in the
     * description string and in the positive button's label and callback.
     */
    fun createAddEmailBeforeDeletePhoneNumberDialog(onAddEmailButtonClicked: () -> Unit): TwitchAlertDialog {
        val dialogTitle = activity.getString(R.string.unable_to_remove_number)
        val dialogDescription = activity.getString(R.string.unable_to_remove_number_description_no_email)

        val addEmailButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.add_an_email),
            action = {
                onAddEmailButtonClicked()
                it.dismiss()
            }
        )
        val cancelButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.cancel)
        )

        return TwitchAlertDialog.create(
            context = activity,
            title = dialogTitle,
            description = dialogDescription,
            positiveButton = addEmailButton,
            negativeButton = cancelButton,
            cancelable = true
        )
    }

    /**
     * The positive button is labelled as opening email settings. It simply runs
     * onVerifyEmailClicked and then dismisses the dialog.
     */
    fun createVerifyEmailBeforeDeletePhoneNumberDialog(
        onVerifyEmailClicked: () -> Unit
    ): TwitchAlertDialog {
        val dialogTitle = activity.getString(R.string.unable_to_remove_number)
        val dialogDescription = activity.getString(R.string.unable_to_remove_number_description_unverified_email)

        val viewEmailSettingsButton = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.view_email_settings),
            action = {
                onVerifyEmailClicked()
                it.dismiss()
            }
        )
        val cancelButton = TwitchAlertDialogButtonModel.Default(text = activity.getString(R.string.cancel))

        return TwitchAlertDialog.create(
            context = activity,
            title = dialogTitle,
            description = dialogDescription,
            positiveButton = viewEmailSettingsButton,
            negativeButton = cancelButton,
            cancelable = true
        )
    }

    companion object {
        /**
         * Only the ASCII space U+0020 is swapped for U+00A0, so other whitespace such as tabs is
         * left as is. For example, "555 123 4567" keeps its length of 12 characters, and both
         * spaces become non-breaking.
         */
        fun String.toNonBreakingString(): String = replace(' ', '\u00A0')
    }
}
