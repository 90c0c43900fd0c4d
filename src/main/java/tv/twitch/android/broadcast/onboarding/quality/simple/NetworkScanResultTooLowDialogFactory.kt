/*
 * Builds the warning dialog shown when a network scan result is too low. Its title and details
 * come from string resources, and it has a single OK button in default colours that dismisses the
 * dialog.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog

class NetworkScanResultTooLowDialogFactory @Inject constructor(
    private val activity: FragmentActivity
) {

    fun createDialog(): TwitchAlertDialog {
        val title = activity.getString(R.string.network_quality_warning_dialog_title)
        val details = activity.getString(R.string.network_quality_warning_dialog_details)
        val buttonText = activity.getString(R.string.ok_confirmation)

        // Each call creates a new dialog from the activity's current strings, so a caller that
        // wants only one dialog on screen must keep and reuse the returned instance.
        return TwitchAlertDialog.create(
            activity,
            title = title,
            description = details,
            primaryButtonModel = TwitchAlertDialogButtonModel.Default(
                buttonText,
                labelColor = color.button_label_default,
                backgroundColor = color.button_background_default,
                button = { dialog -> dialog.dismiss() }
            )
        )
    }
}
