/*
 * Describes a menu row that leads to a settings destination. The three texts go to the
 * SingleItemModel base, while destination and isEnabled stay on this model.
 */
package tv.twitch.android.shared.ui.menus.subscription

import android.content.Context
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.core.MenuModel

class SubMenuModel constructor(
    primaryText: String,
    secondaryText: String? = null,
    auxiliaryText: String? = null,
    val destination: SettingsDestination? = null,
    val isEnabled: Boolean = true
) : MenuModel.SingleItemModel(
    primaryText,
    secondaryText,
    auxiliaryText
    ) {

    override fun toRecyclerAdapterItem(
        context: Context,
        listener: SettingActionListener?,
        visibilityProvider: VisibilityProvider?
    ): SubMenuRecyclerItem {
        // Context and visibilityProvider are not used here; only the listener is passed on, and it
        // later receives this whole model when the row is tapped.
        return SubMenuRecyclerItem(this, listener)
    }

}
