package tv.twitch.android.shared.community.points.util

import android.content.Context
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.pub.models.Badge
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.NumberFormatUtil

/**
 * Figures and texts of a prediction event: the points in its pool, each outcome's share and
 * return, its badges and the payout line of a resolved event.
 */
class PredictionUtil @Inject constructor(
    private val context: Context,
    private val communityPointsUtil: CommunityPointsUtil,
    private val chatBadgeProvider: ChatBadgeProvider
) {
    fun getPredictionEventTotalPoints(event: PredictionEvent): Int = event.outcomes.sumOf { it.totalPoints }

    /**
     * The outcome's share of the pool in percent (0 to 100); 0 while the pool is empty.
     */
    fun getPredictionOutcomePercentage(event: PredictionEvent, outcome: PredictionOutcome): Double {
        val total = getPredictionEventTotalPoints(event)
        return if (total == 0) 0.0 else outcome.totalPoints * 100.0 / total
    }

    /**
     * What a point on [outcome] returns if it wins, as "1:2.5" (the whole pool over the
     * outcome's points); "1:1" while nobody has picked the outcome.
     */
    fun generateReturnRatioString(event: PredictionEvent, outcome: PredictionOutcome): String {
        if (outcome.totalPoints == 0) {
            return "1:1"
        }
        val ratio = getPredictionEventTotalPoints(event).toDouble() / outcome.totalPoints
        return "1:" + NumberFormatUtil.localizedFormatForDouble(ratio, 2)
    }

    /**
     * The image of the outcome's badge among the global chat badges; null when there is none.
     */
    fun getPredictionBadgeUrl(badge: Badge?, channelId: Int): String? {
        badge ?: return null
        return chatBadgeProvider.getGlobalBadgesForSetId(badge.setId)[BadgeKey(badge.setId, badge.version)]
    }

    /**
     * "<top predictor> and N others won <points icon> X", or "N people won <points icon> X" when
     * no predictor is named.
     */
    fun getPayoutText(
        topPredictors: List<Prediction>,
        pointsImageUrl: String?,
        totalWinnings: Int,
        totalPredictors: Int
    ): Spanned {
        val pointsImage = communityPointsUtil.getCommunityPointsIconSpanArg(
            pointsImageUrl,
            ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.text_base),
            MediaSpan.Type.Reward
        )
        val winnings = NumberFormatUtil.api24PlusLocalizedAbbreviation(totalWinnings.toLong())
        val topName = topPredictors.maxByOrNull { it.points }?.userDisplayName
        val helper = AnnotationSpanHelper(context)
        return if (topName != null) {
            val others = (totalPredictors - 1).coerceAtLeast(0)
            helper.createAnnotatedSpannable(
                R.plurals.prediction_payout_top_predictor,
                mapOf(POINTS_IMAGE to pointsImage, TOP_PREDICTOR to AnnotationSpanArgType.Bold),
                others,
                topName,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(others.toLong()),
                winnings
            )
        } else {
            helper.createAnnotatedSpannable(
                R.plurals.prediction_payout_predictors,
                mapOf(POINTS_IMAGE to pointsImage),
                totalPredictors,
                NumberFormatUtil.api24PlusLocalizedAbbreviation(totalPredictors.toLong()),
                winnings
            )
        }
    }

    private companion object {
        const val POINTS_IMAGE = "points-image"
        const val TOP_PREDICTOR = "top-predictor"
    }
}

/**
 * Shows [text] and loads the remote images of its image spans (the points icon, badges) into it.
 */
fun TextView.setTextWithLoadedSpanImages(context: Context, text: Spanned) {
    this.text = text
    GlideHelper.loadImagesFromSpanned(context, text, this)
}
