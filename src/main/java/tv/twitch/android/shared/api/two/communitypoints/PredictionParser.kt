/*
 * Converts GraphQL query and mutation responses about channel-points predictions into the app's
 * own prediction models. Public parse methods pull nested, nullable response objects apart, while
 * private helpers map each outcome, each single prediction and each server enum to a local model
 * or enum. Single predictions lacking a user id or an event channel id are turned into null and
 * dropped, so lists can be shorter than the response. The only shared state is the injected date
 * utility, which every timestamp passes through before it reaches a model.
 */
package tv.twitch.android.shared.api.two.communitypoints

import javax.inject.Inject
import tv.twitch.android.shared.community.points.pub.models.Badge
import tv.twitch.android.shared.community.points.pub.models.Prediction
import tv.twitch.android.shared.community.points.pub.models.PredictionColor
import tv.twitch.android.shared.community.points.pub.models.PredictionCreator
import tv.twitch.android.shared.community.points.pub.models.PredictionEvent
import tv.twitch.android.shared.community.points.pub.models.PredictionEventRegionRestriction
import tv.twitch.android.shared.community.points.pub.models.PredictionOutcome
import tv.twitch.android.shared.community.points.pub.models.PredictionResult
import tv.twitch.android.shared.community.points.pub.models.PredictionResultType
import tv.twitch.android.shared.community.points.pub.models.PredictionStatus
import tv.twitch.android.shared.community.points.pub.models.UserPredictionErrorCode
import tv.twitch.android.shared.community.points.pub.models.UserPredictionResult
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.gql.CommunityPointsPredictionQuery
import tv.twitch.gql.GetUserPredictionsForChannelQuery
import tv.twitch.gql.MakeCommunityPointsPredictionMutation
import tv.twitch.gql.PredictionEventRegionRestrictionQuery
import tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment
import tv.twitch.gql.fragment.CommunityPointsPredictionFragment
import tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment
import tv.twitch.gql.type.MakePredictionErrorCode
import tv.twitch.gql.type.PredictionEventStatus
import tv.twitch.gql.type.PredictionOutcomeColor
import tv.twitch.gql.type.PredictionResult as PredictionResultTypeResponse
import tv.twitch.gql.type.UserPredictionEventRestriction

private typealias PredictionEventResponseFragment = CommunityPointsPredictionEventFragment
private typealias PredictionOutcomeResponseFragment = CommunityPointsPredictionOutcomeFragment

/**
 * Holds no mutable state, so one instance can serve any number of parses; the injected date
 * utility standardizes the date strings for created, ended and placed times.
 */
class PredictionParser @Inject constructor(private val coreDateUtil: CoreDateUtil) {
    /**
     * Returns active events first, then locked, then resolved ones taken from the connection
     * edges, with each missing list counted as empty; a missing user or channel gives an empty
     * list rather than null.
     */
    fun parsePredictionEvent(data: CommunityPointsPredictionQuery.Data): List<PredictionEvent> {
        return (data.user?.channel?.let {
            return@let (
                (it.activePredictionEvents?.map { it.communityPointsPredictionEventFragment }
                    ?: emptyList()) +
                    (it.lockedPredictionEvents?.map { it.communityPointsPredictionEventFragment }
                        ?: emptyList()) +
                    (it.resolvedPredictionEvents?.edges?.map { it.node.communityPointsPredictionEventFragment }
                        ?: emptyList())
                )
        }
            ?: emptyList()).map { event ->
            val onUser = event.createdBy?.onUser
            // A missing channel becomes an empty channel id, and endedAt stays null unless the
            // response has one, so only present dates are standardized.
            return@map PredictionEvent(
                channelId = event.channel?.id ?: "",
                createdAt = coreDateUtil.getStandardizeDateString(event.createdAt),
                createdBy = if (onUser != null) {
                    PredictionCreator(
                        displayName = onUser.displayName,
                        userId = onUser.id
                    )
                } else {
                    // A creator that is not a user still yields a PredictionCreator with both
                    // fields null, so callers never see a null creator.
                    PredictionCreator(
                        displayName = null,
                        userId = null
                    )
                },
                endedAt = event.endedAt?.let { coreDateUtil.getStandardizeDateString(it) },
                id = event.id,
                outcomes = parsePredictionOutcomes(event.outcomes),
                predictionWindowSeconds = event.predictionWindowSeconds,
                status = mapPredictionStatus(event.status),
                title = event.title,
                winningOutcomeId = event.winningOutcome?.id
            )
        }
    }

