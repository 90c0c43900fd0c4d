/*
 * Channel squad data is either Supported, holding a squad id, owner metadata and a list of stream
 * metadata, or the singleton Unsupported.
 */
package tv.twitch.android.models

import tv.twitch.android.models.multistream.MultiStreamMetadata

sealed class ChannelSquadMetadata {
    data class Supported(val squadId: String,
                         val ownerStreamMetadata: MultiStreamMetadata,
                         val streamMetadatas: List<MultiStreamMetadata>) : ChannelSquadMetadata()

    object Unsupported : ChannelSquadMetadata()
}
