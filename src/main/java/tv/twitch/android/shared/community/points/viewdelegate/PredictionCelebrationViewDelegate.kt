/*
 * Shows the outcome of a resolved prediction: the event title, the winning badge and outcome in
 * its colour, the payout summary and the user's own win or loss line. Render hides the whole view
 * for any state but Resolved and returns early. For Resolved, the payout text comes from
 * PredictionUtil. The win text with its embedded points icon is built through AnnotationSpanHelper
 * and CommunityPointsUtil. Tapping "see details" pushes SeeDetails.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionColor
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.shared.community.points.util.setTextWithLoadedSpanImages
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

/**
 * The screen shown when a prediction is resolved: the winning outcome, who won how much, the
 * user's own result and a link to the event's details.
 */
class PredictionCelebrationViewDelegate(
    context: Context,
    private val predictionUtil: PredictionUtil,
    private val communityPointsUtil: CommunityPointsUtil
) : RxViewDelegate<PredictionCelebrationViewDelegate.State, PredictionCelebrationViewDelegate.Event>(
    context,
    LayoutInflater.from(context).inflate(R.layout.prediction_celebration_layout, null, false)
) {
    private val title = findView<TextView>(R.id.event_title)
    private val badge = findView<NetworkImageWidget>(R.id.prediction_badge)
    private val winningOutcome = findView<TextView>(R.id.prediction_outcome_text)
    private val payoutsText = findView<TextView>(R.id.payouts_text)
    private val winText = findView<TextView>(R.id.win_text)
    private val lossText = findView<TextView>(R.id.loss_text)
    private val seeDetails = findView<TextView>(R.id.see_details_text)
    /**
     * Builds the annotated win string, replacing its "points-image" annotation with the points
     * icon span.
     */
    private val annotationSpanHelper = AnnotationSpanHelper(context)

    init {
        seeDetails.setOnClickListener { pushEvent(Event.SeeDetails) }
    }

    override fun render(state: State) {
        // A safe cast, so Unresolved becomes null and the view is hidden. The old texts stay in
        // place until the next Resolved overwrites them.
        val resolved = state as? State.Resolved
        contentView.visibilityForBoolean(resolved != null)
        resolved ?: return

        title.text = resolved.predictionTitle
        badge.setImageURL(resolved.winningBadgeUrl)
        // The winning outcome name is placed into the prediction_result format string, and the
        // next line tints it with the colour resource of its PredictionColor.
        winningOutcome.text = context.getString(StringR.string.prediction_result, resolved.winningOutcome)
        winningOutcome.setTextColor(ContextCompat.getColor(context, resolved.winningOutcomeColor.colorResId))
        // The payout text combines the top predictors, the user's image and the point and user
        // totals, and is set through the helper that loads span images.
        payoutsText.setTextWithLoadedSpanImages(
            context,
            predictionUtil.getPayoutText(resolved.topPredictors, resolved.userImageUrl, resolved.totalPoints, resolved.totalUsers)
        )

        val result = resolved.userPredictionResult
        // Exactly one of winText and lossText is visible: winText for both won cases, lossText
        // only for Lost, whose text is not set here.
        winText.visibilityForBoolean(result !is State.UserPredictionResultText.Lost)
        lossText.visibilityForBoolean(result is State.UserPredictionResultText.Lost)
        // WonWithPoints builds the win line with an icon span tinted text_base and the won points
        // in localized abbreviated form. WonWithoutPoints uses a plain string.
        when (result) {
            is State.UserPredictionResultText.WonWithPoints -> winText.setTextWithLoadedSpanImages(
                context,
                annotationSpanHelper.createAnnotatedSpannable(
                    StringR.string.prediction_win_exclamation,
                    mapOf(
                        "points-image" to communityPointsUtil.getCommunityPointsIconSpanArg(
                            resolved.userImageUrl,
                            ContextCompat.getColor(context, CoreR.color.text_base),
                            MediaSpan.Type.Reward
                        )
                    ),
                    NumberFormatUtil.api24PlusLocalizedAbbreviation(result.pointsWon)
                )
            )
            State.UserPredictionResultText.WonWithoutPoints -> winText.setText(StringR.string.prediction_winner_plain)
            // Lost needs no text change; only lossText's visibility above applies.
            State.UserPredictionResultText.Lost -> Unit
        }
    }

    sealed class State : ViewDelegateState {
        object Unresolved : State()

        /**
         * Everything render needs for a resolved prediction. The user image and badge URLs may be
         * null, and userPredictionResult decides the win or loss line.
         */
        data class Resolved(
            val predictionTitle: String,
            val userImageUrl: String?,
            val winningBadgeUrl: String?,
            val winningOutcome: String,
            val winningOutcomeColor: PredictionColor,
            val topPredictors: List<Prediction>,
            val totalPoints: Int,
            val totalUsers: Int,
            val userPredictionResult: UserPredictionResultText
        ) : State()

        /**
         * WonWithPoints alone carries the number of points won; the other two cases only pick
         * which text is shown.
         */
        sealed class UserPredictionResultText {
            object Lost : UserPredictionResultText()
            object WonWithoutPoints : UserPredictionResultText()
            data class WonWithPoints(val pointsWon: Int) : UserPredictionResultText()
        }
    }

    sealed class Event : ViewDelegateEvent {
        object SeeDetails : Event()
    }
}
