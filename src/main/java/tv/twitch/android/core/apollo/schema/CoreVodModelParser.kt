/*
 * Turns a VOD GraphQL fragment into a VodModel, delegating the owner channel to the channel parser
 * and tag lists to the tag parser. A null fragment or an empty id yields null. Missing numeric
 * fields default to zero and a missing title to an empty string. The freeform tags experiment
 * decides only whether the tags field is filled; curatedTags is always built from the content tags
 * plus the game's tags.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.type.ResourceRestrictionOption

class CoreVodModelParser @Inject constructor(
    private val channelModelParser: CoreChannelModelParser,
    private val freeformTagsExperiment: FreeformTagsExperiment,
    private val tagModelParser: CoreTagModelParser
) {

    fun parseVodModel(fragment: VodModelFragment?): VodModel? = createVodModel(fragment)

    private fun createVodModel(
        fragment: VodModelFragment?,
    ): VodModel? {
        // Checked before building, so a fragment whose id is empty produces no model at all.
        if (fragment?.id?.isEmpty() == true) return null

        return fragment?.let {
            // For an id of "123", providerId becomes "v123" and id becomes 123. A non-numeric id
            // still yields a model, with id 0.
            VodModel(
                providerId = "v${fragment.id}",
                id = fragment.id.toLongOrNull() ?: 0,
                _broadcastType = fragment.broadcastType?.rawValue,
                channel = channelModelParser.parseChannelModel(fragment.owner?.channelModelFragment),
                date = fragment.vodDate,
                gameTitle = fragment.game?.name,
                gameId = fragment.game?.id,
                lengthInSeconds = fragment.lengthSeconds ?: 0,
                imageUrls = ThumbnailUrlsModel(
                    large = fragment.previewThumbnailURLLarge,
                    medium = fragment.previewThumbnailURLMedium,
                ),
                publishedAt = fragment.publishedAt,
                title = fragment.vodTitle ?: "",
                viewCount = fragment.vodViewCount?.toLong() ?: 0,
                isRestricted = fragment.self?.isRestricted == true,
                tags = if (freeformTagsExperiment.isFreeformTagsEnabled()) {
                    // With freeform tags on, curated content tags are left out of tags, while
                    // curatedTags below is filled either way.
                    emptyList()
                } else {
                    tagModelParser.parseTagModelsFromVodContentTags(fragment.contentTags) ?: emptyList()
                },
                curatedTags = tagModelParser.parseTagModelsForVod(fragment.contentTags, fragment.game?.tags),
                restrictionOptions = parseResourceRestrictionOptions(fragment.resourceRestriction?.options),
                viewingPosition = fragment.self?.viewingHistory?.position,
                gameDisplayName = fragment.game?.displayName,
            )
        }
    }

    /**
     * A null option list becomes an empty list. Each generated option maps to the model option of
     * the same name, and UNKNOWN__ maps to UNKNOWN.
     */
    private fun parseResourceRestrictionOptions(options: List<ResourceRestrictionOption>?) =
        options?.map {
            when (it) {
                ResourceRestrictionOption.ALLOW_CHANNEL_VIP -> VodModelBase.RestrictionOption.ALLOW_CHANNEL_VIP
                ResourceRestrictionOption.ALLOW_CHANNEL_MODERATOR -> VodModelBase.RestrictionOption.ALLOW_CHANNEL_MODERATOR
                ResourceRestrictionOption.ALLOW_TIER_3_ONLY -> VodModelBase.RestrictionOption.ALLOW_TIER_3_ONLY
                ResourceRestrictionOption.ALLOW_TIER_2_AND_3_ONLY -> VodModelBase.RestrictionOption.ALLOW_TIER_2_AND_3_ONLY
                ResourceRestrictionOption.ALLOW_ALL_TIERS -> VodModelBase.RestrictionOption.ALLOW_ALL_TIERS
                ResourceRestrictionOption.UNKNOWN__ -> VodModelBase.RestrictionOption.UNKNOWN
            }
        } ?: emptyList()
}
