/*
 * Shows one emote modifier icon as a cell. The item keeps a base image URL as its model along with
 * a background theme. On bind, it combines the two into a full modifier image URL and loads it
 * into the widget held by its EmoteModifierViewHolder.
 */
package tv.twitch.android.feature.channelprefs.emotes

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.models.emotes.EmoteModifierBackgroundTheme
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.EmoteUrlUtil

/**
 * The same URL string is passed up as the model and kept as a private field, and bind reads the
 * field.
 */
class EmoteSettingsModifierItem(context: Context,
                                private val theme: EmoteModifierBackgroundTheme,
                                private val relatedEmoteModifierImageUrl: String
) : ModelRecyclerAdapterItem<String>(context, relatedEmoteModifierImageUrl) {

    override fun getViewHolderResId(): Int =
        R.layout.emotes_settings_modifier_item

    override fun newViewHolderGenerator() = ViewHolderGenerator { v: View ->
        EmoteModifierViewHolder(v)
    }

    /**
     * Holders of another type are skipped by the safe cast. The theme's themeString and the fixed
     * "2" go with the base URL into EmoteUrlUtil.generateModifierUrl.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {

        // Set the modifier image
        (viewHolder as? EmoteModifierViewHolder)?.emoteImageView?.setImageURL(
                EmoteUrlUtil.generateModifierUrl(relatedEmoteModifierImageUrl,
                        theme.themeString,
                        "2")
        )
    }

    class EmoteModifierViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        /**
         * Found once at holder creation, so the layout must contain an emote_modifiers_icon view
         * of this widget type.
         */
        val emoteImageView: NetworkImageWidget = root.findViewById(R.id.emote_modifiers_icon)
    }
}
