/*
 * Describes one third-party account row: the name, icon and click listener go to the single-item
 * menu model, and the connected flag and indicator text are read by the row's view holder.
 */
package tv.twitch.android.settings.connections

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.core.MenuModel

class ConnectionModel(
    val thirdPartyName: String,
    val thirdPartyImage: Drawable?,
    val connectedIndicatorText: String,
    val hasConnected: Boolean,
    val onClickListener: View.OnClickListener
) : MenuModel.SingleItemModel(
    primaryText = thirdPartyName, icon = thirdPartyImage, clickListener = onClickListener) {
    override fun toRecyclerAdapterItem(
        context: Context,
        listener: SettingActionListener?,
        provider: VisibilityProvider?
    ): ConnectionRecyclerItem {
        // Context, listener and provider go unused; the row renders only from this model.
        return ConnectionRecyclerItem(this)
    }
}
