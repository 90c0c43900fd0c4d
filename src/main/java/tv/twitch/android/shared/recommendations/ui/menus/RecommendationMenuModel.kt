/*
 * Lets a feedback entry act as a settings menu row. The model turns itself into a recycler item,
 * the item names the row layout and builds the view holder, and the view holder fills in the
 * thumbnail and texts on each bind. The remove button always acts on the item bound at the moment
 * of the click.
 */
package tv.twitch.android.shared.recommendations.ui.menus

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.recommendations.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.core.MenuModel

/**
 * A row of the recommendation feedback settings: an item the user gave feedback on (thumbnail,
 * title, the kind of feedback) with a button that hands this model to [deleteCallback].
 */
class RecommendationMenuModel(
    val imageUrl: String,
    title: String,
    @StringRes val subTitle: Int,
    val feedbackId: String,
    val itemId: String,
    val deleteCallback: (MenuModel) -> Unit
) : MenuModel.SingleItemModel(title) {

    /**
     * Ignores the context, listener and visibility provider. Each call wraps this same model in a
     * new item.
     */
    override fun toRecyclerAdapterItem(
        context: Context,
        settingActionListener: SettingActionListener?,
        menuVisibilityProvider: VisibilityProvider?
    ): RecyclerAdapterItem = RecommendationMenuRecyclerItem(this)

    private class RecommendationMenuRecyclerItem(val model: RecommendationMenuModel) : RecyclerAdapterItem {
        override fun getViewHolderResId(): Int = R.layout.recommendation_menu_view

        // The generator builds a ViewHolder around each row view inflated from the layout above.
        override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { ViewHolder(it) }
    }

    /**
     * Views are looked up once per holder, and the holder is reused as rows recycle.
     */
    private class ViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        private val thumbnail: NetworkImageWidget = view.findViewById(R.id.recommendation_thumbnail)
        private val title: TextView = view.findViewById(R.id.recommendation_item_title)
        private val subtitle: TextView = view.findViewById(R.id.recommendation_item_subtitle)
        private val removeButton: ImageView = view.findViewById(R.id.recommendation_remove_button)

        init {
            // Reads the model bound at click time, so a recycled row deletes its current item.
            removeButton.setOnClickListener {
                (bindingDataItem as? RecommendationMenuRecyclerItem)?.model?.let { it.deleteCallback(it) }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            // Items of any other type leave the row showing its previous content.
            val model = (item as? RecommendationMenuRecyclerItem)?.model ?: return
            thumbnail.setImageURL(model.imageUrl)
            // primaryText is the text the superclass was given.
            title.text = model.primaryText
            // subTitle is a string resource id, so setText(Int) looks up the text itself.
            subtitle.setText(model.subTitle)
        }
    }
}
