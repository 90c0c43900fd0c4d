/*
 * Builds the strings and per-outcome figures behind a prediction's detail screen from a
 * PredictionEvent and its PredictionStatusState. createPredictionDetailsUIModel is the entry
 * point. It first asks createPredictionDetailStrings for the status-dependent subtitle and detail
 * lines. It then maps each outcome through createOutcomeDetails, whose percentages, return ratios
 * and abbreviated counts come from PredictionUtil and NumberFormatUtil. All text is resolved
 * through the injected activity's string resources.
 */
package tv.twitch.android.shared.community.points.ui

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import tv.twitch.android.core.strings.DateUtilWrapper
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.community.points.models.OutcomeDetails
import tv.twitch.android.shared.community.points.models.PredictionDetailsUIModel
import tv.twitch.android.shared.community.points.presenters.PredictionState
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.util.PredictionUtil
import tv.twitch.android.util.NumberFormatUtil

class PredictionDetailsUIModelFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val numberFormatUtil: NumberFormatUtil,
    private val predictionUtil: PredictionUtil,
    private val dateUtilWrapper: DateUtilWrapper
) {

    fun createPredictionDetailsUIModel(
        predictionEvent: PredictionEvent,
        predictionStatus: PredictionState.PredictionStatusState
    ): PredictionDetailsUIModel {
        // Detail strings are built before the model so their nullable fields can be copied in
        // directly, while outcomes are mapped in list order to keep indices aligned with
        // winningOutcomeIndex.
        val detailStrings = createPredictionDetailStrings(predictionEvent, predictionStatus)
        return PredictionDetailsUIModel(
            title = predictionEvent.title,
            subtitle = detailStrings.subtitle,
            winningOutcomeIndex = predictionEvent.winningOutcomeIndex,
            outcomeDetailsList = predictionEvent.outcomes.map { createOutcomeDetails(predictionEvent, it) },
            detailText = detailStrings.detailText,
            detailSubtext = detailStrings.detailSubtext
        )
    }

    fun createPredictionDetailStrings(predictionEvent: PredictionEvent, predictionStatus: PredictionState.PredictionStatusState): DetailStrings {
        // The when covers every status, and a status only fills the fields it needs. Everything
        // else stays null from the DetailStrings defaults, so ACTIVE yields all three nulls.
        val details = when (predictionStatus) {
            PredictionState.PredictionStatusState.LOCKED -> DetailStrings(
                subtitle = activity.getString(R.string.prediction_item_locked),
                detailText = activity.getString(
                    R.string.prediction_event_start,
                    dateUtilWrapper.getRelativeTimeDate(predictionEvent.createdAt)
                ),
                detailSubtext = activity.getString(R.string.prediction_event_locked_subtext)
            )
            // A resolved event has no detail text or subtext, and its subtitle is null whenever
            // endedAt is null.
            PredictionState.PredictionStatusState.RESOLVED -> DetailStrings(
                subtitle = predictionEvent.endedAt?.let {
                    activity.getString(
                        R.string.prediction_event_end,
                        dateUtilWrapper.getRelativeTimeDate(it)
                    )
                }
            )
            PredictionState.PredictionStatusState.ACTIVE -> DetailStrings()
        }
        return details
    }

    fun createOutcomeDetails(event: PredictionEvent, outcome: PredictionOutcome): OutcomeDetails {
        // The percentage is passed on both as the raw value for formatting and as a rounded Int
        // for the model's percentage field.
        val percentage = predictionUtil.getPredictionOutcomePercentage(event, outcome)
        // Values below 1 take the fractional formatter because roundToLong would turn them into 0.
        // For example 0.4 would show as 0, while 37.6 becomes 38 before abbreviation.
        val formattedPercent =
            if (percentage < 1) numberFormatUtil.localizedFormatForDouble(percentage, 2)
            else NumberFormatUtil.api24PlusLocalizedAbbreviation(percentage.roundToLong())
        // With no top predictors maxByOrNull returns null, so highestVote falls back to 0 and
        // highestVoter to the no-user string.
        val topPredictor = outcome.topPredictors.maxByOrNull { it.points }
        return OutcomeDetails(
            title = outcome.title,
            color = outcome.color.colorResId,
            percentage = percentage.roundToInt(),
            percentageString = activity.getString(R.string.prediction_percent, formattedPercent),
            channelPointsAmount = NumberFormatUtil.api24PlusLocalizedAbbreviation(outcome.totalPoints.toLong()),
            returnRatio = predictionUtil.generateReturnRatioString(event, outcome),
            totalVoters = NumberFormatUtil.api24PlusLocalizedAbbreviation(outcome.totalUsers.toLong()),
            highestVote = NumberFormatUtil.api24PlusLocalizedAbbreviation((topPredictor?.points ?: 0).toLong()),
            highestVoter = topPredictor?.userDisplayName
                ?: activity.getString(R.string.prediction_outcome_no_user)
        )
    }

    /**
     * Every field defaults to null so each status branch can name only the strings it shows.
     */
    data class DetailStrings(
        val subtitle: String? = null,
        val detailText: String? = null,
        val detailSubtext: String? = null
    )
}
