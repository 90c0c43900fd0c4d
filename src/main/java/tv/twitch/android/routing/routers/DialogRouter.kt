package tv.twitch.android.routing.routers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.CommunityPointsEarnings
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel

/**
 * Shows the app's dialogs.
 */
interface DialogRouter {
    /**
     * Tells [username] that the account was reactivated. [onDismissed] gets whether the user chose
     * to continue.
     */
    fun showAccountReactivatedDialog(
        activity: FragmentActivity,
        username: String,
        onDismissed: (Boolean) -> Unit
    )

    fun showAlertDialog(
        activity: Activity,
        cancelable: Boolean,
        title: String? = null,
        message: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String?,
        onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        onNegativeButtonClickListener: DialogInterface.OnClickListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null
    )

    fun showNoticeDialog(
        activity: Activity,
        cancelable: Boolean,
        message: String,
        buttonLabel: String,
        onButtonClickListener: DialogInterface.OnClickListener?
    )

    fun showTwitchAlertDialog(
        activity: FragmentActivity,
        title: CharSequence?,
        subtitle: CharSequence? = null,
        primaryButtonModel: TwitchAlertDialogButtonModel? = null,
        secondaryButtonModel: TwitchAlertDialogButtonModel.Default? = null,
        message: CharSequence? = null,
        cancelable: Boolean = true,
        onDismissListener: (() -> Unit)? = null
    )

    /**
     * [onDateSet] gets the year, the zero-based month and the day of the month.
     */
    fun showDatePickerDialog(activity: FragmentActivity, onDateSet: (Int, Int, Int) -> Unit)

    /**
     * [onTimeSet] gets the hour of the day and the minute.
     */
    fun showTimePickerDialog(activity: FragmentActivity, onTimeSet: (Int, Int) -> Unit)

    /**
     * [onDurationSet] gets the duration in minutes.
     */
    fun showDurationPickerDialog(activity: FragmentActivity, onDurationSet: (Int) -> Unit)

    /**
     * [onItemSelected] gets the index of the chosen item of [itemsResId].
     */
    fun showSelectionDialog(
        context: Context,
        @StringRes titleResId: Int,
        @ArrayRes itemsResId: Int,
        onItemSelected: (Int) -> Unit
    )

    fun showEarningsDialog(
        activity: FragmentActivity,
        earnings: CommunityPointsEarnings?,
        pointsName: String?
    )

    fun showPollsOptionsDialog(activity: FragmentActivity, channelInfo: ChannelInfo)

    fun showPredictionOptionsDialog(activity: FragmentActivity, predictionId: String, channelInfo: ChannelInfo)

    fun showRewardOptionsDialog(activity: FragmentActivity, channelInfo: ChannelInfo)

    fun showSystemNotificationsDisabledDialog(activity: FragmentActivity)
}
