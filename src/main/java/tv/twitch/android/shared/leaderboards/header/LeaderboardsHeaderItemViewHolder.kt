/*
 * Recycler view holder that binds the header layout once, so the data binder reuses the same views
 * on each bind.
 */
package tv.twitch.android.shared.leaderboards.header

import android.view.View
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.shared.leaderboards.databinding.LeaderboardsHeaderViewBinding

class LeaderboardsHeaderItemViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
    val headerViewBinding: LeaderboardsHeaderViewBinding = LeaderboardsHeaderViewBinding.bind(view)
}
