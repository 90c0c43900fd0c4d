/*
 * Holds the box-art image and name views of one category row. They are looked up once, when the
 * holder is built, so binding a row reuses them instead of searching the layout again.
 */
package tv.twitch.android.broadcast.onboarding.category

import android.view.View
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class GameBroadcastCategoryViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
    val boxArtImage: NetworkImageWidget = view.findViewById(R.id.game_broadcast_category_box_art)
    val categoryName: TextView = view.findViewById(R.id.game_broadcast_category_name)
}
