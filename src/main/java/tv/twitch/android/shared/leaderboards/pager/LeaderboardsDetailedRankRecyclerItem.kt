/*
 * Binds one ranking row of the detailed leaderboard list into its view holder. The item supplies
 * the view holder factory and layout. bindToViewHolder fills rank, name and contribution, styles
 * the current user's name, and turns a tap on the name into a UsernameClicked event in the given
 * dispatcher.
 */
package tv.twitch.android.shared.leaderboards.pager

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R

class LeaderboardsDetailedRankRecyclerItem(
    activity: FragmentActivity,
    model: LeaderboardsDetailedRowModel.Ranking,
    private val eventDispatcher: EventDispatcher<LeaderboardsDetailedAdapterBinder.Event>
) :
    ModelRecyclerAdapterItem<LeaderboardsDetailedRowModel.Ranking>(activity, model) {
    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { view: View -> LeaderboardDetailedRankViewHolder(view) }

    override fun getViewHolderResId(): Int = tv.twitch.android.shared.leaderboards.R.layout.leaderboards_detailed_rank_item

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is left untouched.
        if (viewHolder is LeaderboardDetailedRankViewHolder) {
            // A row with a podium badge URL shows the badge image in place of the number;
            // otherwise the numeric rank shows, e.g. rank 7 becomes the text "7". Each branch sets
            // both views' visibility because RecyclerView reuses holders across rows.
            model.podiumBadgeUrl?.let {
                viewHolder.rankIcon.setImageURL(it)
                viewHolder.rankIcon.visibility = View.VISIBLE
                viewHolder.rankNumber.visibility = View.GONE
            } ?: run {
                viewHolder.rankNumber.text = model.model.rank.toString()
                viewHolder.rankNumber.visibility = View.VISIBLE
                viewHolder.rankIcon.visibility = View.GONE
            }
            viewHolder.contributorUsername.text = model.model.displayName
            viewHolder.contributionQuantityIcon.setImageURL(model.model.quantityIconUrl)
            viewHolder.contributionAmount.text = model.model.quantity

            // Both branches reset background and text colour, so a recycled holder that showed the
            // current user does not keep the purple pill.
            if (model.model.isCurrentUser) {
                viewHolder.contributorUsername.setBackgroundResource(R.drawable.bg_purple_pill)
                viewHolder.contributorUsername.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.hinted_grey_14))
            } else {
                viewHolder.contributorUsername.background = null
                viewHolder.contributorUsername.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.tag_text_color))
            }

            // The listener is replaced on each bind, so a reused holder reports the id and name of
            // the row it now shows.
            viewHolder.contributorUsername.setOnClickListener {
                eventDispatcher.pushEvent(LeaderboardsDetailedAdapterBinder.Event.UsernameClicked(
                    model.model.userId,
                    model.model.displayName
                ))
            }
        }
    }
}
