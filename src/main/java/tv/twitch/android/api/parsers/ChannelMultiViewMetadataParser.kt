/*
 * Marks a channel as Supported for multi-view once any non-null chanlet has an owner id. It is
 * Unsupported when the data, user, channel or chanlets are missing, or when no owner id is found.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.multiview.ChannelMultiViewMetadata
import tv.twitch.gql.ChannelMultiViewMetadataQuery

class ChannelMultiViewMetadataParser @Inject constructor() {

    fun parseChannelMultiViewMetadata(data: ChannelMultiViewMetadataQuery.Data?): ChannelMultiViewMetadata {
        return data
            ?.user
            ?.channel
            ?.chanlets
            ?.asSequence()
            ?.filterNotNull()
            ?.mapNotNull { it.owner?.id }
            ?.firstOrNull()
            ?.let { ChannelMultiViewMetadata.Supported }
            ?: ChannelMultiViewMetadata.Unsupported
    }
}
