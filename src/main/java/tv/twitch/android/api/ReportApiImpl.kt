/*
 * Submits content reports and fetches report reasons through GraphQL. Both report methods build
 * their input through buildReportContentInput, which maps the app's content type to the GraphQL
 * enum and packs the channel id into a JSON extra string. The NetzDG variant also attaches the
 * reporter's email and two mapped choices. Mutations run with retryWithBackoff disabled and drop
 * the response, so callers see only completion or error. Report reasons go through the same type
 * mapping and are parsed by the injected ReportModelParser.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.report.pub.DirectedTo
import tv.twitch.android.shared.report.pub.ReportApi
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportReasonsModel
import tv.twitch.android.shared.report.pub.ReportingFor
import tv.twitch.gql.ReportContentMutation
import tv.twitch.gql.ReportReasonQuery
import tv.twitch.gql.type.ReportContentInput
import tv.twitch.gql.type.ReportContentNetzDGContentDirectedTo
import tv.twitch.gql.type.ReportContentNetzDGInput
import tv.twitch.gql.type.ReportContentNetzDGReportingFor

class ReportApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val reportReasonsModelParser: ReportModelParser
) : ReportApi {

    override fun reportNetzDGContent(
        reportContentType: ReportContentType,
        reason: String,
        contentId: String,
        targetId: String,
        description: String,
        channelId: Int?,
        reporterEmail: String,
        directedTo: DirectedTo,
        reportingFor: ReportingFor
    ): Completable {
        // NetzDG details pair the reporter's email with the mapped DirectedTo and ReportingFor
        // values, which the private extensions at the end of the class convert.
        val netzDGData = ReportContentNetzDGInput(
            directedTo.toGql(),
            reporterEmail,
            reportingFor.toGql()
        )

        // Wrapping the details in Optional.Present makes the field part of the input;
        // reportContent leaves it as Optional.Absent, so it is not sent.
        val reportContentInput = buildReportContentInput(
            reportContentType,
            contentId,
            description,
            Optional.Present(netzDGData),
            reason,
            targetId,
            channelId
        )

        // The mapper ignores the payload and retryWithBackoff is false, so no backoff retry is
        // requested; ignoreElement reduces the Single to a Completable that only signals success
        // or error.
        return graphQlService.singleForMutation(
            ReportContentMutation(reportContentInput),
            {},
            retryWithBackoff = false
        ).ignoreElement()
    }

    override fun reportContent(
        reportContentType: ReportContentType,
        reason: String,
        contentId: String,
        targetId: String,
        description: String,
        channelId: Int?
    ): Completable {
        // Same mutation path as reportNetzDGContent but with the default Absent NetzDG argument,
        // so the report carries no NetzDG details.
        return graphQlService.singleForMutation(
            ReportContentMutation(
                buildReportContentInput(
                    reportContentType,
                    contentId,
                    description,
                    reason = reason,
                    targetId = targetId,
                    channelId = channelId
                )
            ),
            {},
            retryWithBackoff = false
        ).ignoreElement()
    }

    /**
     * The query is keyed only on the mapped content type; no channel or target is sent.
     */
    override fun getReportReasons(reportContentType: ReportContentType): Single<ReportReasonsModel> {
        return graphQlService.singleForQuery(
            ReportReasonQuery(
                input = convertToGqlReportType(reportContentType)
            ),
            reportReasonsModelParser::parseReportReasons
        )
    }

    /**
     * Shared by both report methods; netzDG defaults to Absent, and the named arguments after it
     * let reportContent skip it.
     */
    private fun buildReportContentInput(
        reportContentType: ReportContentType,
        contentId: String,
        description: String,
        netzDG: Optional<ReportContentNetzDGInput> = Optional.Absent,
        reason: String,
        targetId: String,
        channelId: Int?
    ): ReportContentInput {
        // channelId is stored as a string inside a JSON object that is then serialized into the
        // extra field; for example 42 gives {"channel_id":"42"}, while a null channelId becomes
        // the text null, giving {"channel_id":"null"}.
        val extra = JSONObject().apply {
            put("channel_id", channelId.toString())
        }
        return ReportContentInput(
            content = convertToGqlReportType(reportContentType),
            contentID = contentId,
            description = description,
            extra = extra.toString(),
            netzDGArgs = netzDG,
            reason = reason,
            targetID = targetId
        )
    }

    /**
     * Maps each app content type to the GraphQL enum constant of the same name, with UNKNOWN going
     * to the generated UNKNOWN__ constant; because the when is an expression over an enum, adding
     * a ReportContentType constant will not compile until a branch is added here.
     */
    private fun convertToGqlReportType(reportContentType: ReportContentType): tv.twitch.gql.type.ReportContentType =
        when (reportContentType) {
            ReportContentType.CHANNEL_FEED_COMMENT_REPORT -> tv.twitch.gql.type.ReportContentType.CHANNEL_FEED_COMMENT_REPORT
            ReportContentType.CHANNEL_FEED_POST_REPORT -> tv.twitch.gql.type.ReportContentType.CHANNEL_FEED_POST_REPORT
            ReportContentType.CHAT_REPORT -> tv.twitch.gql.type.ReportContentType.CHAT_REPORT
            ReportContentType.CHANNEL_POINTS_REPORT -> tv.twitch.gql.type.ReportContentType.CHANNEL_POINTS_REPORT
            ReportContentType.CLIP_REPORT -> tv.twitch.gql.type.ReportContentType.CLIP_REPORT
            ReportContentType.COLLECTION_REPORT -> tv.twitch.gql.type.ReportContentType.COLLECTION_REPORT
            ReportContentType.CURSE_PRIVATE_GROUP -> tv.twitch.gql.type.ReportContentType.CURSE_PRIVATE_GROUP
            ReportContentType.CURSE_PUBLIC_GROUP -> tv.twitch.gql.type.ReportContentType.CURSE_PUBLIC_GROUP
            ReportContentType.CURSE_WHISPER -> tv.twitch.gql.type.ReportContentType.CURSE_WHISPER
            ReportContentType.EMOTE_REPORT -> tv.twitch.gql.type.ReportContentType.EMOTE_REPORT
            ReportContentType.EVENT_REPORT -> tv.twitch.gql.type.ReportContentType.EVENT_REPORT
            ReportContentType.EXTENSION_REPORT -> tv.twitch.gql.type.ReportContentType.EXTENSION_REPORT
            ReportContentType.LIVE_UP_REPORT -> tv.twitch.gql.type.ReportContentType.LIVE_UP_REPORT
            ReportContentType.LIVESTREAM_REPORT -> tv.twitch.gql.type.ReportContentType.LIVESTREAM_REPORT
            ReportContentType.POLL_REPORT -> tv.twitch.gql.type.ReportContentType.POLL_REPORT
            ReportContentType.RAID_REPORT -> tv.twitch.gql.type.ReportContentType.RAID_REPORT
            ReportContentType.REWARD_REDEMPTION_REPORT -> tv.twitch.gql.type.ReportContentType.REWARD_REDEMPTION_REPORT
            ReportContentType.ROOM_REPORT -> tv.twitch.gql.type.ReportContentType.ROOM_REPORT
            ReportContentType.SINGS_GROUP_NAME_REPORT -> tv.twitch.gql.type.ReportContentType.SINGS_GROUP_NAME_REPORT
            ReportContentType.SINGS_GROUP_BIO_REPORT -> tv.twitch.gql.type.ReportContentType.SINGS_GROUP_BIO_REPORT
            ReportContentType.SINGS_GROUP_CHAT_REPORT -> tv.twitch.gql.type.ReportContentType.SINGS_GROUP_CHAT_REPORT
            ReportContentType.SINGS_VOD_COMMENT_REPORT -> tv.twitch.gql.type.ReportContentType.SINGS_VOD_COMMENT_REPORT
            ReportContentType.SINGS_DUET_SEED_REPORT -> tv.twitch.gql.type.ReportContentType.SINGS_DUET_SEED_REPORT
            ReportContentType.UNBAN_REQUEST_REPORT -> tv.twitch.gql.type.ReportContentType.UNBAN_REQUEST_REPORT
            ReportContentType.USER_REPORT -> tv.twitch.gql.type.ReportContentType.USER_REPORT
            ReportContentType.VOD_COMMENT_REPORT -> tv.twitch.gql.type.ReportContentType.VOD_COMMENT_REPORT
            ReportContentType.VOD_REPORT -> tv.twitch.gql.type.ReportContentType.VOD_REPORT
            ReportContentType.WHISPER_REPORT -> tv.twitch.gql.type.ReportContentType.WHISPER_REPORT
            ReportContentType.UNKNOWN -> tv.twitch.gql.type.ReportContentType.UNKNOWN__
        }

    /**
     * One-to-one mappings from the report module's NetzDG choices to the generated GraphQL enums;
     * as private extensions, they can be used only inside this class.
     */
    private fun DirectedTo.toGql(): ReportContentNetzDGContentDirectedTo = when (this) {
        DirectedTo.ME -> ReportContentNetzDGContentDirectedTo.ME
        DirectedTo.SOMEONE_I_REPRESENT -> ReportContentNetzDGContentDirectedTo.SOMEONE_I_REPRESENT
        DirectedTo.SOMEONE_ELSE -> ReportContentNetzDGContentDirectedTo.SOMEONE_ELSE
    }

    /**
     * Like DirectedTo.toGql, each ReportingFor constant maps to the GraphQL value of the same
     * name, and the exhaustive when forces a new branch for any constant that is added.
     */
    private fun ReportingFor.toGql(): ReportContentNetzDGReportingFor = when (this) {
        ReportingFor.MYSELF -> ReportContentNetzDGReportingFor.MYSELF
        ReportingFor.COMPLAINTS_OFFICE -> ReportContentNetzDGReportingFor.COMPLAINTS_OFFICE
        ReportingFor.GOVERNMENT_AGENCY -> ReportContentNetzDGReportingFor.GOVERNMENT_AGENCY
    }

    companion object
}
