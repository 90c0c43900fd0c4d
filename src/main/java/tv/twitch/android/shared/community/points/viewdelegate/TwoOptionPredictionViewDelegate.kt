/*
 * Renders a prediction card with two outcomes: a left outcome at index 0 and a right one at index
 * 1. The card shows its title, per-outcome statistics, winner callouts, vote buttons and
 * user-state messages. The constructor inflates the layout and caches its views, and `render`
 * either hides the details while loading or fills every view from a `DetailsLoaded` state. Logic
 * for buttons, banned text, spent points and winner text is handed to `PredictionViewHelper`, and
 * points icons are drawn by `CommunityPointsUtil`. Vote taps push `PredictOnOutcome` events
 * carrying the outcome index. Tapping the details container swaps between collapsed and expanded
 * constraint layouts, driven by the mutable `areDetailsCollapsed` flag.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import tv.twitch.android.app.core.invisibleForNullableString
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.app.core.visibilityForBooleanInvisible
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.models.OutcomeDetails
import tv.twitch.android.shared.community.points.models.PredictionDetailsUIModel
import tv.twitch.android.shared.community.points.models.PredictionType
import tv.twitch.android.shared.community.points.models.PredictionUserState
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.menus.message.CountdownTextViewDelegate

/**
 * The layout is inflated with a null root and `attachToRoot` false, so the root view is not
 * attached here and its XML layout params are not resolved against a parent.
 */
