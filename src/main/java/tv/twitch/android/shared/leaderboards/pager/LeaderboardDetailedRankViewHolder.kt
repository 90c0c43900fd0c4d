/*
 * Holds the views of one detailed leaderboard rank row, looked up once by id when the holder is
 * created so that binding code can set icons and text directly.
 */
package tv.twitch.android.shared.leaderboards.pager

import android.view.View
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.shared.leaderboards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class LeaderboardDetailedRankViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
    val rankIcon: NetworkImageWidget = view.findViewById(R.id.rank_icon)
    val rankNumber: TextView = view.findViewById(R.id.rank_number)
    val contributorUsername: TextView = view.findViewById(R.id.contributor_username)
    val contributionQuantityIcon: NetworkImageWidget = view.findViewById(R.id.contribution_quantity_icon)
    /**
     * Bound to the view whose id is contribution_quantity.
     */
    val contributionAmount: TextView = view.findViewById(R.id.contribution_quantity)
}
