/*
 * Builds each subscription alert from string resources and the caller's callbacks, passing every
 * dialog through TwitchAlertDialog.create. Confirmation dialogs pair the caller's confirm action
 * with a shared keep button that only closes the dialog. Error dialogs share one layout with a
 * single OK button. Dates in messages go through one medium-length, locale-aware format. The
 * returned dialogs are not shown here; the caller shows them.
 */
package tv.twitch.android.shared.subscriptions.dialog

import android.app.Activity
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog

/**
 * The alert dialogs of the subscription screens: cancelling, its outcome, and purchase errors.
 */
class SubscriptionAlertDialogFactory @Inject constructor() {

    /**
     * The confirm button does not close the dialog itself: onConfirm receives the dialog and must
     * dismiss it. The keep button closes it and does nothing else.
     */
    fun createCancelConfirmationDialog(
        activity: Activity,
        channelDisplayName: String,
        renewsAt: Date,
        onConfirm: (IDismissableView) -> Unit
    ): TwitchAlertDialog = TwitchAlertDialog.create(
        activity,
        title = activity.getString(R.string.cancel_subscription_title, channelDisplayName),
        message = activity.getString(R.string.cancel_subscription_message, formatDate(renewsAt)),
        primaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.cancel_subscription_confirm),
            clickListener = onConfirm
        ),
        secondaryButtonModel = keepButton(activity)
    )

    /**
     * Unlike the plain cancel confirmation, the message takes no renewal date. It reuses the same
     * confirm label and keep button.
     */
    fun createCancelGiftConfirmationDialog(
        activity: Activity,
        channelDisplayName: String,
        onConfirm: (IDismissableView) -> Unit
    ): TwitchAlertDialog = TwitchAlertDialog.create(
        activity,
        title = activity.getString(R.string.cancel_gift_subscription_title, channelDisplayName),
        message = activity.getString(R.string.cancel_gift_subscription_message),
        primaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.cancel_subscription_confirm),
            clickListener = onConfirm
        ),
        secondaryButtonModel = keepButton(activity)
    )

    /**
     * The OK button passes the dialog to onDismiss to close. The more-info button drops the dialog
     * argument and calls onMoreInfoClicked, so that callback gets no handle with which to dismiss
     * the dialog.
     */
    fun createCanceledSuccessDialog(
        activity: Activity,
        channelDisplayName: String,
        renewsAt: Date,
        onDismiss: (IDismissableView) -> Unit,
        onMoreInfoClicked: () -> Unit
    ): TwitchAlertDialog = TwitchAlertDialog.create(
        activity,
        title = activity.getString(R.string.subscription_canceled_title),
        message = activity.getString(R.string.subscription_canceled_message, channelDisplayName, formatDate(renewsAt)),
        primaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(android.R.string.ok),
            clickListener = onDismiss
        ),
        secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.subscription_canceled_more_info),
            clickListener = { onMoreInfoClicked() }
        )
    )

    /**
     * This dialog has only one button, and closing it is left to onDismiss.
     */
    fun createGiftCanceledSuccessDialog(
        activity: Activity,
        channelDisplayName: String,
        onDismiss: (IDismissableView) -> Unit
    ): TwitchAlertDialog = TwitchAlertDialog.create(
        activity,
        title = activity.getString(R.string.subscription_canceled_title),
        message = activity.getString(R.string.gift_subscription_canceled_message, channelDisplayName),
        primaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(android.R.string.ok),
            clickListener = onDismiss
        )
    )

    /**
     * Uses the shared OK-only error layout; the message takes no channel or other arguments.
     */
    fun createIneligibleGiftDialog(activity: Activity): TwitchAlertDialog = createErrorDialog(
        activity,
        activity.getString(R.string.gift_ineligible_title),
        activity.getString(R.string.gift_ineligible_message)
    )

    fun createUnexpectedErrorDialog(activity: Activity): TwitchAlertDialog = createErrorDialog(
        activity,
        activity.getString(R.string.subscription_unexpected_error_title),
        activity.getString(R.string.subscription_unexpected_error_message)
    )

    /**
     * A subscription is on hold because its renewal payment failed: the user can fix the payment
     * in the store or dismiss the dialog.
     */
    fun createOnHoldDialog(
        activity: Activity,
        channelDisplayName: String,
        onFixPayment: (IDismissableView) -> Unit,
        onDismiss: (IDismissableView) -> Unit
    ): TwitchAlertDialog = TwitchAlertDialog.create(
        activity,
        title = activity.getString(R.string.subscription_on_hold_title),
        message = activity.getString(R.string.subscription_on_hold_message, channelDisplayName),
        primaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.subscription_on_hold_fix_payment),
            clickListener = onFixPayment
        ),
        secondaryButtonModel = TwitchAlertDialogButtonModel.Default(
            text = activity.getString(R.string.subscription_on_hold_not_now),
            clickListener = onDismiss
        )
    )

    /**
     * The single OK button dismisses the dialog and runs nothing else, so error dialogs need no
     * callbacks from the caller.
     */
    private fun createErrorDialog(activity: Activity, title: String, message: String): TwitchAlertDialog =
        TwitchAlertDialog.create(
            activity,
            title = title,
            message = message,
            primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                text = activity.getString(android.R.string.ok),
                clickListener = { it.dismiss() }
            )
        )

    /**
     * Shared by both cancel confirmations, so keeping the subscription never calls back into the
     * caller.
     */
    private fun keepButton(activity: Activity) = TwitchAlertDialogButtonModel.Default(
        text = activity.getString(R.string.cancel_subscription_keep),
        clickListener = { it.dismiss() }
    )

    /**
     * Uses MEDIUM style in the device's default locale and time zone, so the same renewal instant
     * can show a different day for users in different zones.
     */
    private fun formatDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
}
