/*
 * Renders one name-color swatch in the identity color grid and reports taps on it. Binding tints
 * the ImageView from name_color_grid_item with the parsed hex and sets its activated state from
 * the selection flag. A click pushes NameColorSelected with this item's name and hex into the
 * shared EventDispatcher.
 */
package tv.twitch.android.shared.chat.settings.identity

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.chat.settings.R

class NameColorGridRecyclerAdapterItem(
    private val colorName: String?,
    private val colorHex: String,
    private val isSelected: Boolean,
    private val eventDispatcher: EventDispatcher<ChatIdentityUpdateEvent>
) : RecyclerAdapterItem {

    override fun newViewHolderGenerator() = ViewHolderGenerator {
        // The cast requires the root view of name_color_grid_item to be an ImageView.
        NameColorGridViewHolder(it as ImageView)
    }

    override fun getViewHolderResId() = R.layout.name_color_grid_item

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are left unbound.
        if (viewHolder is NameColorGridViewHolder) {
            viewHolder.view.apply {
                ImageViewCompat.setImageTintList(
                    this,
                    ColorStateList.valueOf(
                        safeParseColor(colorHex) ?: 0
                    )
                )
                isActivated = this@NameColorGridRecyclerAdapterItem.isSelected
                // The click reports the stored hex string as given, whether or not it parsed.
                setOnClickListener {
                    eventDispatcher.pushEvent(
                        ChatIdentityUpdateEvent.NameColorSelected(
                            colorName = colorName,
                            colorHex = colorHex
                        )
                    )
                }
             }
        }
    }

    class NameColorGridViewHolder(val view: ImageView) : AbstractTwitchRecyclerViewHolder(view)


    /**
     * Color.parseColor throws on unsupported formats, and any exception becomes null here.
     */
    private fun safeParseColor(colorHex: String): Int? = try {
        Color.parseColor(colorHex)
    } catch (e: Exception) {
        null
    }

}
