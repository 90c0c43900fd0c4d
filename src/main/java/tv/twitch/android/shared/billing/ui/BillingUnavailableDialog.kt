package tv.twitch.android.shared.billing.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.data.BillingSharedPreferenceFile
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile

/**
 * Tells the user once per app version that the store cannot take payments on this device, so
 * purchase buttons will not work. The commerce debug setting shows it every time.
 */
class BillingUnavailableDialog @Inject constructor(
    private val activity: FragmentActivity,
    private val billingClient: RxBillingClient,
    private val billingSharedPreferenceFile: BillingSharedPreferenceFile,
    private val commerceDebugSharedPreferenceFile: CommerceDebugSharedPreferenceFile
) {

    /**
     * Emits whether the dialog was shown.
     */
    fun maybeShowBillingUnavailableDialog(): Single<Boolean> = Single.fromCallable {
        val appVersion = BuildConfigUtil.getVersionName()
        val shouldShow = commerceDebugSharedPreferenceFile.shouldForceBillingUnavailableDialog ||
            (!billingClient.isAvailable() && billingSharedPreferenceFile.billingUnavailableErrorAppVersion != appVersion)
        if (shouldShow && !activity.isFinishing) {
            billingSharedPreferenceFile.billingUnavailableErrorAppVersion = appVersion
            AlertDialog.Builder(activity)
                .setTitle(R.string.billing_unavailable_title)
                .setMessage(R.string.billing_unavailable_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
            true
        } else {
            false
        }
    }
}
