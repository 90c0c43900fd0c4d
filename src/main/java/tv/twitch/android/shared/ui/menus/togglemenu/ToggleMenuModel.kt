/*
 * Describes one switch row in a settings list. Texts and icon go to the base SingleItemModel; the
 * other fields style or identify the switch. toRecyclerAdapterItem pairs the model with the
 * caller's listener in a ToggleMenuRecyclerItem. The secondary constructor covers rows that need
 * only text, state and preference.
 */
package tv.twitch.android.shared.ui.menus.togglemenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController.SettingsPreference
import tv.twitch.android.shared.ui.menus.core.MenuModel

/**
 * A settings row with a switch. [toggleState] is the switch's position; [settingsPref] or
 * [eventName] tell the listener which setting the switch changes.
 */
class ToggleMenuModel(
    primaryText: String?,
    secondaryText: String? = null,
    auxiliaryText: String? = null,
    isOn: Boolean = false,
    val isEnabled: Boolean = true,
    icon: Drawable? = null,
    val settingsPref: SettingsPreference? = null,
    val eventName: String? = null,
    val includeBackground: Boolean = true,
    val pillText: String? = null,
    @ColorInt val pillColor: Int? = null,
    @ColorInt val pillTextColor: Int? = null,
    val titleClickListener: View.OnClickListener? = null
) : MenuModel.SingleItemModel(primaryText, secondaryText, auxiliaryText, icon) {

    /**
     * Mutable and seeded from isOn, so the live switch position is kept here.
     * SettingsPreferencesController.updatePreferenceBooleanState receives this model together with
     * the new value.
     */
    var toggleState: Boolean = isOn

    constructor(text: String, checked: Boolean, settingsPref: SettingsPreference?) :
        this(primaryText = text, isOn = checked, settingsPref = settingsPref)

    override fun toRecyclerAdapterItem(
        context: Context,
        settingActionListener: SettingActionListener?,
        menuVisibilityProvider: VisibilityProvider?
    ): RecyclerAdapterItem {
        // The listener may be null; it is passed on as given.
        return ToggleMenuRecyclerItem(this, settingActionListener)
    }
}
