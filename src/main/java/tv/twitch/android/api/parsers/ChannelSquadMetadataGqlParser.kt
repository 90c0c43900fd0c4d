/*
 * Turns a channel's squad stream from a GraphQL response into ChannelSquadMetadata, either
 * Supported with the owner's and members' streams or Unsupported. Each user fragment goes through
 * parseMetadata, which yields MultiStreamMetadata only when the user id parses as an Int.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.multistream.MultiStreamMetadata
import tv.twitch.gql.ChannelSquadMetadataQuery
import tv.twitch.gql.fragment.ChannelMultiStreamMetadataUserFragment
import tv.twitch.gql.type.SquadStreamStatus

class ChannelSquadMetadataGqlParser @Inject constructor() {

    /**
     * A channel supports squad viewing only while its squad stream is live and has an owner with
     * a numeric id; members with non-numeric ids are left out.
     */
    fun parseChannelSquadMetadataFromGql(data: ChannelSquadMetadataQuery.Data): ChannelSquadMetadata {
        // Any of three checks returns Unsupported: no squad stream, a status other than LIVE, or
        // an owner without a parseable id.
        val squadStream = data.user?.squadStream ?: return ChannelSquadMetadata.Unsupported
        if (squadStream.status != SquadStreamStatus.LIVE) return ChannelSquadMetadata.Unsupported
        val owner = squadStream.owner?.channelMultiStreamMetadataUserFragment?.let { parseMetadata(it) }
            ?: return ChannelSquadMetadata.Unsupported
        return ChannelSquadMetadata.Supported(
            squadId = squadStream.id,
            ownerStreamMetadata = owner,
            streamMetadatas = squadStream.members.orEmpty().mapNotNull {
                // A null member list counts as empty, and mapNotNull drops members whose id fails
                // to parse; e.g. ids "123" and "abc" leave only channel 123.
                parseMetadata(it.channelMultiStreamMetadataUserFragment)
            }
        )
    }

    /**
     * toIntOrNull also returns null for numeric ids beyond Int range, e.g. "3000000000", so such
     * users are skipped too.
     */
    private fun parseMetadata(user: ChannelMultiStreamMetadataUserFragment): MultiStreamMetadata? =
        user.id.toIntOrNull()?.let { MultiStreamMetadata(channelId = it, displayName = user.displayName) }
}
