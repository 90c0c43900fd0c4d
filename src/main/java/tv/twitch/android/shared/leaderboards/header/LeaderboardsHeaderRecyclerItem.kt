/*
 * Recycler adapter item for the leaderboard header. It names the header layout to inflate and
 * supplies a generator that wraps each inflated view in a LeaderboardsHeaderItemViewHolder. On
 * bind it hands everything to the shared data binder. The condensed flag and event dispatcher are
 * fixed for the item's lifetime.
 */
package tv.twitch.android.shared.leaderboards.header

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.leaderboards.R

class LeaderboardsHeaderRecyclerItem(
    context: Context,
    viewModel: LeaderboardsHeaderItemViewModel,
    private val shouldShowCondensedLayout: Boolean,
    private val dataBinder: LeaderboardsHeaderDataBinder,
    private val eventDispatcher: EventDispatcher<LeaderboardsHeaderViewDelegate.Event>,
) : ModelRecyclerAdapterItem<LeaderboardsHeaderItemViewModel>(context, viewModel) {

    /**
     * If the holder is some other type, the as? cast yields null and nothing is bound. Minimum
     * widths are updated first, then the header content and click listener are bound.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? LeaderboardsHeaderItemViewHolder)?.let {
            dataBinder.updateRankMinWidth(context, it.headerViewBinding, shouldShowCondensedLayout)
            dataBinder.bindLeaderboardHeader(
                context,
                model.type,
                model.state,
                shouldShowCondensedLayout,
                it.headerViewBinding,
                eventDispatcher,
            )
        }
    }

    override fun getViewHolderResId(): Int = R.layout.leaderboards_header_view

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view -> LeaderboardsHeaderItemViewHolder(view) }
}
