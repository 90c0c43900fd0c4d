/*
 * Renders one outcome row of a multi-option prediction. Each item binds the outcome at its fixed
 * index in the shared prediction model into a cached view holder. Tapping the row pushes a
 * selection event that carries that index. After the text and progress are filled in, the row may
 * be highlighted as the winning outcome or as the viewer's own pick.
 */
package tv.twitch.android.shared.community.points.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.community.points.R.id
import tv.twitch.android.shared.community.points.R.layout
import tv.twitch.android.shared.community.points.models.PredictionDetailsUIModel
import tv.twitch.android.shared.community.points.viewdelegate.MultiOptionPredictionViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * index must be a valid position in model.outcomeDetailsList, or binding throws; chosen marks the
 * outcome the viewer picked.
 */
class MultiOptionRecyclerItem(
    activity: FragmentActivity,
    model: PredictionDetailsUIModel,
    private val eventDispatcher: EventDispatcher<MultiOptionPredictionViewDelegate.Event>,
    private val badgeImage: String?,
    private val index: Int,
    private val chosen: Boolean
) : ModelRecyclerAdapterItem<PredictionDetailsUIModel>(activity, model) {

    /**
     * The cast is a safe cast, so a holder of any other type is left unbound.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? PredictionOutcomeViewHolder)?.let { outcomeViewHolder ->
            val outcomeDetails = model.outcomeDetailsList[index]
            outcomeViewHolder.apply {
                // The listener is replaced on every bind, so a recycled holder always reports the
                // index of the item it now shows.
                outcomeContainer.setOnClickListener {
                    eventDispatcher.pushEvent(
                        MultiOptionPredictionViewDelegate.Event.SelectPrediction(
                            index
                        )
                    )
                }
                badge.setImageURL(badgeImage)
                title.text = outcomeDetails.title
                // The bar never drops below 4 so an outcome with few votes stays visible; for
                // example 0 becomes 4 and 10 stays 10.
                progressBar.progress = outcomeDetails.percentage.coerceAtLeast(4)
                outcomePercent.text = outcomeDetails.percentageString
                outcomeTotalPoints.text = outcomeDetails.channelPointsAmount
            }

            // Runs after the fields are set; it writes both the highlighted and plain states
            // because holders are reused across items.
            renderCallOutStatus(outcomeViewHolder)
        }
    }

    private fun renderCallOutStatus(viewHolder: PredictionOutcomeViewHolder) {
        val isWinner = model.winningOutcomeIndex == index
        val showCallout = chosen || isWinner
        if (showCallout) {
            viewHolder.outcomeContainer.setBackgroundResource(drawable.rounded_background_alt2)
            // A winning outcome takes precedence: if it is also the chosen one, the winner text
            // and success icon are shown.
            val (textRes, iconRes) = if (isWinner) {
                string.prediction_winner_plain to drawable.ic_success
            } else {
                string.prediction_you_predicted to drawable.ic_prediction_event
            }
            viewHolder.callOutText.setText(textRes)
            viewHolder.callOutIcon.setImageResource(iconRes)
        } else {
            // Clearing the background removes a highlight left over from a previous binding of
            // this recycled view.
            viewHolder.outcomeContainer.background = null
        }

        viewHolder.callOutText.visibilityForBoolean(showCallout)
        viewHolder.callOutIcon.visibilityForBoolean(showCallout)
    }

    override fun getViewHolderResId(): Int {
        return layout.multi_option_recycler_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { layoutView -> PredictionOutcomeViewHolder(layoutView) }

    /**
     * Child views are looked up once when the holder is created, not on every bind.
     */
    private class PredictionOutcomeViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val outcomeContainer: ViewGroup = root.findViewById(id.prediction_outcome_container)
        val badge: NetworkImageWidget = root.findViewById(id.prediction_badge)
        val title: TextView = root.findViewById(id.outcome_title)
        val progressBar: ProgressBar = root.findViewById(id.outcome_progress)
        val outcomePercent: TextView = root.findViewById(id.outcome_percent)
        val outcomeTotalPoints: TextView = root.findViewById(id.outcome_total_points)
        val callOutText: TextView = root.findViewById(id.callout_text)
        val callOutIcon: ImageView = root.findViewById(id.callout_icon)
    }
}
