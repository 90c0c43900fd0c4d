/*
 * Adapts an InfoMenuModel to a recycler adapter: the item names the layout and builds the view
 * holder, and the holder copies the model's text, colors, icon and click state into the row on
 * each bind. Holders are reused across models, so each optional field is reset on every bind
 * rather than set only when present.
 */
package tv.twitch.android.shared.ui.menus.infomenu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.shared.ui.menus.MenuItemViewHolder
import tv.twitch.android.shared.ui.menus.R

class InfoMenuRecyclerItem(
    private val model : InfoMenuModel
)  : RecyclerAdapterItem {
    override fun getViewHolderResId() : Int {
        return R.layout.info_menu_recycler_item
    }

    override fun newViewHolderGenerator() : ViewHolderGenerator {
        return ViewHolderGenerator { InfoMenuViewHolder(it) }
    }

    private class InfoMenuViewHolder(view : View) : MenuItemViewHolder<InfoMenuRecyclerItem>(view) {
        private val auxiliaryText: TextView = view.findViewById(R.id.auxiliary_text)
        private val icon: ImageView = view.findViewById(R.id.icon)

        init {
            // Set once per holder, but the bound item is looked up at click time, so a recycled
            // holder calls the listener of the model it shows now, and a click with nothing bound
            // does nothing.
            rootView.setOnClickListener { view ->
                getBindingDataItem()?.run {
                    model.clickListener?.onClick(view)
                }
            }
        }

        override fun onBindMenuItem(item: InfoMenuRecyclerItem) {
            val model = item.model
            setTitleAndDescriptionForModel(model)

            if (model.infoText != null) {
                auxiliaryText.visibility = View.VISIBLE
                auxiliaryText.text = model.infoText
                // A null textColor falls back to text_alt, so a color left by a previously bound
                // model does not linger.
                auxiliaryText.setTextColor(model.textColor
                        ?: ContextCompat.getColor(itemView.context, CoreR.color.text_alt))
            } else {
                auxiliaryText.visibility = View.GONE
            }

            icon.setImageDrawable(model.icon)
            icon.visibilityForBoolean(model.icon != null)

            // setOnClickListener in init makes the row clickable, so this turns that off again for
            // models without a listener.
            rootView.isClickable = model.clickListener != null

            // A null backgroundColor resets to transparent for the same reuse reason.
            rootView.setBackgroundColor(model.backgroundColor
                    ?: ContextCompat.getColor(itemView.context, CoreR.color.transparent))
        }
    }
}
