/*
 * An abstract base for menu row view holders. It looks up the root, title and description views
 * once. Each incoming adapter item is cast to T and passed to onBindMenuItem, which subclasses
 * implement. Subclasses can call setTitleAndDescriptionForModel to fill both text views from a
 * MenuModel.
 */
package tv.twitch.android.shared.ui.menus

import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.shared.ui.menus.core.MenuModel

/**
 * Base view holder for a Menu item.
 */
abstract class MenuItemViewHolder<T : RecyclerAdapterItem>(view: View) :
    AbstractTwitchRecyclerViewHolder(view) {

    protected val rootView: View = itemView.findViewById(R.id.menu_item_root_view)
    protected val titleTextView: TextView = itemView.findViewById(R.id.menu_item_title)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.menu_item_description)

    /**
     * Each text view is shown only when its text is non-null, so an empty but non-null string
     * still shows.
     */
    protected fun setTitleAndDescriptionForModel(settingModel: MenuModel) {
        titleTextView.text = settingModel.primaryText
        titleTextView.visibilityForBoolean(settingModel.primaryText != null)
        descriptionTextView.text = settingModel.secondaryText
        descriptionTextView.visibilityForBoolean(settingModel.secondaryText != null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getBindingDataItem(): T? = super.getBindingDataItem() as? T

    abstract fun onBindMenuItem(item: T)

    override fun onBindDataItem(item: RecyclerAdapterItem) {
        // The same erasure holds here: the cast does not check that the item is actually a T.
        val menuItem = item as?  T
        menuItem?.let {
            onBindMenuItem(it)
        }
    }
}
