/*
 * Builds the RecyclerView row for a SubMenuModel. The adapter gets the sub_menu_recycler_item
 * layout and a generator that creates SubMenuViewHolder. Binding fills in the title, description
 * and auxiliary text, and a tap on the row calls the listener's onNavClick with the model.
 */
package tv.twitch.android.shared.ui.menus.subscription

import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.ui.menus.MenuItemViewHolder
import tv.twitch.android.shared.ui.menus.R
import tv.twitch.android.shared.ui.menus.SettingActionListener

class SubMenuRecyclerItem constructor(
    private val subMenuModel: SubMenuModel,
    private val settingActionListener: SettingActionListener?
) : RecyclerAdapterItem {

    override fun getViewHolderResId() = R.layout.sub_menu_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { SubMenuViewHolder(it) }
    }

    private class SubMenuViewHolder(view: View) : MenuItemViewHolder<SubMenuRecyclerItem>(view) {

        private val auxiliaryText: TextView = view.findViewById(R.id.auxiliary_text)

        init {
            // The listener is set once per holder and reads the bound item at tap time, so a
            // recycled holder reports its current model. A null item or listener turns the tap
            // into a no-op.
            rootView.setOnClickListener {
                (getBindingDataItem() as SubMenuRecyclerItem?)?.let { item ->
                    item.settingActionListener?.onNavClick(item.subMenuModel)
                }
            }
        }

        override fun onBindMenuItem(item: SubMenuRecyclerItem) {
            // Clickability is reset from isEnabled on every bind, so a recycled holder does not
            // keep the previous row's setting.
            item.subMenuModel.let { subMenuModel ->
                rootView.isClickable = subMenuModel.isEnabled
                setTitleAndDescriptionForModel(subMenuModel)
                auxiliaryText.text = subMenuModel.auxiliaryText
                // Visibility depends only on whether auxiliaryText is non-null, so an empty string
                // still counts as present.
                auxiliaryText.visibilityForBoolean(subMenuModel.auxiliaryText != null)
            }
        }
    }
}
