/*
 * Exposes channel lookups, profile panels, metadata, commercials, VIP management, hosting and
 * moderator lists as RxJava Singles backed by GraphQL. Each method builds a query or mutation from
 * its arguments and hands it to graphQlService with a lambda that turns the response data into an
 * app model or status value. Integer channel ids are converted to decimal strings for the GraphQL
 * inputs, while the host methods take string ids directly. The only outside state touched is the
 * channelMetadata field of a caller's ChannelModel, which fetchAndUpdateMetaData fills in. Two
 * private extension functions translate generated VIP error enums into the public API enums.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.api.parsers.ChannelModelParser
import tv.twitch.android.api.parsers.CommercialSettingsModelParser
import tv.twitch.android.api.parsers.ProfilePanelModelParser
import tv.twitch.android.core.apollo.schema.ChannelMetadataParser
import tv.twitch.android.models.CommercialSettingsModel
import tv.twitch.android.models.ProfilePanelModel
import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.Failure
import tv.twitch.android.models.channel.GetVipsResponse
import tv.twitch.android.models.channel.GrantVipResponse
import tv.twitch.android.models.channel.RevokeVipResponse
import tv.twitch.android.models.channel.Success
import tv.twitch.android.models.channel.VipResponse
import tv.twitch.android.models.chat.HostChannelStatus
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.HostApi
import tv.twitch.android.shared.api.pub.channel.GrantVIPErrorCode
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.api.pub.channel.RevokeVIPErrorCode
import tv.twitch.android.shared.api.pub.channel.VipApi
import tv.twitch.android.shared.api.pub.streaminfo.CommercialSettingsApi
import tv.twitch.android.shared.api.pub.streaminfo.StartAdResponseCode
import tv.twitch.gql.ChannelMetadataQuery
import tv.twitch.gql.ChannelModelFromIdQuery
import tv.twitch.gql.ChannelModelFromLoginQuery
import tv.twitch.gql.ChannelModsQuery
import tv.twitch.gql.ChannelSettingsModelQuery
import tv.twitch.gql.ChannelVipsQuery
import tv.twitch.gql.GrantVipMutation
import tv.twitch.gql.HostChannelMutation
import tv.twitch.gql.ProfilePanelsQuery
import tv.twitch.gql.RevokeVipMutation
import tv.twitch.gql.StartAdMutation
import tv.twitch.gql.UnhostChannelMutation
import tv.twitch.gql.type.GrantVIPInput
import tv.twitch.gql.type.HostTargetChannelErrorCode
import tv.twitch.gql.type.HostTargetChannelInput
import tv.twitch.gql.type.RevokeVIPInput
import tv.twitch.gql.type.StartAdInput
import tv.twitch.gql.type.UnhostInput

/** API for performing channel related actions. */
@Singleton
class ChannelApi @Inject constructor(
    private val graphQlService: GraphQlService,
    private val profilePanelModelParser: ProfilePanelModelParser,
    private val channelModelParser: ChannelModelParser,
    private val channelMetadataParser: ChannelMetadataParser,
    private val commercialSettingsModelParser: CommercialSettingsModelParser
) : HostApi, IChannelApi, CommercialSettingsApi, VipApi {
    /**
     * Looks a channel up by numeric id, sent as its decimal string (for example 12345 becomes
     * "12345"), and uses the same parser as getChannelWithName, so both lookups yield the same
     * model shape.
     */
    override fun getChannelWithId(channelId: Int): Single<ChannelModel> {
        return graphQlService.singleForQuery(
            ChannelModelFromIdQuery(channelId.toString()),
            channelModelParser::parseChannelModel,
        )
    }

    /**
     * Looks a channel up by login name rather than id and parses the result with the shared
     * channel model parser.
     */
    override fun getChannelWithName(channelName: String): Single<ChannelModel> {
        return graphQlService.singleForQuery(
            ChannelModelFromLoginQuery(channelName),
            channelModelParser::parseChannelModel,
        )
    }

    /** Get the channel profile panels for the given channel */
    override fun getChannelProfilePanels(id: String): Single<List<ProfilePanelModel>> {
        // The id is sent as present and the second query argument as absent, so the panels are
        // looked up by id alone.
        return graphQlService.singleForQuery(
            ProfilePanelsQuery(Optional.present(id), Optional.Absent),
            { data: ProfilePanelsQuery.Data ->
                val panels: MutableList<ProfilePanelModel> = ArrayList()
                // A null user or a null panel list yields an empty list rather than an error.
                val profilePanelsUser = data.user
                if (profilePanelsUser?.panels != null) {
                    // The null check above means requireNotNull passes here.
                    for (userPanel in requireNotNull(profilePanelsUser.panels)) {
                        // Null entries are skipped, and so are entries whose onDefaultPanel is
                        // null, so only default panels reach the parser, in server order.
                        if (userPanel == null) continue
                        val panelData = userPanel.onDefaultPanel
                        panelData?.let { panel ->
                            panels.add(profilePanelModelParser.parseProfilePanelModel(panel, userPanel.type))
                        }
                    }
                }
                panels
            },
        )
    }

    /**
     * Always issues a network query and never reads or writes any cached metadata, unlike
     * fetchAndUpdateMetaData.
     */
    override fun fetchChannelMetadata(channelId: Int): Single<ChannelMetadata> {
        return graphQlService
                .singleForQuery(ChannelMetadataQuery(Optional.present(channelId.toString())),
                        { data -> channelMetadataParser.parseChannelMetadata(data) })
    }

    /**
     * If the model already holds metadata it is emitted without a network call. Otherwise one
     * query runs without retry and, on success, the result is stored on the passed model, so later
     * calls short-circuit. A failed query leaves the field null, so the next call queries again.
     * Inside the let, the name channelModel refers to the metadata, not the model.
     */
    override fun fetchAndUpdateMetaData(channelModel: ChannelModel): Single<ChannelMetadata> {
        return channelModel.channelMetadata?.let { channelModel ->
            Single.just(channelModel)
        } ?: graphQlService
                .singleForQuery(
                        ChannelMetadataQuery(Optional.present(channelModel.id.toString())),
                        { data -> channelMetadataParser.parseChannelMetadata(data) },
                        retryWithBackoff = false)
                .doOnSuccess { channelModel.channelMetadata = it }
    }

    /**
     * The duration is sent as lengthSeconds, so it is in seconds. The error code, or null when
     * startAd or its error is absent, goes to parseChannelStartAdErrorCode, which decides the
     * response code. The mutation is not retried.
     */
    override fun runCommercial(channelId: Int, duration: Int): Single<StartAdResponseCode> {
        val startAdInput = StartAdInput(
                channelID = channelId.toString(),
                lengthSeconds = Optional.present(duration)
        )
        return graphQlService.singleForMutation(
                StartAdMutation(startAdInput),
                { return@singleForMutation channelModelParser.parseChannelStartAdErrorCode(it.startAd?.error?.code) },
                retryWithBackoff = false
        )
    }

    /**
     * The whole response data is passed to the commercial settings parser.
     */
    override fun getCommercialSettings(channelId: Int): Single<CommercialSettingsModel> {
        return graphQlService.singleForQuery(
                ChannelSettingsModelQuery(channelId.toString()),
                { data -> commercialSettingsModelParser.parseCommercialSettingsModel(data) },
        )
    }

    /**
     * An error code in the response short-circuits to Failure with the code translated by fromGql,
     * and the other fields are ignored.
     */
    override fun grantVip(channelId: Int, userNameToVip: String): Single<VipResponse<GrantVipResponse, GrantVIPErrorCode>> {
        val grantVipInput = GrantVIPInput(
                channelID = channelId.toString(),
                granteeLogin = Optional.present(userNameToVip),
        )
        return graphQlService.singleForMutation(
                GrantVipMutation(grantVipInput),
                { data ->
                    data.grantVIP?.error?.code?.let { errorCode ->
                        return@singleForMutation Failure(errorCode.fromGql())
                    }
                    // Reached whenever no error code is present, including when grantVIP itself is
                    // null; any missing login becomes an empty string, so a null payload gives
                    // Success with two empty names.
                    val response = GrantVipResponse(
                            channelName = data.grantVIP?.channel?.login ?: "",
                            userName = data.grantVIP?.grantee?.login ?: ""
                    )
                    return@singleForMutation Success(response)
                }
        )
    }

    /**
     * Mirrors grantVip: an error code yields Failure translated by the revoke fromGql, and
     * anything else yields Success.
     */
    override fun revokeVip(channelId: Int, userNameToUnvip: String): Single<VipResponse<RevokeVipResponse, RevokeVIPErrorCode>> {
        val revokeVipInput = RevokeVIPInput(
                channelID = channelId.toString(),
                revokeeLogin = Optional.present(userNameToUnvip),
        )
        return graphQlService.singleForMutation(
                RevokeVipMutation(revokeVipInput),
                { data ->
                    data.revokeVIP?.error?.code?.let { errorCode ->
                        return@singleForMutation Failure(errorCode.fromGql())
                    }
                    // As in grantVip, a null payload still produces Success, with empty strings
                    // for any missing channel or revokee login.
                    val response = RevokeVipResponse(
                            channelName = data.revokeVIP?.channel?.login ?: "",
                            userName = data.revokeVIP?.revokee?.login ?: ""
                    )
                    return@singleForMutation Success(response)
                }
        )
    }

    /**
     * Requests only the first 100 VIPs and does no paging, so a channel with more returns just
     * those 100. Null edges and null logins are dropped.
     */
    override fun getVips(channelId: Int): Single<GetVipsResponse> {
        return graphQlService.singleForQuery(
                ChannelVipsQuery(
                        channelId.toString(),
                        first = Optional.present(100),
                ),
                { data ->
                    val usernames = data.user?.vips?.edges?.mapNotNull { edge ->
                        edge?.node?.login
                    }
                    // A missing user, VIP list or edge list gives an empty username list.
                    return@singleForQuery GetVipsResponse(usernames = usernames ?: emptyList())
                },
        )
    }

    /**
     * Maps the mutation result to a status: a null payload gives UNKNOWN, and a payload without an
     * error gives SUCCESS.
     */
    override fun hostTargetChannel(channelId: String, hostTargetChannelId: String): Single<HostChannelStatus> {
        return graphQlService.singleForMutation(
                HostChannelMutation(
                        HostTargetChannelInput(
                                channelID = channelId,
                                targetID = hostTargetChannelId,
                        )
                ),
                { data ->
                    val error = data.hostTargetChannel ?: return@singleForMutation HostChannelStatus.UNKNOWN
                    if (error.error == null) {
                        return@singleForMutation HostChannelStatus.SUCCESS
                    }
                    // An error object whose code is null is also treated as SUCCESS.
                    val code = error.error?.code ?: return@singleForMutation HostChannelStatus.SUCCESS
                    // The when is used as an expression over the generated enum, so it must stay
                    // exhaustive; a new schema value will not compile until it is mapped here.
                    return@singleForMutation when (code) {
                        HostTargetChannelErrorCode.UNHOSTABLE_CHANNEL -> HostChannelStatus.UNHOSTABLE_CHANNEL
                        HostTargetChannelErrorCode.TARGET_CHANNEL_ALREADY_HOSTED -> HostChannelStatus.TARGET_CHANNEL_ALREADY_HOSTED
                        HostTargetChannelErrorCode.TARGET_CHANNEL_IN_BAD_STANDING -> HostChannelStatus.TARGET_CHANNEL_IN_BAD_STANDING
                        HostTargetChannelErrorCode.CANNOT_HOST_SELF -> HostChannelStatus.CANNOT_HOST_SELF
                        // UNKNOWN__ is the generated catch-all for server values the client does
                        // not know, and it maps to UNKNOWN.
                        HostTargetChannelErrorCode.UNKNOWN__ -> HostChannelStatus.UNKNOWN
                    }
                }
        )
    }

    /**
     * Emits the id of the channel in the unhost payload; no error field is read, and a missing
     * payload or channel leaves the lambda returning null.
     */
    override fun unhost(channelId: String): Single<String> {
        return graphQlService.singleForMutation(
                UnhostChannelMutation(UnhostInput(channelID = channelId)),
                { data ->
                    return@singleForMutation data.unhost?.channel?.id
                }
        )
    }

    /**
     * Requests the first 40 mods. As with getVips, a missing user or mod list yields an empty
     * list.
     */
    override fun getChannelMods(channelId: Int): Single<List<String>> {
        // Unlike getVips, this emits display names rather than logins, and edges and nodes are
        // mapped without null filtering.
        return graphQlService.singleForQuery(
                ChannelModsQuery(channelId.toString(), first = Optional.present(40)),
                { data ->
                    data.user?.mods?.edges?.map { it.node.displayName } ?: emptyList()
                }
        )
    }

    /**
     * Translates the generated grant error enum into the public one name for name, with UNKNOWN__
     * becoming UNKNOWN. The exhaustive when forces a compile error if the schema adds a value.
     */
    private fun tv.twitch.gql.type.GrantVIPErrorCode.fromGql(): GrantVIPErrorCode {
        return when (this) {
            tv.twitch.gql.type.GrantVIPErrorCode.CHANNEL_NOT_FOUND -> GrantVIPErrorCode.CHANNEL_NOT_FOUND
            tv.twitch.gql.type.GrantVIPErrorCode.FORBIDDEN -> GrantVIPErrorCode.FORBIDDEN
            tv.twitch.gql.type.GrantVIPErrorCode.GRANTEE_ALREADY_VIP -> GrantVIPErrorCode.GRANTEE_ALREADY_VIP
            tv.twitch.gql.type.GrantVIPErrorCode.GRANTEE_CHAT_BANNED -> GrantVIPErrorCode.GRANTEE_CHAT_BANNED
            tv.twitch.gql.type.GrantVIPErrorCode.GRANTEE_NOT_FOUND -> GrantVIPErrorCode.GRANTEE_NOT_FOUND
            tv.twitch.gql.type.GrantVIPErrorCode.MAX_VIPS_REACHED -> GrantVIPErrorCode.MAX_VIPS_REACHED
            tv.twitch.gql.type.GrantVIPErrorCode.VIP_ACHIEVEMENT_INCOMPLETE -> GrantVIPErrorCode.VIP_ACHIEVEMENT_INCOMPLETE
            tv.twitch.gql.type.GrantVIPErrorCode.UNKNOWN__ -> GrantVIPErrorCode.UNKNOWN
        }
    }

    /**
     * Same translation for revoke errors: each generated value maps to the public value of the
     * same name, and UNKNOWN__ maps to UNKNOWN.
     */
    private fun tv.twitch.gql.type.RevokeVIPErrorCode.fromGql(): RevokeVIPErrorCode {
        return when (this) {
            tv.twitch.gql.type.RevokeVIPErrorCode.CHANNEL_NOT_FOUND -> RevokeVIPErrorCode.CHANNEL_NOT_FOUND
            tv.twitch.gql.type.RevokeVIPErrorCode.FORBIDDEN -> RevokeVIPErrorCode.FORBIDDEN
            tv.twitch.gql.type.RevokeVIPErrorCode.REVOKEE_NOT_FOUND -> RevokeVIPErrorCode.REVOKEE_NOT_FOUND
            tv.twitch.gql.type.RevokeVIPErrorCode.REVOKEE_NOT_VIP -> RevokeVIPErrorCode.REVOKEE_NOT_VIP
            tv.twitch.gql.type.RevokeVIPErrorCode.UNKNOWN__ -> RevokeVIPErrorCode.UNKNOWN
        }
    }

    companion object
}