    /**
     * Uses mapNotNull so recent predictions without a user id or event channel id are skipped;
     * with no user, channel, self or list the result is empty.
     */
    fun parseUserPredictionsForChannel(data: GetUserPredictionsForChannelQuery.Data): List<Prediction> {
        return data.user?.channel?.self?.recentPredictions?.mapNotNull {
            parseSinglePrediction(it.communityPointsPredictionFragment)
        } ?: emptyList()
    }

    /**
     * Both CAN_MANAGE_PREDICTIONS and a missing restriction count as not blocked, while the
     * server's unknown marker maps to UNKNOWN.
     */
    fun parsePredictionEventRegionRestriction(data: PredictionEventRegionRestrictionQuery.Data): PredictionEventRegionRestriction {
        return when (data.predictionEvent?.self?.restriction) {
            UserPredictionEventRestriction.REGION_LOCKED -> PredictionEventRegionRestriction.REGION_LOCKED
            UserPredictionEventRestriction.CATEGORY_REGION_LOCKED -> PredictionEventRegionRestriction.CATEGORY_REGION_LOCKED
            UserPredictionEventRestriction.UNKNOWN__ -> PredictionEventRegionRestriction.UNKNOWN
            UserPredictionEventRestriction.CAN_MANAGE_PREDICTIONS -> PredictionEventRegionRestriction.NOT_BLOCKED
            null -> PredictionEventRegionRestriction.NOT_BLOCKED
        }
    }

    /**
     * Keeps the response order and maps one outcome model per outcome, so the list sizes match.
     */
    private fun parsePredictionOutcomes(
        eventOutcomes: List<CommunityPointsPredictionEventFragment.Outcome>
    ): List<PredictionOutcome> {
        return eventOutcomes.map {
            parseSinglePredictionOutcome(
                it.communityPointsPredictionOutcomeFragment
            )
        }
    }

    /**
     * The badge is built from the set id and version only when the outcome carries a user badge
     * fragment; otherwise it stays null.
     */
    private fun parseSinglePredictionOutcome(
        outcome: PredictionOutcomeResponseFragment
    ): PredictionOutcome {
        return PredictionOutcome(
            color = mapPredictionColor(outcome.color),
            id = outcome.id,
            title = outcome.title,
            totalPoints = outcome.totalPoints,
            totalUsers = outcome.totalUsers,
            topPredictors = parsePredictions(outcome.topPredictors),
            badge = outcome.badge?.userBadgeFragment?.let { outcomeBadge ->
                Badge(
                    outcomeBadge.setID,
                    outcomeBadge.version
                )
            }
        )
    }

    /**
     * Top predictors that fail single-prediction parsing are dropped, so this list can be shorter
     * than the response list.
     */
    private fun parsePredictions(predictions: List<CommunityPointsPredictionOutcomeFragment.TopPredictor>): List<Prediction> {
        return predictions.mapNotNull { parseSinglePrediction(prediction = it.communityPointsPredictionFragment) }
    }

    /**
     * The elvis returns inside the argument list end the whole function with null when the user or
     * the event channel id is missing, and those checks let the later user and event reads go
     * without null handling. For example, a prediction with user null returns null, even though
     * placedAt was already standardized because arguments run in order. Missing pointsWon becomes
     * 0, a missing acknowledgement flag becomes false and a missing outcome gives an empty outcome
     * id.
     */
    private fun parseSinglePrediction(prediction: CommunityPointsPredictionFragment): Prediction? {
        return Prediction(
            id = prediction.id,
            points = prediction.points,
            placedAt = coreDateUtil.getStandardizeDateString(prediction.predictedAt),
            result = PredictionResult(
                predictionResultType = mapPredictionResultType(prediction.result),
                pointsWon = prediction.pointsWon ?: 0,
                isAcknowledged = prediction.isResultAcknowledged ?: false
            ),
            userId = prediction.user?.id ?: return null,
            userDisplayName = prediction.user.displayName,
            channelId = prediction.event?.channel?.id ?: return null,
            outcomeId = prediction.outcome?.id ?: "",
            eventId = prediction.event.id
        )
    }

