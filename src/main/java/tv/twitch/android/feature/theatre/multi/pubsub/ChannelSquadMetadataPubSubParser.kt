/*
 * Turns a pubsub SquadInfo into ChannelSquadMetadata by checking status and squad id, mapping
 * members to MultiStreamMetadata and finding the owner in that list; any failed step yields
 * Unsupported.
 */
package tv.twitch.android.feature.theatre.multi.pubsub

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.feature.theatre.pubsub.model.SquadInfo
import tv.twitch.android.feature.theatre.pubsub.model.SquadStatus
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.ChannelSquadMetadata.Supported
import tv.twitch.android.models.ChannelSquadMetadata.Unsupported
import tv.twitch.android.models.multistream.MultiStreamMetadata

/**
 * Parses the squad info received over pubsub into ChannelSquadMetadata. The squad is supported only
 * while live, with a squad id, and when its owner is among the members.
 */
class ChannelSquadMetadataPubSubParser @Inject constructor(
        private val context: Context
) {
    fun parseChannelSquadMetadataFromPubSub(squadInfo: SquadInfo): ChannelSquadMetadata {
        if (squadInfo.status != SquadStatus.Live) return Unsupported

        val squadId = squadInfo.squadId
        if (squadId.isNullOrEmpty()) return Unsupported

        // Null members are skipped, as is any member the formatter gives a null display name;
        // channelId goes through toInt, which throws on a non-numeric id.
        val streams = squadInfo.members
                ?.asSequence()
                ?.filterNotNull()
                ?.mapNotNull { squadMember ->
                    DisplayNameFormatter.nullableInternationalizedDisplayName(
                            context, squadMember.displayName, squadMember.login
                    )?.let { MultiStreamMetadata(squadMember.channelId.toInt(), it) }
                }
                ?.toList()

        return if (streams != null) {
            // Example: members with ids 12 and 34 and ownerId 34 give Supported(squadId, member
            // 34, both streams); ownerId 56, an empty list or an owner dropped above gives
            // Unsupported.
            streams.firstOrNull {
                it.channelId.toString() == squadInfo.ownerId
            }?.let {
                Supported(squadId, it, streams)
            } ?: Unsupported
        } else {
            Unsupported
        }
    }
}
