/*
 * Builds and drives the security and privacy settings screen. It turns account, app-settings and
 * consent state into an ordered list of menu rows, sends row taps to the matching screen, and
 * sends toggle changes to backend APIs. When the presenter is created it starts listening to
 * server-side consent to choose between a personalized-ads submenu and a plain ad-tracking toggle.
 * On activation it loads the whisper and gift-sub settings into AppSettingsManager. Most toggle
 * handlers call an API and, on success, rebuild the rows with updateSettingModels and then call
 * bindSettings, so AppSettingsManager and TwitchAccountManager are the shared state that every
 * rebuild reads.
 */
package tv.twitch.android.settings.securityprivacy

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.security.TwoFactorAuthenticationStatus
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.SettingsSnapshotTracker
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.settings.personalizedads.PersonalizedAdsFragment
import tv.twitch.android.settings.phonenumber.PhoneNumberSettingsFragment
import tv.twitch.android.shared.email.emailmodification.EmailModificationFragment
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.changepassword.ChangePasswordFragment
import tv.twitch.android.shared.login.components.twofactorauth.disable.education.DisableTwoFactorAuthEducationFragment
import tv.twitch.android.shared.login.components.twofactorauth.enable.education.EnableTwoFactorAuthEducationFragment
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.privacy.PrivacyConsentHolder
import tv.twitch.android.shared.privacy.ServerSideConsentProvider
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubSettings
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController.SettingsPreference
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel
import tv.twitch.android.util.then

/**
 * Presenter for the security and privacy settings screen. Three constructor arguments go straight
 * to BaseSettingsPresenter; the rest are kept as the state sources, APIs and routers that the row
 * building and handlers below use.
 */
class SecurityPrivacyPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val snapshotTracker: SettingsSnapshotTracker,
    internal val appSettingsManager: AppSettingsManager,
    private val whispersApi: IWhispersApi,
    private val giftApi: SubscriptionGiftApi,
    private val serverSideConsentProvider: ServerSideConsentProvider,
    internal val twitchAccountManager: TwitchAccountManager,
    private val experimentHelper: ExperimentHelperImpl,
    private val accountApi: AccountApi,
    private val privacyConsentHolder: PrivacyConsentHolder,
    private val emailRouter: EmailRouter,
    private val fragmentRouter: IFragmentRouter
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * Starts false, so until the consent stream emits, updateSettingModels shows the ad-tracking
     * toggle instead of the personalized-ads entry.
     */
    private var canShowPersonalizedAdSettings = false

    init {
        // Sets the screen names that settingsTracker uses for this screen's tracking.
        settingsTracker.setScreenNames(
            "settings",
            "privacy_settings"
        )
        // Only stores the flag and does not rebuild rows, so a new consent value appears the next
        // time updateSettingModels runs.
        directSubscribe(serverSideConsentProvider.observeUserDataConsent(), onNext = { userDataConsent ->
            canShowPersonalizedAdSettings = userDataConsent.consentOptions.shouldShowSettingsPage
        })
    }

    override fun onActive() {
        // Stores the whisper setting first, then uses then to chain the gift-sub request. Its
        // result is mapped into AppSettingsManager through updateGiftSubSettings. The success
        // handler is empty, so rows built before the request finishes show the values
        // AppSettingsManager already holds; the fetched values appear on the next rebuild.
        asyncSubscribe(whispersApi.getWhispersSettings()
            .doOnSuccess { appSettingsManager.blockWhispersFromStrangersEnabled = it.restrictWhispers }
            .then { giftApi.getUserGiftSubSettings() }
            .doOnSuccess { updateGiftSubSettings(it) }) {
            // Intentionally empty
        }

        // Runs after the asynchronous fetch has started, not after it has finished.
        super.onActive()
    }

    /**
     * Reads the resource string on each access, using the activity's current configuration.
     */
    override val toolbarTitle: String get() {
        return activity.getString(R.string.security_and_privacy)
    }

    /**
     * Each access returns a new anonymous controller; it holds no state of its own, so repeated
     * instances behave the same.
     */
    override val navController: SettingsNavigationController get() {
        return object : SettingsNavigationController {
            override fun navigateToSettingFragment(
                settingsDestination: SettingsDestination,
                bundle: Bundle?
            ) {
                // Maps a destination to a fragment to open. The two email-settings destinations
                // instead hand the activity to emailRouter and yield null. Any destination not
                // listed also yields null and opens nothing.
                val fragment: TwitchDaggerFragment? = when (settingsDestination) {
                    SettingsDestination.PersonalizedAds -> PersonalizedAdsFragment()
                    SettingsDestination.ChangePassword -> ChangePasswordFragment()
                    SettingsDestination.AddEmail -> EmailModificationFragment()
                    SettingsDestination.EmailSettingsVerified -> {
                        emailRouter.showEmailVerifiedScreen(activity)
                        null
                    }
                    SettingsDestination.EmailSettingsUnverified -> {
                        emailRouter.showEmailUnverifiedScreen(activity)
                        null
                    }
                    SettingsDestination.PhoneNumberSettings -> PhoneNumberSettingsFragment()
                    SettingsDestination.TwoFactorAuthenticationEnable -> EnableTwoFactorAuthEducationFragment()
                    SettingsDestination.TwoFactorAuthenticationDisable -> DisableTwoFactorAuthEducationFragment()
                    else -> null
                }
                // Uses the destination's string form as the fragment tag and always passes a new
                // empty Bundle, so the bundle argument given to navigateToSettingFragment is not
                // passed on.
                fragment?.let {
                    fragmentRouter.addOrRecreateFragment(
                        activity,
                        fragment,
                        settingsDestination.toString(),
                        Bundle()
                    )
                }
            }
        }
    }

    /**
     * Each access returns a new stateless controller that dispatches on the toggle's settingsPref.
     */
    override val prefController: SettingsPreferencesController get() {
        return object : SettingsPreferencesController {
            override fun updatePreferenceBooleanState(
                toggleMenuModel: ToggleMenuModel,
                enabled: Boolean
            ) {
                // A toggle whose settingsPref is not matched below falls into the empty else
                // branch and does nothing.
                when (toggleMenuModel.settingsPref) {
                    SettingsPreference.AdTracking -> {
                        // Writes through the AppSettingsManager singleton rather than the injected
                        // instance, makes no network call and does not rebuild rows.
                        AppSettingsManager.getInstance().adTrackingEnabled = enabled
                        snapshotTracker.trackMobileSettingsState(activity)
                    }
                    SettingsPreference.BlockWhispersFromStrangers -> {
                        // The local flag is set only from the server's restrictWhispers on
                        // success, so a failed request leaves the stored value and the rows as
                        // they were.
                        asyncSubscribe(
                            whispersApi.setBlockWhispersFromStrangers(enabled),
                            onSuccess = {
                                appSettingsManager.blockWhispersFromStrangersEnabled = it.restrictWhispers
                                updateSettingModels()
                                bindSettings()
                            }
                        )
                        // Records the requested value right away, without waiting for the
                        // request's result.
                        snapshotTracker.trackSettingsStateOnWhisperSettingsChanged(activity, enabled)
                    }
                    SettingsPreference.BlockGiftedSubs -> {
                        // Stores the new value before the request and sends it with the current
                        // hide-count flag, because the API updates both settings together. For
                        // example, with hide-count true, turning blocking on sends (true, true).
                        // On success the server's values overwrite both local flags.
                        appSettingsManager.blockGiftedSubEnabled = enabled
                        asyncSubscribe(
                            giftApi.updateUserGiftSubSettings(
                                enabled,
                                appSettingsManager.hideGiftedSubCountEnabled
                            ),
                            onSuccess = {
                                updateGiftSubSettings(it)
                                updateSettingModels()
                                bindSettings()
                            }
                        )
                    }

                    SettingsPreference.HideGiftedSubCount -> {
                        // Mirror of the block branch: stores the new value first, pairs it with
                        // the stored block flag for the combined update, and lets the server
                        // response overwrite both flags.
                        appSettingsManager.hideGiftedSubCountEnabled = enabled
                        asyncSubscribe(
                            giftApi.updateUserGiftSubSettings(
                                appSettingsManager.blockGiftedSubEnabled,
                                enabled
                            ),
                            onSuccess = {
                                updateGiftSubSettings(it)
                                updateSettingModels()
                                bindSettings()
                            }
                        )
                    }

                    SettingsPreference.AdditionalAccountCreation -> {
                        // No value is stored before the call; isEmailReusable takes the value the
                        // API returns, and only on success. The user id is sent as its string
                        // form.
                        asyncSubscribe(
                            accountApi.setIsEmailReusable(enabled, twitchAccountManager.userId.toString()),
                            onSuccess = {
                                twitchAccountManager.isEmailReusable = it
                                updateSettingModels()
                                bindSettings()
                            }
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Copies the server's gift-sub settings into AppSettingsManager, where the gift toggles read
     * them on the next rebuild. giftsToFollowedChannelsOnly drives the block flag.
     */
    internal fun updateGiftSubSettings(userGiftSubSettings: GiftSubSettings) {
        appSettingsManager.blockGiftedSubEnabled = userGiftSubSettings.giftsToFollowedChannelsOnly
        appSettingsManager.hideGiftedSubCountEnabled = userGiftSubSettings.isGiftCountHidden
    }

    /**
     * Clears and rebuilds every row in a fixed order: email rows, phone, optional two-factor row,
     * password, ads, the two gift-sub toggles, then whispers. Callers must call bindSettings
     * afterward for the rows to be shown.
     */
    override fun updateSettingModels() {
        settingModels.clear()

        val email = twitchAccountManager.getEmail()
        // A blank email gives a single add-email row and leaves out the account-creation toggle
        // completely.
        if (email.isBlank()) {
            settingModels.add(
                SubMenuModel(
                    activity.getString(R.string.email),
                    activity.getString(R.string.add_an_email),
                    destination = SettingsDestination.AddEmail
                )
            )
        } else {
            // Verification chooses both the subtitle and the destination, so a tap opens the
            // verified or the unverified email screen through emailRouter.
            if (twitchAccountManager.isEmailVerified()) {
                settingModels.add(
                    SubMenuModel(
                        activity.getString(R.string.email),
                        activity.getString(R.string.email_verified, email),
                        destination = SettingsDestination.EmailSettingsVerified
                    )
                )
            } else {
                settingModels.add(
                    SubMenuModel(
                        activity.getString(R.string.email),
                        activity.getString(R.string.email_unverified, email),
                        destination = SettingsDestination.EmailSettingsUnverified
                    )
                )
            }

            // Only verified accounts get an account-creation toggle tied to
            // AdditionalAccountCreation and showing the current isEmailReusable value.
            if (twitchAccountManager.isEmailVerified()) {
                settingModels.add(
                    ToggleMenuModel(
                        activity.getString(R.string.account_creation_toggle_name),
                        activity.getString(R.string.account_creation_toggle_description),
                        isOn = twitchAccountManager.isEmailReusable,
                        settingsPref = SettingsPreference.AdditionalAccountCreation
                    )
                )
            } else {
                // Unverified accounts get the toggle with the unverified description and
                // positional arguments in place of the named isOn and settingsPref used above.
                settingModels.add(
                    ToggleMenuModel(
                        activity.getString(R.string.account_creation_toggle_name),
                        activity.getString(R.string.account_creation_toggle_description_unverified),
                        null,
                        true,
                        false
                    )
                )
            }
        }

        // A null or blank number shows the add-a-number prompt. Any other number is formatted with
        // PhoneNumberUtils, which reads the number from the account manager again.
        val phoneNumberDescription = twitchAccountManager.getPhoneNumber()?.let {
            if (it.isBlank()) {
                activity.getString(R.string.add_a_number)
            } else {
                PhoneNumberUtils.formatNumber(twitchAccountManager.getPhoneNumber())
            }
        } ?: activity.getString(R.string.add_a_number)
        // The phone row always leads to PhoneNumberSettings, whichever subtitle is shown.
        settingModels.add(
            SubMenuModel(
                activity.getString(R.string.phone),
                phoneNumberDescription,
                destination = SettingsDestination.PhoneNumberSettings
            )
        )

        // Shown only when the experiment is on. The status string is parsed to an enum, and any
        // value other than Disabled or Enabled adds no row.
        if (experimentHelper.getTwoFactorAuthenticationEnabled()) {
            when (TwoFactorAuthenticationStatus.fromString(twitchAccountManager.hasTwoFactorAuthenticationEnabled)) {
                TwoFactorAuthenticationStatus.Disabled -> {
                    // A disabled two-factor row is always added, but it is greyed out with an
                    // explanatory subtitle until the email is verified, so enabling two-factor
                    // depends on verification.
                    val description = if (twitchAccountManager.isEmailVerified()) {
                        R.string.two_factor_auth_menu_subtitle_disabled
                    } else {
                        R.string.two_factor_auth_menu_subtitle_email_not_verified
                    }
                    settingModels.add(
                        SubMenuModel(
                            activity.getString(R.string.two_factor_authentication),
                            activity.getString(description),
                            destination = SettingsDestination.TwoFactorAuthenticationEnable,
                            isEnabled = twitchAccountManager.isEmailVerified()
                        )
                    )
                }
                // When two-factor is already on, the row leads to the disable flow, whether or not
                // the email is verified.
                TwoFactorAuthenticationStatus.Enabled -> {
                    settingModels.add(
                        SubMenuModel(
                            activity.getString(R.string.two_factor_authentication),
                            activity.getString(R.string.two_factor_auth_menu_subtitle_enabled),
                            destination = SettingsDestination.TwoFactorAuthenticationDisable,
                        )
                    )
                }
                else -> Unit
            }
        }

        // The password row has no subtitle and is always present.
        settingModels.add(
            SubMenuModel(
                activity.getString(R.string.password),
                destination = SettingsDestination.ChangePassword
            )
        )

        // The title depends on the privacy law: CCPA and GDPR have their own strings, and Row or
        // an unknown (null) law share the general personalized-ads string.
        if (canShowPersonalizedAdSettings) {
            val personalizedAdsTitle = activity.getString(
                when (privacyConsentHolder.getPrivacyLawValue()) {
                    null -> R.string.gdpr_personalized_ads_toggle
                    PrivacyLaw.CCPA -> R.string.ccpa_personalized_ads
                    PrivacyLaw.GDPR -> R.string.cookie_consent_actionbar_title
                    PrivacyLaw.Row -> R.string.gdpr_personalized_ads_toggle
                }
            )
            settingModels.add(
                SubMenuModel(
                    personalizedAdsTitle,
                    destination = SettingsDestination.PersonalizedAds
                )
            )
        } else {
            // Without consent to show the settings page, the row is a local ad-tracking toggle
            // handled by the AdTracking branch.
            settingModels.add(
                ToggleMenuModel(
                    activity.getString(R.string.ad_tracking),
                    isOn = appSettingsManager.adTrackingEnabled,
                    settingsPref = SettingsPreference.AdTracking
                )
            )
        }

        // Both gift-sub toggles show AppSettingsManager values, which the onActive fetch and each
        // toggle's server response refresh.
        settingModels.add(
            ToggleMenuModel(
                activity.getString(R.string.app_settings_sub_gifting_block_title),
                activity.getString(R.string.app_settings_sub_gifting_block_description),
                isOn = appSettingsManager.blockGiftedSubEnabled,
                settingsPref = SettingsPreference.BlockGiftedSubs
            )
        )
        settingModels.add(
            ToggleMenuModel(
                activity.getString(R.string.app_settings_sub_gifting_hide_count_title),
                activity.getString(R.string.app_settings_sub_gifting_hide_count_description),
                isOn = appSettingsManager.hideGiftedSubCountEnabled,
                settingsPref = SettingsPreference.HideGiftedSubCount
            )
        )
        // Shows the stored whisper restriction, which changes only through the onActive fetch or a
        // successful toggle request.
        settingModels.add(
            ToggleMenuModel(
                activity.getString(R.string.block_whispers_strangers),
                activity.getString(R.string.block_whispers_details),
                isOn = appSettingsManager.blockWhispersFromStrangersEnabled,
                settingsPref = SettingsPreference.BlockWhispersFromStrangers
            )
        )
    }
}
