/*
 * Builds the warning dialog shown for stream quality, with one button to adjust quality and one to
 * launch anyway. The activity injected at construction serves both as the dialog context and for
 * resolving the title, body and button strings. createDialog returns whatever
 * TwitchAlertDialog.create produces. Each button runs its caller-supplied callback and then
 * dismisses the dialog.
 */
package tv.twitch.android.broadcast.onboarding.config

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.core.resources.R as CoreResourcesR

class StreamQualityWarningConfirmationDialogFactory @Inject constructor(
    private val activity: FragmentActivity
) {
    /**
     * The two lambdas are the only hooks the caller gets; the dialog itself decides nothing beyond
     * dismissing.
     */
    fun createDialog(
        adjustQualityListener: () -> Unit,
        launchAnywayListener: () -> Unit,
    ) =
        TwitchAlertDialog.create(
            dialogContext = activity,
            title = activity.getString(R.string.game_broadcast_stream_quality_warning_dialog_title),
            bodyText = activity.getString(R.string.game_broadcast_stream_quality_warning_dialog_details),
            firstButtonModel = TwitchAlertDialogButtonModel.Default(
                buttonText = activity.getString(
                    R.string.game_broadcast_stream_quality_warning_dialog_adjust_quality,
                ),
                buttonTextColor = CoreResourcesR.color.button_label_default,
                buttonBackgroundColor = CoreResourcesR.color.button_background_default,
            ) {
                // The listener runs before dismiss, so if it throws, the dismiss call is never
                // reached.
                adjustQualityListener.invoke()
                it.dismiss()
            },
            secondButtonModel = TwitchAlertDialogButtonModel.Default(
                buttonText =
                activity.getString(
                    R.string.game_broadcast_stream_quality_warning_dialog_launch_anyway,
                ),
                buttonTextColor = CoreResourcesR.color.button_label_secondary,
                buttonBackgroundColor = CoreResourcesR.color.button_background_secondary,
            ) {
                // This follows the same callback-then-dismiss order as the adjust button, but uses
                // the secondary label and background colors instead of the defaults.
                launchAnywayListener.invoke()
                it.dismiss()
            },
        )
}
