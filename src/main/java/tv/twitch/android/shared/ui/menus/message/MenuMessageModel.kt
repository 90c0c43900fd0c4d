/*
 * Describes one message entry in a menu, made of its text, gravity, optional style resource and
 * optional click listener. It turns itself into a MessageRecyclerItem for display in a recycler
 * list.
 */
package tv.twitch.android.shared.ui.menus.message

import android.content.Context
import android.view.Gravity
import android.view.View
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.core.MenuModel

/**
 * Model that contains information for an item displayed for a message.
 */
class MenuMessageModel(
    primaryText: CharSequence,
    val gravity: Int = Gravity.CENTER,
    val styleResId: Int? = null,
    val textClickListener: View.OnClickListener? = null
) : MenuModel.SingleItemModel(primaryText) {
    /**
     * The item receives the whole model, including its gravity, style resource and click listener,
     * together with the context.
     */
    override fun toRecyclerAdapterItem(
        context: Context,
        listener: SettingActionListener?,
        visibilityProvider: VisibilityProvider?
    ): MessageRecyclerItem {
        return MessageRecyclerItem(context, this)
    }
}
