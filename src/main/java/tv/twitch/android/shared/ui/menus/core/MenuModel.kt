/*
 * Sealed hierarchy of menu entries that share optional display fields (texts, icon and click
 * listener) and can turn themselves into recycler adapter items. A SingleItemModel yields exactly
 * one item and a MultipleItemsModel yields any number. Each exposes an internal entry point that
 * MenuAdapterBinder calls. That entry point delegates to a protected abstract method, which the
 * concrete subclass implements using the activity context, the optional setting listener and the
 * optional visibility provider.
 */
package tv.twitch.android.shared.ui.menus.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener

sealed class MenuModel constructor(
    val primaryText: CharSequence?,
    val secondaryText: String?,
    val auxiliaryText: String?,
    val icon: Drawable?,
    val clickListener: View.OnClickListener?,
) {
    /**
     * Only primaryText must be passed; the other shared fields default to null.
     */
    abstract class SingleItemModel(
            primaryText: CharSequence?,
            secondaryText: String? = null,
            auxiliaryText: String? = null,
            icon: Drawable? = null,
            clickListener: View.OnClickListener? = null) : MenuModel(primaryText,
            secondaryText,
            auxiliaryText,
            icon,
            clickListener) {
        /**
         * @param menuVisibilityProvider Whether the bound element should be visible.
         */
        internal fun toAdapterItem(context: Context, settingActionListener: SettingActionListener?,
                                   menuVisibilityProvider: VisibilityProvider?): RecyclerAdapterItem {
            return toRecyclerAdapterItem(context, settingActionListener, menuVisibilityProvider)
        }

        protected abstract fun toRecyclerAdapterItem(context: Context,
                                                     settingActionListener: SettingActionListener?,
                                                     menuVisibilityProvider: VisibilityProvider?): RecyclerAdapterItem
    }

    /**
     * Passes null for all five shared fields, so these models carry no display data of their own
     * and only their generated items do. The protected constructor limits creation to subclasses.
     */
    abstract class MultipleItemsModel protected constructor() : MenuModel(null, null, null, null, null) {
        internal fun toAdapterItems(context: Context,
                                    settingActionListener: SettingActionListener?,
                                    menuVisibilityProvider: VisibilityProvider?): Iterable<RecyclerAdapterItem> {
            return toRecyclerAdapterItems(context, settingActionListener, menuVisibilityProvider)
        }

        protected abstract fun toRecyclerAdapterItems(context: Context,
                                                      settingActionListener: SettingActionListener?,
                                                      menuVisibilityProvider: VisibilityProvider?): Iterable<RecyclerAdapterItem>
    }
}
