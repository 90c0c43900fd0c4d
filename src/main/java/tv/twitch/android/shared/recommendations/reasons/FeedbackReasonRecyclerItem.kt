/*
 * Renders one feedback reason as a recycler row, showing the reason's string resource as text and
 * a check icon when the reason is selected. Clicking the row passes the reason back to the
 * listener. The item supplies the layout and a generator that creates the view holder, which looks
 * up its views once when it is constructed.
 */
package tv.twitch.android.shared.recommendations.reasons

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.recommendations.R
import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsPresenter.FeedbackReason

class FeedbackReasonRecyclerItem(
    private val context: Context,
    private val feedbackReason: FeedbackReason,
    private val listener: (FeedbackReason) -> Unit
) : RecyclerAdapterItem {

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // This is a safe cast, so a holder of any other type makes binding a no-op instead of
        // throwing.
        val holder = viewHolder as? FeedbackReasonViewHolder
        holder?.let {
            holder.reason.text = context.getString(feedbackReason.reasonResId)
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // reason is selected.
            holder.checkIcon.visibility = if (feedbackReason.isSelected) View.VISIBLE else View.INVISIBLE
            // Each bind replaces the previous click listener, so a recycled row reports only the
            // reason it currently shows.
            holder.root.setOnClickListener {
                listener.invoke(feedbackReason)
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.feedback_reason_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { FeedbackReasonViewHolder(it) }
    }

    class FeedbackReasonViewHolder(internal val root: View) : AbstractTwitchRecyclerViewHolder(root) {
        internal val reason: TextView = root.findViewById(R.id.reason)
        internal val checkIcon: ImageView = root.findViewById(R.id.check_icon)
    }
}
