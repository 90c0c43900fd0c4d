/*
 * Looks up a tip row's two text views once, when the holder is created, so binding only has to set
 * their text.
 */
package tv.twitch.android.broadcast.onboarding.streamtips

import android.view.View
import android.widget.TextView
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder

class GameBroadcastStreamTipViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
    val primaryText: TextView = view.findViewById(R.id.game_broadcast_stream_tip_item_primary_text)
    val secondaryText: TextView = view.findViewById(R.id.game_broadcast_stream_tip_item_secondary_text)
}
