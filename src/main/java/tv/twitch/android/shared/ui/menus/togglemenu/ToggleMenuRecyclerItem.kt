/*
 * Renders one ToggleMenuModel as a switch row in a recycler list and reports switch flips to an
 * optional SettingActionListener. The view holder wires its switch and title listeners once, in
 * init. Those listeners look up the currently bound item through bindingDataItem when the event
 * fires, so a recycled holder reports against whichever item it shows now. onBindMenuItem copies
 * the model's state into the views while an isBinding flag is set, which keeps switch changes made
 * in code from being reported as user toggles.
 */
package tv.twitch.android.shared.ui.menus.togglemenu

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.ui.menus.MenuItemViewHolder
import tv.twitch.android.shared.ui.menus.R
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.util.StringUtils

class ToggleMenuRecyclerItem(
    private val toggleMenuModel: ToggleMenuModel,
    private val settingActionListener: SettingActionListener?
) : RecyclerAdapterItem {
    override fun getViewHolderResId(): Int = R.layout.toggle_menu_recycler_item
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator {
        ToggleMenuViewHolder(it)
    }

    private class ToggleMenuViewHolder(view: View) :
        MenuItemViewHolder<ToggleMenuRecyclerItem>(view) {
        private val toggle: SwitchCompat = view.findViewById(R.id.toggle)
        private val summary: TextView = view.findViewById(R.id.section_summary)
        private val icon: ImageView = view.findViewById(R.id.icon)
        private val pill: TextView = view.findViewById(R.id.pill)
        /**
         * Captured once, when the holder is built, so that a row whose background was cleared for
         * one model can get it back when the holder is reused for a model with includeBackground
         * set.
         */
        private val defaultBackground: Drawable? = rootView.background
        private var isBinding = false

        init {
            toggle.setOnCheckedChangeListener { _, isChecked ->
                // Ignore changes made while the row is being bound
                if (!isBinding) {
                    bindingDataItem?.let { item ->
                        item.settingActionListener?.onToggleClick(
                            item.toggleMenuModel,
                            isChecked
                        )
                    }
                }
            }
            titleTextView.setOnClickListener { view: View ->
                bindingDataItem?.toggleMenuModel?.titleClickListener?.onClick(view)
            }
        }

        override fun onBindMenuItem(item: ToggleMenuRecyclerItem) {
            // The finally block clears isBinding even if binding throws. Otherwise every later
            // user flip on this holder would be silently dropped.
            try {
                isBinding = true
                with(item.toggleMenuModel) {
                    toggle.isEnabled = isEnabled
                    toggle.isChecked = toggleState
                    settingsPref?.let { pref -> toggle.tag = pref.name }
                    summary.text = auxiliaryText
                    summary.visibilityForBoolean(!StringUtils.isEmpty(auxiliaryText))
                    setTitleAndDescriptionForModel(item.toggleMenuModel)
                    this@ToggleMenuViewHolder.icon.setImageDrawable(item.toggleMenuModel.icon)
                    this@ToggleMenuViewHolder.icon.visibilityForBoolean(item.toggleMenuModel.icon != null)
                    // Both branches assign the background, because a recycled holder may still
                    // carry the choice made for a previous model.
                    if (!item.toggleMenuModel.includeBackground) {
                        rootView.background = null
                    } else {
                        rootView.background = defaultBackground
                    }
                    pill.text = pillText
                    pill.visibilityForBoolean(pillText != null)
                    // Colors are applied only when non-null. A null color leaves whatever color
                    // the reused view already had.
                    pillColor?.let { pill.setBackgroundColor(it) }
                    pillTextColor?.let { pill.setTextColor(it) }
                    val isClickable = titleClickListener != null
                    // Clickable and focusable follow the model, so rows without a title action
                    // don't take clicks or focus on the title.
                    titleTextView.isClickable = isClickable
                    titleTextView.isFocusable = isClickable
                }
            } finally {
                isBinding = false
            }
        }
    }
}
