/*
 * Holds a drop-down settings row's adapter and the index of its chosen option, and builds the
 * recycler item that draws it. That item is given the model itself, so it can read and change the
 * selected index through the getter and setter.
 */
package tv.twitch.android.shared.ui.menus.dropdown

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.core.MenuModel

/**
 * A settings row with a drop-down of [arrayAdapter]'s options, starting at [selectedOption]; the
 * optional button shows [auxiliaryText] and runs [clickListener].
 */
class DropDownMenuModel<T>(
    primaryText: String?,
    secondaryText: String? = null,
    auxiliaryText: String? = null,
    clickListener: View.OnClickListener? = null,
    val arrayAdapter: ArrayAdapter<T>,
    private var selectedOption: Int = 0,
    val dropDownMenuItemSelection: DropDownMenuItemSelection<T>? = null
) : MenuModel.SingleItemModel(primaryText, secondaryText, auxiliaryText, clickListener = clickListener) {

    /**
     * Told when the user picks an option.
     */
    fun interface DropDownMenuItemSelection<T> {
        fun onDropDownItemSelected(model: DropDownMenuModel<T>, position: Int)
    }

    /**
     * Starts at 0, the adapter's first option. Neither the constructor nor the setter checks the
     * index against the adapter's count.
     */
    fun getSelectedOption(): Int = selectedOption

    fun setSelectedOption(position: Int) {
        selectedOption = position
    }

    override fun toRecyclerAdapterItem(
        context: Context,
        settingActionListener: SettingActionListener?,
        menuVisibilityProvider: VisibilityProvider?
    ): RecyclerAdapterItem {
        // Passes this very model, so a selection stored on it is seen by every holder of the
        // model. The listener and visibility arguments go unused.
        return DropDownMenuRecyclerItem(context, this)
    }
}
