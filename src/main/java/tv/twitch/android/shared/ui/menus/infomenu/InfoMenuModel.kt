/*
 * Describes one informational menu row: the base single-item model's text, icon and click
 * listener, plus optional info text, text color and background color, and turns itself into the
 * recycler item that draws it.
 */
package tv.twitch.android.shared.ui.menus.infomenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.core.MenuModel

class InfoMenuModel(
    primaryText: String, secondaryText: String? = null,
    val infoText: String? = null, val textColor: Int? = null,
    val backgroundColor : Int? = null,
    icon: Drawable? = null,
    clickListener: View.OnClickListener? = null
)  : MenuModel.SingleItemModel(primaryText, secondaryText, icon = icon, clickListener = clickListener) {
    /**
     * Ignores the context, listener and visibility provider; the returned item only wraps this
     * model, and its view holder reads the fields at bind time.
     */
    override fun toRecyclerAdapterItem(context: Context, listener: SettingActionListener?, visibilityProvider: VisibilityProvider?): InfoMenuRecyclerItem {
        return InfoMenuRecyclerItem(this)
    }
}
