/*
 * Builds the system settings screen as submenu rows for licenses, credits and, when allowed, bug
 * reporting, and routes row taps to the matching screen. updateSettingModels rebuilds the base
 * class's settingModels list. The navController maps each row's SettingsDestination to a router
 * call and ignores destinations it does not handle.
 */
package tv.twitch.android.settings.system

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.ShareBugReportRouter
import tv.twitch.android.settings.about.AboutUsFragment
import tv.twitch.android.settings.about.LicensesDialog
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel

class SystemSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val fragmentRouter: IFragmentRouter,
    private val buildConfigUtil: BuildConfigUtil,
    private val shareBugReportRouter: ShareBugReportRouter,
    private val experimentHelper: ExperimentHelperImpl
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    /**
     * No preferences controller is used here; it starts null and nothing in this class assigns it.
     */
    override var prefController: SettingsPreferencesController? = null

    init {
        // Screen names for tracking are set once, when the presenter is constructed.
        settingsTracker.setScreenNames("settings", "system_settings")
    }

    override val toolbarTitle: String get() = activity.getString(R.string.system)

    /**
     * The getter builds a new controller object on each access, using only the presenter's routers
     * and activity.
     */
    override val navController: SettingsNavigationController get() = object : SettingsNavigationController {
        override fun navigateToSettingFragment(settingsDestination: SettingsDestination, bundle: Bundle?) {
            when (settingsDestination) {
                // Licenses and credits each get their own fixed fragment tag, "Licenses" or
                // "AboutUs".
                SettingsDestination.Licenses -> fragmentRouter.removeAndShowFragment(activity, LicensesDialog.createDialog(), "Licenses")
                SettingsDestination.Credits -> fragmentRouter.removeAndShowFragment(activity, AboutUsFragment.createDialog(), "AboutUs")
                SettingsDestination.SubmitBugReport -> shareBugReportRouter.showBugReportDialog(activity)
                else -> {}
            }
        }
    }


    /**
     * The list is cleared and refilled, so repeated calls never duplicate rows. The bug-report row
     * needs both the build flag and the experiment; with the build flag on and the experiment off,
     * only two rows appear.
     */
    override fun updateSettingModels() {
        settingModels.clear()
        settingModels.add(SubMenuModel(activity.getString(R.string.licenses_title), destination = SettingsDestination.Licenses))
        settingModels.add(SubMenuModel(activity.getString(R.string.credits), destination = SettingsDestination.Credits))
        if (buildConfigUtil.bugReportingEnabled()) {
            if (experimentHelper.getBugReportingEnabled()) {
                settingModels.add(
                    SubMenuModel(
                        activity.getString(R.string.submit_report),
                        destination = SettingsDestination.SubmitBugReport
                    )
                )
            }
        }
    }
}
