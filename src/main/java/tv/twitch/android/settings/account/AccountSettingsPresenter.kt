/*
 * Builds the account settings menu and handles taps on its entries. updateSettingModels fills the
 * shared settingModels list with three submenu entries, each tagged with a destination. The
 * navigation controller turns a chosen destination into a router call or into the Amazon sign-out
 * flow. That flow runs in async steps: it fetches the Amazon token, shows a confirmation dialog
 * only if that succeeds, and starts sign-out from the dialog's confirm button, reporting each
 * result by toast on the main thread.
 */
package tv.twitch.android.settings.account

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.mainThread

class AccountSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val accountSettingsRouter: AccountSettingsRouter,
    private val dialogRouter: DialogRouter,
    private val amazonLoginSdkHelper: AmazonLoginSdkWrapper,
    private val toastUtil: ToastUtil
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    init {
        settingsTracker.setScreenNames("settings", "account_settings")
    }

    /**
     * Returns null, so this screen offers no preferences controller; every entry is a submenu
     * added in updateSettingModels.
     */
    override val prefController: SettingsPreferencesController? get() = null

    override val toolbarTitle: String get() =
        activity.getString(R.string.account)

    /**
     * The getter builds a new anonymous controller on every access, so the controller keeps no
     * state between navigations.
     */
    override val navController: SettingsNavigationController get() {
        return object : SettingsNavigationController {

            override fun navigateToSettingFragment(settingsDestination: SettingsDestination, arguments: Bundle?) {
                when (settingsDestination) {
                    SettingsDestination.EditProfile -> accountSettingsRouter.showEditProfile()
                    SettingsDestination.Subscriptions -> accountSettingsRouter.showSubscriptions()
                    // The token is fetched first so the sign-out dialog appears only when a token
                    // result is Success, and results are moved to the main thread before any
                    // dialog or toast is shown.
                    SettingsDestination.ClearAmazonLogin -> {
                        amazonLoginSdkHelper.getToken(activity)
                                .mainThread().directSubscribe { result ->
                            tryShowAmazonPrimeSignOutDialog(result)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Clearing first means repeated calls rebuild the list instead of appending duplicates; the
     * add order (edit profile, subscriptions, clear Amazon login) sets the entries' order in the
     * list.
     */
    override fun updateSettingModels() {
        settingModels.clear()

        settingModels.add(SubMenuModel(activity.getString(R.string.edit_profile), destination = SettingsDestination.EditProfile))
        settingModels.add(SubMenuModel(activity.getString(R.string.my_subscriptions), destination = SettingsDestination.Subscriptions))
        settingModels.add(SubMenuModel(activity.getString(R.string.account_settings_clear_amazon_login), destination = SettingsDestination.ClearAmazonLogin))
    }

    /**
     * Any result other than Success, whatever its subtype, leads to the not-logged-in toast, and
     * no sign-out is offered in that case.
     */
    private fun tryShowAmazonPrimeSignOutDialog(result: AmazonLoginSdkWrapper.LoginResult) {
        when(result) {
            is AmazonLoginSdkWrapper.LoginResult.Success -> {
                // Only the positive button does anything: it calls signOutOfAmazonPrime, while the
                // negative listener is empty and the dialog can also be cancelled.
                dialogRouter.showAlertDialog(
                    activity,
                    cancelable = true,
                    message = activity.getString(R.string.amazon_prime_logout_dialog_body),
                    positiveButtonLabel = activity.getString(R.string.amazon_prime_logout_dialog_confirm),
                    negativeButtonLabel = activity.getString(R.string.amazon_prime_logout_dialog_cancel),
                    onPositiveButtonClickListener = { _, _ -> signOutOfAmazonPrime() },
                    onNegativeButtonClickListener = { _, _ -> }
                )
            }
            else -> toastUtil.showLongToast(R.string.amazon_prime_not_logged_in)
        }
    }

    /**
     * Handles the sign-out result on the main thread: Success shows a confirmation toast, Error
     * shows an error toast and passes the error with a settings message resource to
     * CrashReporterUtil, and any other result is ignored.
     */
    private fun signOutOfAmazonPrime() {
        amazonLoginSdkHelper.signOut().mainThread().directSubscribe { result ->
            when (result) {
                is AmazonLoginSdkWrapper.SignOutResult.Success -> {
                    toastUtil.showLongToast(R.string.amazon_prime_logout_confirmation)
                }
                is AmazonLoginSdkWrapper.SignOutResult.Error -> {
                    toastUtil.showLongToast(R.string.amazon_prime_logout_error)
                    CrashReporterUtil.throwDebugAndLogProd(result.error, tv.twitch.android.settings.R.string.error_during_amazon_prime_logout)
                }
                else -> {}
            }
        }
    }
}
