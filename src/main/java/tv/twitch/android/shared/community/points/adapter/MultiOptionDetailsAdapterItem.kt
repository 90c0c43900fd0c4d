/*
 * Shows one prediction outcome's full details in a recycler row and turns taps on its buttons into
 * prediction events. The binder below creates one item per outcome detail from a
 * MultiOptionDetailsItemModel. The adapter inflates the prediction_option_detail_item layout and
 * wraps it in PredictionOutcomeViewHolder, which looks up every view once. bindToViewHolder then
 * copies the model's strings into those views. Button wiring and the banned, spent, spectator and
 * winner texts are delegated to PredictionViewHelper, and every event leaves through the shared
 * EventDispatcher, so whoever observes that dispatcher receives taps from all rows.
 */
package tv.twitch.android.shared.community.points.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.models.MultiOptionDetailsItemModel
import tv.twitch.android.shared.community.points.models.PredictionType
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewDelegateEvent
import tv.twitch.android.shared.community.points.viewdelegate.PredictionViewHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

/**
 * The activity goes to the base class, which supplies the context used below for the string
 * lookup.
 */
class MultiOptionDetailsAdapterItem(
    activity: FragmentActivity,
    model: MultiOptionDetailsItemModel,
    private val eventDispatcher: EventDispatcher<PredictionViewDelegateEvent>,
    private val viewHelper: PredictionViewHelper
) : ModelRecyclerAdapterItem<MultiOptionDetailsItemModel>(activity, model) {

    override fun getViewHolderResId(): Int = R.layout.prediction_option_detail_item

    /**
     * Holders are built from the inflated layout root and reused across items, so bind must
     * overwrite everything a previous item set, including scroll position and click listeners.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view ->
        PredictionOutcomeViewHolder(view)
    }

    /**
     * When handed a holder of another type, the as? cast yields null and nothing is bound.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? PredictionOutcomeViewHolder)?.let { predictionViewHolder ->
            // Reset the scroll state if the viewholder is being reused for a different outcome
            if (predictionViewHolder.lastIndex != model.predictionIndex) {
                (viewHolder.itemView as? NestedScrollView)?.scrollTo(0, 0)
            }

            // The index is recorded after the scroll check, so the next bind compares against this
            // outcome.
            predictionViewHolder.lastIndex = model.predictionIndex
            predictionViewHolder.badge.setImageURL(model.badgeIconUrl)
            predictionViewHolder.title.text = model.outcomeDetails.title

            // The format string is filled with the channel's points name, so the percent label
            // names the currency, while pointsName below shows the bare name.
            predictionViewHolder.pointsNamePercent.text =
                context.getString(
                    StringsR.string.prediction_channel_points_percent,
                    model.channelPointName
                )
            predictionViewHolder.pointsName.text = model.channelPointName
            // The outcome statistics arrive as ready-made strings in outcomeDetails and are shown
            // exactly as given.
            predictionViewHolder.outcomePercent.text = model.outcomeDetails.percentageString
            predictionViewHolder.outcomeTotalPoints.text = model.outcomeDetails.channelPointsAmount
            predictionViewHolder.returnRatio.text = model.outcomeDetails.returnRatio
            predictionViewHolder.voterCount.text = model.outcomeDetails.totalVoters
            predictionViewHolder.highestVoter.text = model.outcomeDetails.highestVoter
            predictionViewHolder.highestVote.text = model.outcomeDetails.highestVote
            // A null detail text or subtext empties its view here, and the view is then hidden at
            // the end of bind.
            predictionViewHolder.detailsText.text = model.detailText
            predictionViewHolder.detailsSubtext.text = model.detailSubtext

            // The listeners are reassigned on every bind. Without that, a recycled holder would
            // still report the outcome it showed before. Each lambda reads model.predictionIndex
            // from this item.
            predictionViewHolder.spendButton.setOnClickListener {
                // Spending leaves the amount to the event's default, while spectating sends 0
                // explicitly.
                eventDispatcher.pushEvent(
                    PredictionViewDelegateEvent.PredictOnOutcome(
                        predictionType = PredictionType.DEFAULT_PREDICTION,
                        predictionIndex = model.predictionIndex
                    )
                )
            }
            predictionViewHolder.spectateButton.setOnClickListener {
                eventDispatcher.pushEvent(
                    PredictionViewDelegateEvent.PredictOnOutcome(
                        predictionType =
                        PredictionType.SPECTATOR,
                        predictionIndex = model.predictionIndex,
                        amount = 0
                    )
                )
            }

            // The helper receives the same buttons after their listeners are attached, along with
            // the user state, this outcome's details and the dispatcher.
            viewHelper.setPredictionButtonState(
                model.predictionIndex,
                predictionViewHolder.spendButton,
                predictionViewHolder.editButton,
                predictionViewHolder.spectateButton,
                model.channelPointIcon,
                model.predictionUserState,
                model.outcomeDetails,
                eventDispatcher
            )

            // Each remaining status line goes to the helper together with the user state it needs.
            // The winner callout depends only on isWinner.
            viewHelper.setSpectatorVotedState(
                predictionViewHolder.spectatorVotedText,
                model.channelPointIcon,
                model.predictionUserState
            )
            viewHelper.setBannedText(
                predictionViewHolder.blockedText,
                model.predictionUserState,
                model.channelPointName,
                eventDispatcher
            )
            viewHelper.setUserSpentText(
                predictionViewHolder.spentText,
                model.channelPointIcon,
                model.predictionIndex,
                model.predictionUserState
            )
            viewHelper.setWinnerText(predictionViewHolder.winnerText, model.isWinner)
            // Visibility follows null-ness alone, so an empty but non-null string keeps its view
            // shown.
            predictionViewHolder.detailsText.visibilityForBoolean(model.detailText != null)
            predictionViewHolder.detailsSubtext.visibilityForBoolean(model.detailSubtext != null)
        }
    }

    private class PredictionOutcomeViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        // Outcome index this holder last showed. -1 never equals an outcome index (those come from
        // mapIndexed and start at 0), so the first bind always scrolls to the top.
        var lastIndex: Int = -1
        /**
         * Every view is looked up once, when the holder is created, and is reused on each bind.
         */
        val badge: NetworkImageWidget = root.findViewById(R.id.outcome_badge)
        val title: TextView = root.findViewById(R.id.outcome_title)
        val pointsNamePercent: TextView = root.findViewById(R.id.channel_points_percentage_description)
        val pointsName: TextView = root.findViewById(R.id.channel_points_pool_description)
        val outcomePercent: TextView = root.findViewById(R.id.outcome_percent)
        val outcomeTotalPoints: TextView = root.findViewById(R.id.outcome_total_points)
        val returnRatio: TextView = root.findViewById(R.id.outcome_return_ratio)
        val voterCount: TextView = root.findViewById(R.id.outcome_voters)
        val highestVote: TextView = root.findViewById(R.id.highest_vote_amount)
        val highestVoter: TextView = root.findViewById(R.id.highest_voter_name)
        val winnerText: TextView = root.findViewById(R.id.winner_callout_text)
        val blockedText: TextView = root.findViewById(R.id.blocked_user_message)
        val spectatorVotedText: TextView = root.findViewById(R.id.spectator_voted_text)
        val spentText: TextView = root.findViewById(R.id.points_spent_text)
        /**
         * The spend and spectate controls are TextViews and the edit control is an ImageView. All
         * three are passed to setPredictionButtonState.
         */
        val spendButton: TextView = root.findViewById(R.id.outcome_spend)
        val spectateButton: TextView = root.findViewById(R.id.outcome_spectator_spend)
        val editButton: ImageView = root.findViewById(R.id.outcome_edit)
        val detailsText: TextView = root.findViewById(R.id.prediction_detail_text)
        val detailsSubtext: TextView = root.findViewById(R.id.prediction_detail_subtext)
    }
}
