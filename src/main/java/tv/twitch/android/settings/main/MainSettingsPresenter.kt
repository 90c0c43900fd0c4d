/*
 * Builds the first settings page and routes its taps. updateSettingModels lists the rows,
 * bindSettings adds or removes the log-out footer, and navController turns a tapped row into a
 * fragment or a web view. Rows tied to a user, and the footer, depend on the logged-in check made
 * at each call. The log-out button asks for confirmation, then calls onLogoutConfirmed, which the
 * hosting fragment sets.
 */
package tv.twitch.android.settings.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.experiments.helpers.DisableAudioOnlyExperiment
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment
import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.settings.account.AccountSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.settings.notifications.NotificationsSettingsFragment
import tv.twitch.android.settings.preferences.PreferencesSettingsFragment
import tv.twitch.android.settings.recommendationsfeedback.RecommendationsFeedbackFragment
import tv.twitch.android.settings.securityprivacy.SecurityPrivacyFragment
import tv.twitch.android.settings.system.SystemSettingsFragment
import tv.twitch.android.shared.ui.menus.LogoutSectionRecyclerItem
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel

/**
 * The first settings page: one row per settings screen (the legal pages open in a web view), and
 * for a logged-in user a footer with the version and the log-out button.
 */
class MainSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val buildConfigUtil: BuildConfigUtil,
    localeUtil: LocaleUtil,
    private val twitchAccountManager: TwitchAccountManager,
    private val webViewRouter: WebViewRouter,
    primeLinkingExperiment: PrimeLinkingExperiment,
    disableAudioOnlyExperiment: DisableAudioOnlyExperiment,
    creatorModeExperiment: CreatorModeExperiment,
    private val playerSelectionExperiment: PlayerSelectionExperiment,
    private val fragmentRouter: IFragmentRouter,
    private val buildConfig: IBuildConfig
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * Runs when the user confirms the log-out dialog.
     */
    var onLogoutConfirmed: (() -> Unit)? = null

    /**
     * A single section instance is kept, so bindSettings can add it once and remove the same one
     * when logged out.
     */
    private val footerSection = ContentAdapterSection()

    init {
        settingsTracker.setScreenNames("settings", "settings")
    }

    override val toolbarTitle: String get() = activity.getString(R.string.settings)

    /**
     * This page has no preference switches, only rows leading to other screens.
     */
    override val prefController: SettingsPreferencesController? get() = null

    /**
     * Each read of this getter builds a new controller object, which keeps no state of its own.
     */
    override val navController: SettingsNavigationController get() = object : SettingsNavigationController {
        override fun navigateToSettingFragment(settingsDestination: SettingsDestination, arguments: Bundle?) {
            // Every tap is tracked, including destinations that fall into the empty else branch.
            tracker.trackMainSettingsTap(settingsDestination)
            when (settingsDestination) {
                SettingsDestination.Account -> show(AccountSettingsFragment(), settingsDestination, arguments)
                // The settings activity finds this page by its class name when the overlay
                // permission comes back.
                SettingsDestination.Preferences -> fragmentRouter.addOrRecreateFragment(
                    activity, PreferencesSettingsFragment(), PreferencesSettingsFragment::class.java.canonicalName, arguments
                )
                SettingsDestination.Notifications -> show(NotificationsSettingsFragment(), settingsDestination, arguments)
                SettingsDestination.SecurityPrivacy -> show(SecurityPrivacyFragment(), settingsDestination, arguments)
                SettingsDestination.RecommendationsFeedback -> show(RecommendationsFeedbackFragment(), settingsDestination, arguments)
                SettingsDestination.System -> show(SystemSettingsFragment(), settingsDestination, arguments)
                // Legal and community guidelines open the web view activity with their URL and
                // title strings instead of a fragment.
                SettingsDestination.Legal ->
                    webViewRouter.showWebViewActivity(activity, R.string.terms_of_service_url, R.string.legal)
                SettingsDestination.CommunityGuidelines ->
                    webViewRouter.showWebViewActivity(activity, R.string.community_guidelines_url, R.string.community_guidelines)
                else -> {}
            }
        }
    }

    private fun show(fragment: Fragment, destination: SettingsDestination, arguments: Bundle?) {
        // Tagged with the destination, as the settings activity tags the screens it opens.
        fragmentRouter.addOrRecreateFragment(activity, fragment, destination.toString(), arguments)
    }

    /**
     * Rebuilt from empty on each call, in a fixed order. Logged out gives five rows: Preferences,
     * Security and privacy, System, Legal and Community guidelines. Logged in adds Account first,
     * Notifications after Preferences and Recommendations after Security and privacy, for eight.
     */
    override fun updateSettingModels() {
        settingModels.clear()
        // Account, notifications and recommendations belong to a user; logged out, only the
        // app-wide pages are listed.
        val loggedIn = twitchAccountManager.isLoggedIn
        if (loggedIn) {
            settingModels.add(SubMenuModel(activity.getString(R.string.account), destination = SettingsDestination.Account))
        }
        settingModels.add(SubMenuModel(activity.getString(R.string.preferences), destination = SettingsDestination.Preferences))
        if (loggedIn) {
            settingModels.add(SubMenuModel(activity.getString(R.string.notifications), destination = SettingsDestination.Notifications))
        }
        settingModels.add(SubMenuModel(activity.getString(R.string.security_and_privacy), destination = SettingsDestination.SecurityPrivacy))
        if (loggedIn) {
            settingModels.add(SubMenuModel(activity.getString(R.string.recommendations), destination = SettingsDestination.RecommendationsFeedback))
        }
        settingModels.add(SubMenuModel(activity.getString(R.string.system), destination = SettingsDestination.System))
        settingModels.add(SubMenuModel(activity.getString(R.string.legal), destination = SettingsDestination.Legal))
        settingModels.add(SubMenuModel(activity.getString(R.string.community_guidelines), destination = SettingsDestination.CommunityGuidelines))
    }

    /**
     * Logged out, the footer is removed and the method returns. Logged in, its single item is
     * rebuilt with the current player tag and build info, and the section is added if not already
     * present.
     */
    override fun bindSettings() {
        super.bindSettings()
        if (!twitchAccountManager.isLoggedIn) {
            adapterBinder.adapter.removeSection(footerSection)
            return
        }
        footerSection.setAdapterItems(
            listOf(
                LogoutSectionRecyclerItem(
                    activity,
                    playerSelectionExperiment.playerImplementation.tag,
                    buildConfigUtil,
                    buildConfig,
                    View.OnClickListener { onLogoutClicked() }
                )
            )
        )
        adapterBinder.adapter.addSectionIfNotAdded(footerSection)
    }

    /**
     * The tap is tracked first. The confirmation is tracked only when the positive button is
     * chosen; Cancel just closes the dialog.
     */
    private fun onLogoutClicked() {
        tracker.tapLogout()
        AlertDialog.Builder(activity)
            .setMessage(R.string.settings_log_out_confirmation)
            .setPositiveButton(R.string.settings_log_out) { _, _ ->
                tracker.confirmLogout()
                // If no host has set the callback, confirming does nothing beyond the tracking.
                onLogoutConfirmed?.invoke()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }
}
