/*
 * Builds the preferences list and handles its changes. updateSettingModels rebuilds settingModels
 * with an auto pop-out toggle, added only when some picture-in-picture player is available,
 * followed by a chat filters entry. A toggle change goes to prefController, which either stores
 * the pop-out choice in PictureInPictureSettings or first asks for the overlay permission. A tap
 * on the chat filters entry goes to navController, which opens the filters fragment. Each read of
 * either controller property builds a new object that keeps no state.
 */
package tv.twitch.android.settings.preferences

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.settings.base.SettingsNavigationController
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.settings.chatfilters.ViewerChatFiltersSettingsFragment
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

/**
 * The app preferences page: the player's auto pop-out on leaving a stream, and chat filters.
 */
class PreferencesSettingsPresenter @Inject constructor(
    activity: FragmentActivity,
    adapterBinder: MenuAdapterBinder,
    settingsTracker: SettingsTracker,
    private val pictureInPictureSettings: PictureInPictureSettings,
    private val fragmentRouter: IFragmentRouter
) : BaseSettingsPresenter(activity, adapterBinder, settingsTracker) {

    init {
        settingsTracker.setScreenNames("settings", "preferences")
    }

    override val toolbarTitle: String get() = activity.getString(R.string.preferences)

    override val prefController: SettingsPreferencesController get() = object : SettingsPreferencesController {
        override fun updatePreferenceBooleanState(toggleMenuModel: ToggleMenuModel, newValue: Boolean) {
            // The eventName tag is what ties the toggle to AUTO_POPOUT; a change from any other
            // toggle is dropped here.
            if (toggleMenuModel.eventName != AUTO_POPOUT) {
                return
            }
            // The app's own floating player needs the draw-over permission first; the settings
            // activity turns the choice on when the permission screen returns (request code 20).
            if (newValue && pictureInPictureSettings.usesCustomPip() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)
            ) {
                activity.startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)),
                    20
                )
                // Returning here leaves the stored setting unchanged. Turning the toggle off, or
                // using a player that needs no overlay permission, saves the choice at once.
                return
            }
            pictureInPictureSettings.updateAutoPopoutEnabled(newValue)
        }
    }

    override val navController: SettingsNavigationController get() = object : SettingsNavigationController {
        override fun navigateToSettingFragment(settingsDestination: SettingsDestination, arguments: Bundle?) {
            // Only ViewerChatFilters is handled, and other destinations do nothing. The
            // destination's toString becomes the fragment tag.
            if (settingsDestination == SettingsDestination.ViewerChatFilters) {
                fragmentRouter.addOrRecreateFragment(
                    activity, ViewerChatFiltersSettingsFragment(), settingsDestination.toString(), arguments
                )
            }
        }
    }

    override fun updateSettingModels() {
        // Cleared first, so calling this again rebuilds the list instead of appending duplicates.
        settingModels.clear()
        // Only where a picture-in-picture player can open at all.
        if (pictureInPictureSettings.usesNativePip() || pictureInPictureSettings.usesCustomPip()) {
            // isOn is read from PictureInPictureSettings each time the list is rebuilt, and
            // eventName is the value prefController matches on.
            settingModels.add(
                ToggleMenuModel(
                    activity.getString(R.string.auto_popout_player),
                    activity.getString(R.string.auto_popout_player_description),
                    isOn = pictureInPictureSettings.isAutoPopoutEnabled(),
                    eventName = AUTO_POPOUT
                )
            )
        }
        settingModels.add(
            SubMenuModel(activity.getString(R.string.chat_filters_settings_header), destination = SettingsDestination.ViewerChatFilters)
        )
    }

    companion object {
        /**
         * Tag shared by the toggle model and the check in updatePreferenceBooleanState.
         */
        private const val AUTO_POPOUT = "auto_popout"
    }
}