    /**
     * A null result, such as an unresolved prediction, or any value not listed maps to UNKNOWN.
     */
    private fun mapPredictionResultType(result: PredictionResultTypeResponse?): PredictionResultType {
        return when (result) {
            PredictionResultTypeResponse.LOSE -> PredictionResultType.LOSE
            PredictionResultTypeResponse.WIN -> PredictionResultType.WIN
            PredictionResultTypeResponse.REFUND -> PredictionResultType.REFUND
            else -> PredictionResultType.UNKNOWN
        }
    }

    /**
     * Any server color not listed here, including values newer than this mapping, becomes UNKNOWN
     * instead of failing.
     */
    private fun mapPredictionColor(color: PredictionOutcomeColor): PredictionColor {
        return when (color) {
            PredictionOutcomeColor.BLUE -> PredictionColor.BLUE
            PredictionOutcomeColor.PINK -> PredictionColor.PINK
            PredictionOutcomeColor.GREEN -> PredictionColor.GREEN
            PredictionOutcomeColor.ORANGE -> PredictionColor.ORANGE
            PredictionOutcomeColor.GREY -> PredictionColor.GREY
            PredictionOutcomeColor.PURPLE -> PredictionColor.PURPLE
            else -> PredictionColor.UNKNOWN
        }
    }

    /**
     * Each listed status maps one to one; any other server status becomes UNKNOWN.
     */
    private fun mapPredictionStatus(status: PredictionEventStatus): PredictionStatus {
        return when (status) {
            PredictionEventStatus.ACTIVE -> PredictionStatus.ACTIVE
            PredictionEventStatus.LOCKED -> PredictionStatus.LOCKED
            PredictionEventStatus.RESOLVE_PENDING -> PredictionStatus.RESOLVE_PENDING
            PredictionEventStatus.RESOLVED -> PredictionStatus.RESOLVED
            PredictionEventStatus.CANCELED -> PredictionStatus.CANCELED
            PredictionEventStatus.CANCEL_PENDING -> PredictionStatus.CANCEL_PENDING
            else -> PredictionStatus.UNKNOWN
        }
    }

    /**
     * A server error takes precedence over any prediction in the same payload. With no error, the
     * prediction must also pass single-prediction parsing; if makePrediction is null, carries
     * neither field, or its prediction lacks a user or channel id, the result is Error with
     * UNKNOWN. On success the caller's transactionId is returned alongside the parsed prediction.
     */
    fun parseMakePredictionResult(data: MakeCommunityPointsPredictionMutation.Data, transactionId: String): UserPredictionResult {
        return data.makePrediction?.let { makePredictionResponse ->
            makePredictionResponse.error?.let { error ->
                return@let UserPredictionResult.Error(code = mapUserPredictionErrorCode(error.code))
            } ?: makePredictionResponse.prediction?.let { prediction ->
                return@let parseSinglePrediction(prediction.communityPointsPredictionFragment)?.let { predictionModel ->
                    UserPredictionResult.Success(
                        predictionModel,
                        transactionId
                    )
                }
            }
        } ?: UserPredictionResult.Error(code = UserPredictionErrorCode.UNKNOWN)
    }

    /**
     * Error codes are mapped one to one, and any code not listed, including new server codes,
     * becomes UNKNOWN.
     */
    private fun mapUserPredictionErrorCode(errorCode: MakePredictionErrorCode): UserPredictionErrorCode {
        return when (errorCode) {
            MakePredictionErrorCode.FORBIDDEN -> UserPredictionErrorCode.FORBIDDEN
            MakePredictionErrorCode.NOT_FOUND -> UserPredictionErrorCode.NOT_FOUND
            MakePredictionErrorCode.EVENT_NOT_ACTIVE -> UserPredictionErrorCode.EVENT_NOT_ACTIVE
            MakePredictionErrorCode.DUPLICATE_TRANSACTION -> UserPredictionErrorCode.DUPLICATE_TRANSACTION
            MakePredictionErrorCode.TRANSACTION_IN_PROGRESS -> UserPredictionErrorCode.TRANSACTION_IN_PROGRESS
            MakePredictionErrorCode.NOT_ENOUGH_POINTS -> UserPredictionErrorCode.NOT_ENOUGH_POINTS
            MakePredictionErrorCode.MAX_POINTS_PER_EVENT -> UserPredictionErrorCode.MAX_POINTS_PER_EVENT
            MakePredictionErrorCode.MULTIPLE_OUTCOMES -> UserPredictionErrorCode.MULTIPLE_OUTCOMES
            else -> UserPredictionErrorCode.UNKNOWN
        }
    }
}
