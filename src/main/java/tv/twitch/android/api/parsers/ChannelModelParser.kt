/*
 * Turns channel GraphQL query results and fragments into ChannelModel objects, and maps start-ad
 * error codes to response codes. The two query overloads take the user's channel fragment and pass
 * it to the fragment overload. That overload, and the one for a fragment without stream data, hand
 * their input unchanged to the shared core parser.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreChannelModelParser
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.api.pub.streaminfo.StartAdResponseCode
import tv.twitch.gql.ChannelModelFromIdQuery
import tv.twitch.gql.ChannelModelFromLoginQuery
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment
import tv.twitch.gql.type.StartAdErrorCode

class ChannelModelParser @Inject constructor(
    private val coreChannelModelParser: CoreChannelModelParser
) {

    fun parseChannelModel(data: ChannelModelFromIdQuery.Data): ChannelModel? {
        // A missing user gives a null fragment, which is still passed on to the core parser rather
        // than returning null here.
        return parseChannelModel(data.user?.channelModelFragment)
    }

    fun parseChannelModel(data: ChannelModelFromLoginQuery.Data): ChannelModel? {
        return parseChannelModel(data.user?.channelModelFragment)
    }

    fun parseChannelModel(fragment: ChannelModelFragment?): ChannelModel? {
        return coreChannelModelParser.parseChannelModel(fragment)
    }

    /**
     * Restriction type defaults to null and options to an empty list, so callers without
     * restriction data can leave both out.
     */
    fun parseChannelModel(
        fragment: ChannelModelWithoutStreamModelFragment?,
        activeGameName: String?,
        activeGameDbId: Long?,
        restrictionType: ResourceRestriction.Type? = null,
        restrictionOptions: List<ResourceRestriction.Option> = emptyList()
    ): ChannelModel? {
        return coreChannelModelParser.parseChannelModel(
            fragment,
            activeGameName,
            activeGameDbId,
            restrictionType,
            restrictionOptions
        )
    }

    /**
     * A null code means the response carried no error, so it maps to SUCCESS. Any constant not
     * listed here falls to UNCAUGHT_UNKNOWN_ERROR.
     */
    fun parseChannelStartAdErrorCode(code: StartAdErrorCode?): StartAdResponseCode {
        return when (code) {
            null -> StartAdResponseCode.SUCCESS
            StartAdErrorCode.RATE_LIMITED -> StartAdResponseCode.RATE_LIMITED
            StartAdErrorCode.USER_NOT_AUTHORIZED -> StartAdResponseCode.USER_NOT_AUTHORIZED
            StartAdErrorCode.UNKNOWN_ERROR -> StartAdResponseCode.UNKNOWN_ERROR
            else -> StartAdResponseCode.UNCAUGHT_UNKNOWN_ERROR
        }
    }
}
