/*
 * Displays one ad poll choice as a recycler row. The item holds the choice model and the
 * dispatcher, and its view holder binds the title and image and, once results are shown, the vote
 * share. Before results appear, a tap pushes VoteSelected with the choice id. After results
 * appear, the row can't be focused and it shows an animated percentage text and a circular
 * progress sweep. The last percentage shown is kept in the text view's tag, so the next bind
 * animates from that value.
 */
package tv.twitch.android.feature.mads.pollchoice

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import kotlin.math.min

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreResources
import tv.twitch.android.core.strings.R as CoreStrings
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter
import tv.twitch.android.feature.mads.R
import tv.twitch.android.feature.mads.models.AdPollChoiceListModel
import tv.twitch.android.feature.mads.view.CircleDeterminateProgressView
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class AdPollChoiceRecyclerItem(
    private val model: AdPollChoiceListModel,
    private val eventDispatcher: EventDispatcher<MultiplayerAdsPresenter.MadsStateUpdateEvent.MadsViewEvent>
) : RecyclerAdapterItem {

    override fun getViewHolderResId(): Int = R.layout.multiplayer_ad_poll_choice

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view ->
        AdPollChoiceViewHolder(view)
    }

    class AdPollChoiceViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.ad_poll_choice_title)
        private val image: NetworkImageWidget = view.findViewById(R.id.ad_poll_choice_image)
        private val imageContainer: View = view.findViewById(R.id.ad_poll_choice_image_container)
        private val voteDistributionText: TextView = view.findViewById(R.id.ad_poll_vote_distribution_text)
        private val votesDistributionProgressView: CircleDeterminateProgressView = view.findViewById(R.id.mad_poll_choice_vote_view)
        /**
         * Holds the latest text animation so that detaching the view can cancel it.
         */
        private var stringPercentageAnimator: ValueAnimator? = null
        /**
         * Captured once from the layout, so an unselected row can get it back after a recycled
         * holder showed the selected drawable.
         */
        private val defaultVoteDistributionBackground = voteDistributionText.background

        init {
            itemView.setOnClickListener {
                val item = getBindingDataItem() as? AdPollChoiceRecyclerItem
                // Voting is allowed only while results are hidden. A null or foreign binding item
                // also does nothing, because the safe call yields null, not false.
                if (item?.model?.showVotesProgress == false) {
                    item.eventDispatcher.pushEvent(MultiplayerAdsPresenter.MadsStateUpdateEvent.MadsViewEvent.VoteSelected(item.model.multiplayerAdPollChoice.id))
                }
            }

            // Shrinks the title uniformly between the xsmall and medium font sizes, in 1 px steps,
            // until it fits.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                title,
                itemView.context.resources.getDimensionPixelSize(CoreResources.dimen.font_xsmall),
                itemView.context.resources.getDimensionPixelSize(CoreResources.dimen.font_medium),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            val data = item as? AdPollChoiceRecyclerItem
            data?.let {
                val model = data.model
                val context = itemView.context
                val multiEntry = model.multiplayerAdPollChoice

                title.text = multiEntry.title
                image.setImageURL(multiEntry.imageUrl)

                if (model.showVotesProgress) {
                    // The chosen row gets the selected overlay, and every other row is reset. The
                    // reset is needed because holders are reused across choices.
                    if (model.selectedId == model.multiplayerAdPollChoice.id) {
                        voteDistributionText.background =
                            ContextCompat.getDrawable(context, R.drawable.ad_poll_choice_overlay_selected_background)
                    } else {
                        voteDistributionText.background = defaultVoteDistributionBackground
                    }

                    // All four view flags set here are reversed in the else branch, so a reused
                    // holder never keeps the results-mode flags.
                    itemView.isFocusable = false
                    voteDistributionText.isActivated = true
                    votesDistributionProgressView.isActivated = true
                    imageContainer.isEnabled = false

                    val newValueFloat = multiEntry.totalVotes.toFloat()
                    animateTextPercentageChange(
                        newValue = newValueFloat,
                        maxValue = multiEntry.totalVoters.toFloat()
                    )

                    // Share of votes, kept between a small visible minimum and 1
                    val newSweepValue = Math.max(min(multiEntry.totalVotes.toFloat() / multiEntry.totalVoters, 1.0f), 0.01f).let {
                        // Zero votes over zero voters gives NaN, and min and max pass NaN through
                        // unchanged, so it is replaced by the 0.01 floor. For example, 3 of 4
                        // gives 0.75, 5 of 4 is clamped to 1, and 0 of 10 gives 0.01.
                        if (it.isNaN()) {
                            0.01f
                        } else {
                            it
                        }
                    }

                    votesDistributionProgressView.animatePercentageChange(newSweepValue)
                } else {
                    itemView.isFocusable = true
                    imageContainer.isEnabled = true
                    voteDistributionText.isActivated = false
                    votesDistributionProgressView.isActivated = false
                }
            }
        }

        /**
         * Only a running animation is cancelled. The text is blanked so a half-way percentage
         * isn't left showing, while the tag already holds the target value.
         */
        override fun onViewDetachedFromWindow() {
            if (stringPercentageAnimator?.isRunning == true) {
                stringPercentageAnimator?.cancel()
                voteDistributionText.text = ""
            }
        }

        private fun animateTextPercentageChange(newValue: Float, maxValue: Float) {
            // maxValue is floored at 1, so zero voters gives 0% instead of a division by zero. For
            // example, 3 votes out of 4 voters gives 75, and 2 out of 3 truncates 66.7 to 66.
            val currentValue = (newValue * 100f / maxOf(maxValue, 1f)).toInt()
            // Reads the previous target back from the tag, or 0 on the first bind, so the count
            // climbs or falls from the old percentage rather than restarting at zero.
            val oldValue = (voteDistributionText.getTag() as? Int) ?: 0
            voteDistributionText.setTag(currentValue)

            // Over 500 ms, each update formats the current animated integer into the percentage
            // string.
            val valueAnimator = ValueAnimator.ofInt(oldValue, currentValue).apply {
                duration = 500
                addUpdateListener { valueAnimator ->
                    voteDistributionText.text = itemView.context.getString(
                        CoreStrings.string.vote_distribution_progress_percentage,
                        valueAnimator.animatedValue
                    )
                }
            }

            valueAnimator.start()

            stringPercentageAnimator = valueAnimator
        }
    }
}