class TwoOptionPredictionViewDelegate(
    context: Context,
    private val predictionViewHelper: PredictionViewHelper,
    private val communityPointsUtil: CommunityPointsUtil
): RxViewDelegate<PredictionViewDelegateState, PredictionViewDelegateEvent>(
    context,
    LayoutInflater.from(context).inflate(R.layout.two_option_prediction_layout, null, false)
) {

    /**
     * Hidden in the `Loading` state and shown in `DetailsLoaded`. Its click listener, reinstalled
     * on every render, toggles the expanded and collapsed constraints.
     */
    private val detailsContainer = findView<ConstraintLayout>(R.id.prediction_event_details_container)
    private val eventTitleText = findView<TextView>(R.id.prediction_event_title)
    private val eventSubtitleText = findView<TextView>(R.id.prediction_event_subtitle)
    private val countdownText = findView<TextView>(R.id.prediction_event_countdown)
    private val communityPointsPercentageText = findView<TextView>(R.id.channel_points_percentage_description)
    private val communityPointsPoolText = findView<TextView>(R.id.channel_points_pool_description)
    private val blockedUserMessage = findView<TextView>(R.id.blocked_user_message)
    private val detailText = findView<TextView>(R.id.prediction_detail_text)
    private val detailSubtext = findView<TextView>(R.id.prediction_detail_subtext)
    private val ratioText = findView<TextView>(R.id.ratio_detail_text)
    private val leftDefaultVoteText = findView<TextView>(R.id.outcome_left_spend)
    /**
     * Only passed to `PredictionViewHelper` together with the matching default and spectator
     * texts, which set its state; no listener is attached in this class.
     */
    private val leftCustomVoteButton = findView<ImageView>(R.id.outcome_left_edit)
    private val rightDefaultVoteText = findView<TextView>(R.id.outcome_right_spend)
    private val rightCustomVoteButton = findView<ImageView>(R.id.outcome_right_edit)
    /**
     * Tapping either spectator text pushes a `SPECTATOR` event rather than a default one.
     */
    private val leftSpectatorVoteText = findView<TextView>(R.id.outcome_left_spectator_spend)
    private val rightSpectatorVoteText = findView<TextView>(R.id.outcome_right_spectator_spend)
    private val spectatorVotedText = findView<TextView>(R.id.spectator_voted_text)

    // Left outcome view references
    private val leftWinnerText = findView<TextView>(R.id.winner_callout_text_left)
    private val leftOutcomeTitle = findView<TextView>(R.id.left_outcome_title)
    private val leftOutcomePercentage = findView<TextView>(R.id.left_outcome_percentage)
    private val leftOutcomeProgressBar = findView<ProgressBar>(R.id.left_outcome_progress)
    private val leftChannelPointsPool = findView<TextView>(R.id.channel_points_pool_left_amount)
    private val leftReturnRatio = findView<TextView>(R.id.return_ratio_left_amount)
    private val leftTotalVoters = findView<TextView>(R.id.total_voters_left_amount)
    private val leftHighestVote = findView<TextView>(R.id.highest_vote_left_amount)
    private val leftHighestVoter = findView<TextView>(R.id.highest_voter_left_amount)
    private val pointsSpentLeftText = findView<TextView>(R.id.points_spent_text_left)

    // Right outcome view references
    private val rightWinnerText = findView<TextView>(R.id.winner_callout_text_right)
    private val rightOutcomeTitle = findView<TextView>(R.id.right_outcome_title)
    private val rightOutcomePercentage = findView<TextView>(R.id.right_outcome_percentage)
    private val rightOutcomeProgressBar = findView<ProgressBar>(R.id.right_outcome_progress)
    private val rightChannelPointsPool = findView<TextView>(R.id.channel_points_pool_right_amount)
    private val rightReturnRatio = findView<TextView>(R.id.return_ratio_right_amount)
    private val rightTotalVoters = findView<TextView>(R.id.total_voters_right_amount)
    private val rightHighestVote = findView<TextView>(R.id.highest_vote_right_amount)
    private val rightHighestVoter = findView<TextView>(R.id.highest_voter_right_amount)
    private val pointsSpentRightText = findView<TextView>(R.id.points_spent_text_right)

    /**
     * Starts true, so the first tap applies the expanded constraint set; each tap flips it, and
     * the value survives re-renders.
     */
    private var areDetailsCollapsed = true

    /**
     * Not built until `value` is first read, at which point it binds to `countdownText` with the
     * closing-time string.
     */
    val countdownTextViewDelegate: Lazy<CountdownTextViewDelegate> = lazy {
        CountdownTextViewDelegate(
            context,
            countdownText,
            CountdownTextViewDelegate.CountdownTextViewModel(
                StringR.string.prediction_submission_closing_time)
        )
    }

    init {
        // Index 0 means the left outcome and 1 the right, matching the `outcomeDetailsList[0]` and
        // `[1]` entries used for the button states.
        leftDefaultVoteText.setOnClickListener {
            pushEvent(PredictionViewDelegateEvent.PredictOnOutcome(PredictionType.DEFAULT_PREDICTION, 0))
        }

        rightDefaultVoteText.setOnClickListener {
            pushEvent(PredictionViewDelegateEvent.PredictOnOutcome(PredictionType.DEFAULT_PREDICTION, 1))
        }

        leftSpectatorVoteText.setOnClickListener {
            // Spectator events pass an extra third argument of 0, which default prediction events
            // leave out.
            pushEvent(PredictionViewDelegateEvent.PredictOnOutcome(PredictionType.SPECTATOR, 0, 0))
        }

        rightSpectatorVoteText.setOnClickListener {
            pushEvent(PredictionViewDelegateEvent.PredictOnOutcome(PredictionType.SPECTATOR, 1, 0))
        }

        // Numeric stat fields get a monospace face. `leftHighestVoter` and `rightHighestVoter` are
        // not in this list, so they keep the typeface from the layout.
        val monospaceTextViews = listOf(
            leftChannelPointsPool,
            leftReturnRatio,
            leftTotalVoters,
            leftHighestVote,
            rightChannelPointsPool,
            rightReturnRatio,
            rightTotalVoters,
            rightHighestVote
        )
        monospaceTextViews.forEach {
            formatForMonospace(it)
        }
    }

    /**
     * `Loading` hides the container and replaces the subtitle but clears no other text, so the
     * last loaded values stay in the hidden views until the next `DetailsLoaded`.
     */
    override fun render(state: PredictionViewDelegateState) {
        when (state) {
            is PredictionViewDelegateState.Loading -> {
                detailsContainer.visibility = View.GONE
                eventSubtitleText.setText(StringR.string.edit_clip_loading)
            }
            is PredictionViewDelegateState.DetailsLoaded -> {
                detailsContainer.visibility = View.VISIBLE
                eventTitleText.text = state.predictionDetails.title

                eventSubtitleText.invisibleForNullableString(state.predictionDetails.subtitle)

                // Outcome details and the tap listener are set before the user-state helpers run,
                // so every view is filled by the end of one render.
                setDetailsInformation(
                    state.iconName,
                    state.icon,
                    state.predictionDetails
                )

                // The helper receives this delegate as well as the target view, so it can reach
                // back into it while deciding the banned message.
                predictionViewHelper.setBannedText(
                    blockedUserMessage,
                    state.userPredictionState,
                    state.iconName,
                    this
                )

                // Called once for each side with that side's index, so each side shows only the
                // spending tied to its own outcome.
                predictionViewHelper.setUserSpentText(
                    pointsSpentLeftText,
                    state.icon,
                    0,
                    state.userPredictionState
                )

                predictionViewHelper.setUserSpentText(
                    pointsSpentRightText,
                    state.icon,
                    1,
                    state.userPredictionState
                )

                // Requires `outcomeDetailsList` to hold at least two entries; with fewer, indexing
                // throws `IndexOutOfBoundsException` in the middle of a render.
                setPredictButtonStates(
                    state.icon,
                    state.userPredictionState,
                    state.predictionDetails
                )

                detailText.setTextAndVisibilityIfValid(state.predictionDetails.detailText)
                detailSubtext.invisibleForNullableString(state.predictionDetails.detailSubtext)

                // The ratio text is hidden only when the user state is `Locked`; every other state
                // shows it.
                ratioText.visibilityForBoolean(state.userPredictionState !is PredictionUserState.Locked)
            }
        }
    }

    private fun formatForMonospace(textView: TextView) {
        textView.typeface = Typeface.MONOSPACE
        // Letter spacing is measured in ems, so -0.1 pulls each glyph in by a tenth of the text
        // size to tighten the wide monospace digits.
        textView.letterSpacing = -0.1f
    }

    private fun setPredictButtonStates(icon: Icon,
                                       predictionUserState: PredictionUserState,
                                       predictionDetailsUIModel: PredictionDetailsUIModel) {
        // Each call receives its side's three vote controls and the matching outcome entry, so
        // left and right are configured independently.
        predictionViewHelper.setPredictionButtonState(
            0,
            leftDefaultVoteText,
            leftCustomVoteButton,
            leftSpectatorVoteText,
            icon,
            predictionUserState,
            predictionDetailsUIModel.outcomeDetailsList[0],
            this
        )

        predictionViewHelper.setPredictionButtonState(
            1,
            rightDefaultVoteText,
            rightCustomVoteButton,
            rightSpectatorVoteText,
            icon,
            predictionUserState,
            predictionDetailsUIModel.outcomeDetailsList[1],
            this
        )

        // Runs after both button states are set and depends only on the icon and the user state,
        // not on either outcome.
        predictionViewHelper.setSpectatorVotedState(
            spectatorVotedText,
            icon,
            predictionUserState
        )
    }

    private fun setDetailsInformation(
        iconName: String?,
        icon: Icon,
        predictionDetailsUIModel: PredictionDetailsUIModel) {
        // Replaces the container's click listener on every render, so the toggle always uses the
        // latest `winningOutcomeIndex`, while the collapsed flag carries over.
        setAnimationListener(predictionDetailsUIModel.winningOutcomeIndex)

        // Each callout turns on only for an exact index match. For example, index 1 gives left
        // false and right true, and any value other than 0 or 1 turns both off.
        predictionViewHelper.setWinnerText(
            leftWinnerText,
            predictionDetailsUIModel.winningOutcomeIndex == 0
        )

        predictionViewHelper.setWinnerText(
            rightWinnerText,
            predictionDetailsUIModel.winningOutcomeIndex == 1
        )

        // The nullable icon name is formatted into the percentage caption, and the pool caption
        // below shows it unformatted.
        communityPointsPercentageText.text =
            context.getString(StringR.string.prediction_channel_points_percent, iconName)

        communityPointsPoolText.text = iconName

        // Left and right use separate methods that mirror each other and differ only in view ids
        // and cached fields.
        setLeftOutcomeDetails(icon, predictionDetailsUIModel.leftOutcomeDetails)
        setRightOutcomeDetails(icon, predictionDetailsUIModel.rightOutcomeDetails)
    }

    /**
     * The stat icons are looked up with `findView` on every call instead of being cached as
     * fields.
     */
    private fun setLeftOutcomeDetails(
        icon: Icon,
        leftOutcomeDetails: OutcomeDetails
    ) {
        val channelPointsPoolIcon: NetworkImageWidget =
            findView(R.id.channel_points_pool_left_image)

        // Only the pool icon goes through `CommunityPointsUtil`, which also receives the outcome
        // color; the other four icons are tinted directly below.
        communityPointsUtil.setPointsIcon(
            channelPointsPoolIcon,
            icon,
            context,
            leftOutcomeDetails.color
        )

        val returnRatioIcon: NetworkImageWidget = findView(R.id.return_ratio_left_image)
        // The outcome color is a resource id, resolved once here and reused for all four stat icon
        // tints. The title and percentage resolve the same id again.
        val tintColor = ContextCompat.getColor(context, leftOutcomeDetails.color)
        ImageViewCompat.setImageTintList(
            returnRatioIcon,
            ColorStateList.valueOf(tintColor)
        )

        val totalVotersIcon: NetworkImageWidget = findView(R.id.total_voters_left_image)
        ImageViewCompat.setImageTintList(
            totalVotersIcon,
            ColorStateList.valueOf(tintColor)
        )

        val highestVoteIcon: NetworkImageWidget = findView(R.id.highest_vote_left_image)
        ImageViewCompat.setImageTintList(
            highestVoteIcon,
            ColorStateList.valueOf(tintColor)
        )

        val highestVoterIcon: NetworkImageWidget = findView(R.id.highest_voter_left_image)
        ImageViewCompat.setImageTintList(
            highestVoterIcon,
            ColorStateList.valueOf(tintColor)
        )

        leftOutcomeTitle.text = leftOutcomeDetails.title
        leftOutcomeTitle.setTextColor(ContextCompat.getColor(context, leftOutcomeDetails.color))

        leftOutcomePercentage.text = leftOutcomeDetails.percentageString
        leftOutcomePercentage.setTextColor(ContextCompat.getColor(context, leftOutcomeDetails.color))

        // `ProgressBar` clamps progress to its range, so a percentage outside 0 to max shows as
        // empty or full.
        leftOutcomeProgressBar.progress = leftOutcomeDetails.percentage
        // The bar tint comes from the same color resource, loaded as a state list instead of a
        // single color.
        leftOutcomeProgressBar.progressTintList = ContextCompat.getColorStateList(context, leftOutcomeDetails.color)

        leftChannelPointsPool.text = leftOutcomeDetails.channelPointsAmount
        leftReturnRatio.text = leftOutcomeDetails.returnRatio
        leftTotalVoters.text = leftOutcomeDetails.totalVoters
        leftHighestVote.text = leftOutcomeDetails.highestVote
        leftHighestVoter.text = leftOutcomeDetails.highestVoter
    }

    /**
     * Mirrors `setLeftOutcomeDetails` with the right-side ids and fields; a change to one side
     * normally needs the same change on the other.
     */
    private fun setRightOutcomeDetails(
        icon: Icon,
        rightOutcomeDetails: OutcomeDetails
    ) {
        val channelPointsPoolIcon: NetworkImageWidget =
            findView(R.id.channel_points_pool_right_image)

        communityPointsUtil.setPointsIcon(
            channelPointsPoolIcon,
            icon,
            context,
            rightOutcomeDetails.color
        )

        val returnRatioIcon: NetworkImageWidget = findView(R.id.return_ratio_right_image)
        val tintColor = ContextCompat.getColor(context, rightOutcomeDetails.color)
        ImageViewCompat.setImageTintList(
            returnRatioIcon,
            ColorStateList.valueOf(tintColor)
        )

        val totalVotersIcon: NetworkImageWidget = findView(R.id.total_voters_right_image)
        ImageViewCompat.setImageTintList(
            totalVotersIcon,
            ColorStateList.valueOf(tintColor)
        )

        val highestVoteIcon: NetworkImageWidget = findView(R.id.highest_vote_right_image)
        ImageViewCompat.setImageTintList(
            highestVoteIcon,
            ColorStateList.valueOf(tintColor)
        )

        val highestVoterIcon: NetworkImageWidget = findView(R.id.highest_voter_right_image)
        ImageViewCompat.setImageTintList(
            highestVoterIcon,
            ColorStateList.valueOf(tintColor)
        )

        rightOutcomeTitle.text = rightOutcomeDetails.title
        rightOutcomeTitle.setTextColor(ContextCompat.getColor(context, rightOutcomeDetails.color))

        rightOutcomePercentage.text = rightOutcomeDetails.percentageString
        rightOutcomePercentage.setTextColor(ContextCompat.getColor(context, rightOutcomeDetails.color))

        rightOutcomeProgressBar.progress = rightOutcomeDetails.percentage
        rightOutcomeProgressBar.progressTintList = ContextCompat.getColorStateList(context, rightOutcomeDetails.color)

        rightChannelPointsPool.text = rightOutcomeDetails.channelPointsAmount
        rightReturnRatio.text = rightOutcomeDetails.returnRatio
        rightTotalVoters.text = rightOutcomeDetails.totalVoters
        rightHighestVote.text = rightOutcomeDetails.highestVote
        rightHighestVoter.text = rightOutcomeDetails.highestVoter
    }

    private fun setAnimationListener(winningOutcomeIndex: Int) {
        detailsContainer.setOnClickListener {
            // Trace: while collapsed (true), a tap picks the expanded layout, 24 sp text, left
            // title START and right title END. The next tap picks the collapsed layout, 40 sp
            // text, left END and right START.
            val layout = if (areDetailsCollapsed) R.layout.prediction_event_details_expanded
            else R.layout.prediction_event_details_collapsed

            val textSize = if (areDetailsCollapsed) 24f
            else 40f

            val titleGravity = if (areDetailsCollapsed) Gravity.START
            else Gravity.END

            val percentageGravity = if (areDetailsCollapsed) Gravity.END
            else Gravity.START

            // A fresh `ConstraintSet` is cloned from the target layout XML on each tap, so
            // constraints come from the resource and not from the current view positions.
            val constraintSet = ConstraintSet()
            constraintSet.clone(context, layout)
            // Begins before the gravity, text size and constraint changes below, so those changes
            // follow it.
            TransitionHelper.beginDelayedTransition(detailsContainer)
            leftOutcomeTitle.gravity = titleGravity
            // `percentageGravity` is applied to the right outcome title, not to a percentage view.
            rightOutcomeTitle.gravity = percentageGravity
            // Assigning the float `textSize` calls `setTextSize(float)`, which uses sp units.
            leftOutcomePercentage.textSize = textSize
            rightOutcomePercentage.textSize = textSize
            // The constraints are applied last, after the text changes, so the new sizes and
            // gravities are already in place when the layout moves.
            constraintSet.applyTo(detailsContainer)

            // Set again after `applyTo` because a cloned `ConstraintSet` also carries view
            // visibility from the layout XML, which would otherwise overwrite the winner callouts.
            leftWinnerText.visibilityForBooleanInvisible(winningOutcomeIndex == 0)
            rightWinnerText.visibilityForBooleanInvisible(winningOutcomeIndex == 1)

            // Flipped only after everything is applied, so the next tap chooses the opposite
            // layout.
            areDetailsCollapsed = !areDetailsCollapsed
        }
    }

    companion object
}
