/*
 * Provides empty default callbacks for toggle and navigation menu actions, so subclasses override
 * only the ones they need.
 */
package tv.twitch.android.shared.ui.menus

import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

/**
 * Handles actions for different settings types.
 */
open class SettingActionListener {
    open fun onToggleClick(toggleMenuModel: ToggleMenuModel, newToggleState: Boolean) {}

    open fun onNavClick(subMenuModel: SubMenuModel) {}
}
