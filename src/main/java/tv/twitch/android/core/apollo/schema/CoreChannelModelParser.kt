/*
 * Turns GraphQL channel fragments into ChannelModel objects. Every overload ends in the one taking
 * a ChannelModelWithoutStreamModelFragment, which does the field mapping; the others pull out the
 * active game name and id and, for some, the stream's restriction type and options. The
 * three-fragment overload also asks ChannelMetadataParser for metadata and sets it on the model
 * after construction.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ChannelModelWithoutStreamModelFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment
import tv.twitch.gql.type.ResourceRestrictionOption

class CoreChannelModelParser @Inject constructor(private val channelMetadataParser: ChannelMetadataParser) {

    /**
     * The game id arrives as a string and goes through toLong, so a non-numeric id throws
     * NumberFormatException instead of producing null.
     */
    fun parseChannelModel(channelModelFragment: ChannelModelFragment?): ChannelModel? {
        return parseChannelModel(channelModelFragment?.channelModelWithoutStreamModelFragment, channelModelFragment?.stream?.game?.name, channelModelFragment?.stream?.game?.id?.toLong())
    }

    fun parseChannelModel(channelModelFragment: ChannelModelFragment?, restrictionType: String?, nullableList: List<ResourceRestrictionOption>?): ChannelModel? {
        return parseChannelModel(channelModelFragment?.channelModelWithoutStreamModelFragment, channelModelFragment?.stream?.game?.name, channelModelFragment?.stream?.game?.id?.toLong(), parseResourceRestrictionType(restrictionType), parseResourceRestrictionOptions(nullableList))
    }

    fun parseChannelModel(streamFragment: StreamModelWithoutChannelModelFragment?, channelModelFragment: ChannelModelFragment?, adPropertiesFragment: AdPropertiesFragment?): ChannelModel? {
        val channelMetadata = channelMetadataParser.parseChannelMetadata(adPropertiesFragment, streamFragment)
        val channelModel = parseChannelModel(channelModelFragment, streamFragment?.restrictionType, streamFragment?.restrictionOptions)
        // Metadata is set only when both results exist; without an ad-properties payload, the
        // model's channelMetadata is left as its constructor made it.
        if (channelMetadata != null && channelModel != null) {
            channelModel.channelMetadata = channelMetadata
        }
        return channelModel
    }

    fun parseChannelModel(
        channelModel: ChannelModelWithoutStreamModelFragment?,
        activeGameName: String?,
        activeGameDbId: Long?,
        resourceRestrictionType: ResourceRestriction.Type? = null,
        resourceRestrictionOptions: List<ResourceRestriction.Option> = emptyList()
    ): ChannelModel? {
        // A null fragment or a null or empty channel id makes the whole result null.
        val nullableChannelId = channelModel?.channelId
        val channelId: String = if (nullableChannelId?.isEmpty() == false) {
            nullableChannelId
        } else {
            return null
        }

        // The let always runs here because the id check already proved channelModel non-null.
        // Missing optional fields fall back to empty strings, zero counts and false flags, while
        // isMature stays nullable.
        return channelModel?.let {
            ChannelModel(
                id = channelId.toInt(),
                name = it.login,
                displayName = it.displayName,
                logo = (it.profileImageURL),
                profileBanner = (it.bannerImageURL),
                description = (it.description ?: ""),
                views = (it.profileViewCount ?: 0),
                followers = it.followers?.totalCount ?: 0,
                lastBroadcastTimeString = it.lastBroadcast?.startedAt,
                game = activeGameName ?: "",
                gameId = activeGameDbId ?: 0,
                isPartner = (it.roles?.isPartner ?: false),
                isAffiliate = (it.roles?.isAffiliate ?: false),
                restriction = ResourceRestriction(type = resourceRestrictionType, options = resourceRestrictionOptions),
                isMature = (it.broadcastSettings?.isMature)
            )
        }
    }

    private fun parseResourceRestrictionType(restrictionType: String?) : ResourceRestriction.Type? {
        // Null stays null while any unrecognized string becomes UNKNOWN, so having no restriction
        // stays distinct from having an unsupported one.
        return when (restrictionType) {
            null -> null
            "ALL_ACCESS_PASS" -> ResourceRestriction.Type.ALL_ACCESS_PASS
            "SUB_ONLY_LIVE" -> ResourceRestriction.Type.SUB_ONLY_LIVE
            else -> ResourceRestriction.Type.UNKNOWN
        }
    }

    private fun parseResourceRestrictionOptions(list: List<ResourceRestrictionOption>?) : List<ResourceRestriction.Option> {
        // Maps each generated option one-to-one, keeping order and duplicates; the when covers
        // every generated enum value including the UNKNOWN__ fallback, and a null list becomes
        // empty.
        return list?.map {
            when (it) {
                ResourceRestrictionOption.ALLOW_CHANNEL_VIP -> ResourceRestriction.Option.ALLOW_CHANNEL_VIP
                ResourceRestrictionOption.ALLOW_CHANNEL_MODERATOR -> ResourceRestriction.Option.ALLOW_CHANNEL_MODERATOR
                ResourceRestrictionOption.ALLOW_TIER_3_ONLY -> ResourceRestriction.Option.ALLOW_TIER_3_ONLY
                ResourceRestrictionOption.ALLOW_TIER_2_AND_3_ONLY -> ResourceRestriction.Option.ALLOW_TIER_2_AND_3_ONLY
                ResourceRestrictionOption.ALLOW_ALL_TIERS -> ResourceRestriction.Option.ALLOW_ALL_TIERS
                ResourceRestrictionOption.UNKNOWN__ -> ResourceRestriction.Option.UNKNOWN
            }
        } ?: emptyList()
    }
}
