/*
 * Renders the ad poll progress panel from the presenter's state, switching the same set of child
 * views between a voting layout and several completion layouts. While voting it fills in the vote
 * and bits counts, the animated bits icon and the progress bar. On completion it loads a
 * completion ConstraintSet, hides or restyles views, and sets the winner and subtitle text.
 * Inactive reloads the base layout's constraints and the bits count font size. All views are
 * looked up once when the object is built, and every render call reuses them, so anything one
 * state changes stays until a later state changes it back.
 */
package tv.twitch.android.feature.mads.pollprogress

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.resources.BitsIconUtil
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.mads.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.shared.ui.elements.util.TransitionHelper

class AdPollProgressViewDelegate(private val view: ConstraintLayout) :
    RxViewDelegate<AdPollProgressPresenter.State, Any>(view) {

    /**
     * Colours the "winner" annotation inside the winner string purple when the completion states
     * build the winner text.
     */
    private val annotationSpanHelper = AnnotationSpanHelper(context)
    /**
     * These lookups run once against the base layout. Switching ConstraintSets later only changes
     * constraints and visibility of the existing children by id, so these references stay valid in
     * every state.
     */
    private val voteCountText = findView<TextView>(R.id.mads_progress_votes_count)
    private val votesText = findView<TextView>(R.id.mads_progress_votes_text)
    private val rewardTargetText = findView<TextView>(R.id.mads_progress_reward_target_text)
    private val bitsIcon = findView<ImageView>(R.id.mads_progress_bits_icon)
    private val bitsCountText = findView<TextView>(R.id.mads_progress_bits_count)
    private val bitsText = findView<TextView>(R.id.mads_progress_bits_text)
    private val progressBar = findView<ProgressBar>(R.id.mads_progress_progress_bar)
    private val choiceWinnerText = findView<TextView>(R.id.mads_progress_winner_text)
    private val completionSubtitle = findView<TextView>(R.id.mads_progress_winner_subtitle)

    override fun render(state: AdPollProgressPresenter.State) {
        when (state) {
            is AdPollProgressPresenter.State.Updating -> {
                // The drawable depends on the current bits count, and it is loaded as a GIF so the
                // icon animates.
                val bitsDrawableRes =
                    BitsIconUtil.getBitsDrawableResId(state.bitsCount)
                Glide.with(context).asGif().load(bitsDrawableRes).into(bitsIcon)
                voteCountText.text = state.votesCount.toString()
                // No format args are passed, so votesCount only picks the plural form (for
                // example, singular for 1 in English). The number itself is shown in
                // voteCountText.
                votesText.text = context.resources.getQuantityString(
                    StringsR.plurals.mads_votes_progress,
                    state.votesCount
                )
                // INVISIBLE is used in the non-bits branch, so the bits views keep their space and
                // the vote views don't shift.
                if (state.isBitsReward) {
                    renderUpdatingWithBitsReward(state)
                } else {
                    renderUpdatingWithUnknownReward()
                }
                // The progress bar is updated in both reward branches.
                renderUpdatingProgressBar(state)
            }

            is AdPollProgressPresenter.State.Complete -> {
                if (state.isBitsReward) {
                    renderCompleteWithBitsReward(state)
                } else {
                    renderCompleteWithUnknownReward(state)
                }
                // This runs after the chosen helper has already set the completion ConstraintSet
                // on the same root view.
                TransitionHelper.beginDelayedTransition(view)
            }

            is AdPollProgressPresenter.State.Inactive -> {
                // Undoes the font_xxxlarge size that the bits completion path sets, returning the
                // count to font_large.
                bitsCountText.setTextSize(
                    COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(CoreR.dimen.font_large).toFloat()
                )
                // Cloning the base layout restores the constraints and visibilities that the
                // completion layouts and their GONE edits replaced.
                val constraintSet = ConstraintSet()
                constraintSet.clone(context, R.layout.ad_poll_progress_view_delegate)
                view.setConstraintSet(constraintSet)
            }

            is AdPollProgressPresenter.State.StreamUnbound -> Unit
        }
    }

    private fun renderUpdatingProgressBar(state: AdPollProgressPresenter.State.Updating) {
        val maxVotes = state.maxVotes
        // The bar is shown only when a maximum is known and the presenter asks for progress. For
        // example, maxVotes 10 and votesCount 4 fill 40% of it. INVISIBLE keeps its layout space.
        if (maxVotes != null && state.shouldShowProgress) {
            progressBar.max = maxVotes
            progressBar.progress = state.votesCount
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.INVISIBLE
        }
    }

    private fun renderUpdatingWithBitsReward(state: AdPollProgressPresenter.State.Updating) {
        bitsCountText.text = state.bitsCount.toString()
        bitsCountText.visibility = View.VISIBLE
        // Only the plural form depends on bitsCount; the count is shown in bitsCountText.
        bitsText.text =
            context.resources.getQuantityString(StringsR.plurals.mads_bits_progress, state.bitsCount)
        // The reward target string is formatted with the channel name.
        rewardTargetText.text =
            context.resources.getString(StringsR.string.mads_reward_target, state.channelName)
        rewardTargetText.visibility = View.VISIBLE
        bitsIcon.visibility = View.VISIBLE
    }

    private fun renderUpdatingWithUnknownReward() {
        bitsCountText.visibility = View.INVISIBLE
        bitsText.visibility = View.INVISIBLE
        rewardTargetText.visibility = View.INVISIBLE
        bitsIcon.visibility = View.INVISIBLE
    }

    /**
     * Restyles the bits count for the completion screen with no padding and a much larger font.
     * The subtitle is set to auto-size.
     */
    private fun renderCompleteWithBitsReward(state: AdPollProgressPresenter.State.Complete) {
        bitsCountText.setPadding(0, 0, 0, 0)
        bitsCountText.text = state.bitsCount.toString()
        bitsText.text =
            context.resources.getQuantityString(StringsR.plurals.mads_bits_progress, state.bitsCount)
        bitsCountText.setTextSize(
            COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(CoreR.dimen.font_xxxlarge).toFloat()
        )
        // The subtitle shrinks between font_xsmall and font_title in 1 px steps, so long channel
        // names fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            completionSubtitle,
            context.resources.getDimensionPixelSize(CoreR.dimen.font_xsmall),
            context.resources.getDimensionPixelSize(CoreR.dimen.font_title),
            1,
            COMPLEX_UNIT_PX
        )
        // Visibility edits are made on this set before setConstraintSet, so hiding the winner text
        // lands in the same layout change.
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.ad_poll_progress_view_delegate_complete)
        // With zero bits earned there is no winner to highlight. The winner line is GONE and a
        // no-bits subtitle is used instead.
        if (state.bitsCount > 0) {
            choiceWinnerText.text = annotationSpanHelper.createAnnotatedSpannable(
                stringResId = StringsR.string.mads_winner_text,
                annotationSpanArgTypeMap = mapOf("winner" to AnnotationSpanArgType.ForegroundColor(
                    ContextCompat.getColor(context, CoreR.color.twitch_purple_9)
                )),
                formatArgs = arrayOf(state.winnerTitle)
            )
            completionSubtitle.text =
                context.resources.getString(StringsR.string.mads_winner_subtitle, state.channelName)
        } else {
            constraintSet.setVisibility(R.id.mads_progress_winner_text, ConstraintSet.GONE)
            completionSubtitle.text = context.resources.getString(
                StringsR.string.mads_winner_subtitle_no_bits_unlocked,
                state.channelName
            )
        }
        view.setConstraintSet(constraintSet)
    }

    /**
     * Uses the non-bits completion layout and pads the subtitle by double margin horizontally and
     * single margin vertically.
     */
    private fun renderCompleteWithUnknownReward(state: AdPollProgressPresenter.State.Complete) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(
            context,
            R.layout.ad_poll_progress_view_delegate_complete_non_bits_reward
        )
        val horizontalPadding =
            context.resources.getDimensionPixelSize(CoreR.dimen.default_margin_double)
        val verticalPadding = context.resources.getDimensionPixelSize(CoreR.dimen.default_margin)
        completionSubtitle.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        // Zero votes means there is no winner. Both the winner text and the update-app text are
        // removed from the layout.
        if (state.votesCount > 0) {
            choiceWinnerText.text = annotationSpanHelper.createAnnotatedSpannable(
                stringResId = StringsR.string.mads_winner_text,
                annotationSpanArgTypeMap = mapOf("winner" to AnnotationSpanArgType.ForegroundColor(
                    ContextCompat.getColor(context, CoreR.color.twitch_purple_9)
                )),
                formatArgs = arrayOf(state.winnerTitle)
            )
            completionSubtitle.text =
                context.resources.getString(StringsR.string.mads_winner_subtitle_unknown_reward)
        } else {
            constraintSet.setVisibility(R.id.mads_progress_winner_text, ConstraintSet.GONE)
            constraintSet.setVisibility(
                R.id.mads_progress_update_app_text,
                ConstraintSet.GONE
            )
            completionSubtitle.text = context.resources.getString(
                StringsR.string.mads_winner_subtitle_no_votes_unknown_reward
            )
        }
        view.setConstraintSet(constraintSet)
    }

    companion object {

        /**
         * attachToRoot is false, so inflate returns the layout's own root, which can be cast to
         * ConstraintLayout. The root is then added to the container explicitly. With true, inflate
         * would return the container instead.
         */
        fun createAndAttachToContainer(
            context: Context,
            container: ViewGroup
        ): AdPollProgressViewDelegate {
            val inflater = LayoutInflater.from(context)
            val rootView = inflater.inflate(
                R.layout.ad_poll_progress_view_delegate,
                container,
                false
            ) as ConstraintLayout
            val viewDelegate = AdPollProgressViewDelegate(rootView)
            container.addView(viewDelegate.contentView)
            return viewDelegate
        }
    }
}
