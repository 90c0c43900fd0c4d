/*
 * Renders one choice of a finished poll as a list row with its title, vote percent and count, and
 * either its place number or a winner trophy. Data arrives as a PollsCompleteModel, and
 * bindToViewHolder copies it into the views held by PollsCompleteItemViewHolder. The adapter
 * builds that holder through newViewHolderGenerator from the polls_complete_item layout. Winner
 * rows get their own colour scheme and an animated trophy.
 */
package tv.twitch.android.shared.chat.polls.voting

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.polls.PollsUtil

class PollsCompleteItem(
    context: Context,
    model: PollsCompleteModel,
) : ModelRecyclerAdapterItem<PollsCompleteModel>(context, model) {

    override fun getViewHolderResId(): Int = R.layout.polls_complete_item

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? PollsCompleteItemViewHolder)?.let { holder ->
            val percentVotes = PollsUtil.calculatePercentOfVotes(model.voteCount, model.totalVotes)
            // The same percent feeds both this label and the progress bar below, so the two always
            // agree.
            holder.totalCount.text = context.getString(string.poll_total_count, percentVotes, model.voteCount)

            holder.countProgressBar.progress = percentVotes
            holder.choiceText.text = model.title
            // Place is written even for winners, whose place text is then switched off by the
            // visibility step.
            holder.placeText.text = model.place.toString()

            // Both branches set every tint and text colour because a recycled holder keeps
            // whatever the previous row applied.
            if (model.isWinner) {
                holder.countProgressBar.progressBackgroundTintList =
                    ContextCompat.getColorStateList(context, color.fill_success_new)
                holder.countProgressBar.progressTintList =
                    ContextCompat.getColorStateList(context, color.opac_b_2)

                holder.choiceText.setTextColor(ContextCompat.getColor(context, color.black))
                holder.totalCount.setTextColor(ContextCompat.getColor(context, color.black))

                PollsUtil.animateWinnerIcon(context, holder.trophyIcon)
            } else {
                holder.countProgressBar.progressBackgroundTintList =
                    ContextCompat.getColorStateList(context, color.polls_item_background)
                holder.countProgressBar.progressTintList =
                    ContextCompat.getColorStateList(context, color.polls_item_progress)

                holder.choiceText.setTextColor(ContextCompat.getColor(context, color.text_alt))
                holder.totalCount.setTextColor(ContextCompat.getColor(context, color.text_alt))
            }

            // Visibilities
            holder.trophyIcon.visibilityForBoolean(model.isWinner)
            // Trophy and place text take opposite flags, so a place-one row with zero votes shows
            // its number rather than a trophy.
            holder.placeText.visibilityForBoolean(!model.isWinner)
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { PollsCompleteItemViewHolder(it) }

    /**
     * Looks up its views once at construction, so binding only assigns values.
     */
    class PollsCompleteItemViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val countProgressBar: ProgressBar = itemView.findViewById(R.id.count_progress)
        val totalCount: TextView = itemView.findViewById(R.id.vote_total_percent)
        val choiceText: TextView = itemView.findViewById(R.id.choice_text)
        val placeText: TextView = itemView.findViewById(R.id.place_text)
        val trophyIcon: ImageView = itemView.findViewById(R.id.trophy_icon)
    }
}
