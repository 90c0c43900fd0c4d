/*
 * Shows an alert dialog after a stream fails to start because of a stream key error. The title is
 * always the stream start error string, while the message and the primary button label are chosen
 * by matching on the error type: TwoFactorDisabled gets the two-factor description and an enable
 * action, and Generic gets a parsed message with links and a cancel label. The caller's click and
 * dismiss callbacks go to the dialog router unchanged.
 */
package tv.twitch.android.broadcast

import android.content.Context
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.broadcast.StreamKeyErrorType
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.IDismissableView
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.broadcast.streamkey.StreamKeyErrorParser

class StreamKeyErrorDialogHelper @Inject constructor(
    private val dialogRouter: DialogRouter,
    private val streamKeyErrorParser: StreamKeyErrorParser
) {
    fun showDialogForStreamKeyError(
        activity: FragmentActivity,
        errorType: StreamKeyErrorType,
        onActionClickListener: ((IDismissableView?) -> Unit),
        onDismissListener: (() -> Unit)
    ) {
        // The dialog is marked not cancelable, and the dismiss callback is passed through as
        // given.
        dialogRouter.showTwitchAlertDialog(
            activity = activity,
            title = activity.getString(R.string.stream_start_error),
            message = getDialogMessage(activity, errorType),
            primaryButtonModel = onPrimaryActionClicked(activity, errorType, onActionClickListener),
            cancelable = false,
            onDismissListener = onDismissListener
        )
    }

    /**
     * For Generic, the parser builds the message from the error's localized message and links
     * instead of reading a string resource.
     */
    private fun getDialogMessage(context: Context, type: StreamKeyErrorType): String = when (type) {
        is StreamKeyErrorType.TwoFactorDisabled ->
            context.getString(R.string.game_broadcast_setup_two_factor_auth_description)
        is StreamKeyErrorType.Generic -> streamKeyErrorParser.getErrorMessageWithLinks(type.localizedMessage, type.links)
    }

    /**
     * Builds the default button model and sets the caller's listener as its click handler.
     */
    private fun onPrimaryActionClicked(
            activity: FragmentActivity,
            type: StreamKeyErrorType,
            onClickListener: (IDismissableView?) -> Unit
    ) = TwitchAlertDialogButtonModel.Default(
            text = getPrimaryActionLabel(activity, type),
            onButtonClicked = onClickListener
    )

    private fun getPrimaryActionLabel(context: Context, type: StreamKeyErrorType): String = when (type) {
        is StreamKeyErrorType.TwoFactorDisabled -> context.getString(R.string.enable_two_factor_authentication_dialog_action)
        is StreamKeyErrorType.Generic -> context.getString(R.string.cancel)
    }
}
