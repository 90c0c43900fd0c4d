/*
 * Shows a single suggestion row in a RecyclerView list: a podium badge image and a line of text,
 * both taken from a ContributionSuggestion model. The adapter inflates the layout from
 * getViewHolderResId, creates holders through newViewHolderGenerator, and then calls
 * bindToViewHolder to fill them.
 */
package tv.twitch.android.shared.leaderboards.pager

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.leaderboards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class LeaderboardsContributionSuggestionRecyclerItem(
    activity: FragmentActivity,
    model: LeaderboardsDetailedRowModel.ContributionSuggestion
) : ModelRecyclerAdapterItem<LeaderboardsDetailedRowModel.ContributionSuggestion>(activity, model) {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? LeaderboardContributionSuggestionViewHolder)?.apply {
            rankIcon.setImageURL(model.podiumBadgeUrl)
            contributionSuggestionText.setText(model.contributionSuggestionText)
        }
    }

    @LayoutRes
    override fun getViewHolderResId() = R.layout.leaderboards_contribution_suggestion_row_item

    override fun newViewHolderGenerator() = ViewHolderGenerator { LeaderboardContributionSuggestionViewHolder(it) }

    /**
     * Both views are looked up once, when the holder is created.
     */
    class LeaderboardContributionSuggestionViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val rankIcon: NetworkImageWidget = view.findViewById(R.id.rank_icon)
        val contributionSuggestionText: TextView = view.findViewById(R.id.contribution_suggestion)
    }
}
