/*
 * Shows one time-period row in a recycler list, filling its text view with the model's reset time.
 * The item supplies the row layout and a generator that wraps each inflated view in the nested
 * holder. Binding then writes resetTime into that holder's text view.
 */
package tv.twitch.android.shared.leaderboards.pager

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.leaderboards.R
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsDetailedRowModel.TimePeriod

class LeaderboardsTimePeriodRecyclerItem(
    activity: FragmentActivity,
    model: TimePeriod
) : ModelRecyclerAdapterItem<TimePeriod>(activity, model) {

    override fun getViewHolderResId(): Int = R.layout.leaderboards_time_period_row_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            LeaderboardTimePeriodViewHolder(view)
        }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // The safe cast means a holder of any other type is left untouched instead of causing a
        // crash.
        val vh = viewHolder as? LeaderboardTimePeriodViewHolder
        if (vh != null) {
            vh.resetText.text = model.resetTime
        }
    }

    class LeaderboardTimePeriodViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        /**
         * The text view is looked up once per holder and reused on every bind.
         */
        val resetText: TextView = view.findViewById(R.id.reset_text)
    }
}
