/*
 * Builds a MultiStreamModel that names the stream being watched within a group, from either a
 * squad stream query or a multi-view query. The squad path accepts only live squads, parses each
 * member through StreamModelParser while keeping its original member slot, and uses the owner's
 * stream as the other stream. The multi-view path delegates to ChannelMultiViewSelectableParser
 * and takes stableChanletIndex from the matching selectable. Both paths return null when channelId
 * is not among the parsed streams.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.multistream.MultiStreamModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.gql.ChannelMultiViewQuery
import tv.twitch.gql.ChannelSquadMultiStreamModelQuery
import tv.twitch.gql.type.SquadStreamStatus

class MultiStreamModelParser @Inject constructor(
    private val streamModelParser: StreamModelParser,
    private val multiViewSelectableParser: ChannelMultiViewSelectableParser
) {

    fun parseChannelSquad(data: ChannelSquadMultiStreamModelQuery.Data?, channelId: Int): MultiStreamModel? {
        data ?: return null
        val squadStream = data.user?.squadStream

        return parseChannelSquad(squadStream, channelId)
    }

    /**
     * A missing otherChannelId still yields a model, with other left null. squadStreams keeps the
     * order of viewerCountOrderedStreamSelectables.
     */
    fun parseMultiView(
        data: ChannelMultiViewQuery.Data?,
        channelId: Int,
        otherChannelId: Int
    ): MultiStreamModel? {
        val multiView = multiViewSelectableParser.parseChannelMultiViewSelectable(data) ?: return null

        // When channel ids repeat, the first match wins.
        val current = multiView.viewerCountOrderedStreamSelectables.firstOrNull {
            it.streamModel.channelId == channelId
        } ?: return null

        val streams = multiView.viewerCountOrderedStreamSelectables.map {
            it.streamModel
        }

        val other = streams.firstOrNull {
            it.channelId == otherChannelId
        }

        return MultiStreamModel(
            streamModel = current.streamModel,
            chanletIndex = current.stableChanletIndex,
            squadStreams = streams,
            other = other
        )
    }

    private fun parseChannelSquad(squadStream: ChannelSquadMultiStreamModelQuery.SquadStream?, channelId: Int): MultiStreamModel? {
        squadStream ?: return null
        // Any status other than LIVE yields null.
        if (squadStream.status != SquadStreamStatus.LIVE) return null

        // The index counts every member, including ones that fail to parse. For example, members
        // [A, unparsable, C] give (A,0) and (C,2), so chanletIndex is the original slot and not
        // the position in squadStreams. A null members list returns null.
        val streams = squadStream.members?.mapIndexedNotNull { index, squadMember ->
            val stream = streamModelParser.parseStreamModel(squadMember?.stream?.streamModelFragment)

            stream?.let { it to index }
        } ?: return null

        val chanletStream = streams.firstOrNull {
            it.first.channelId == channelId
        } ?: return null

        // A missing or non-numeric owner id leaves other null. If the viewer is on the owner's
        // channel, other is the same stream as streamModel.
        val owner = squadStream.owner?.id?.toIntOrNull()

        val ownerStream: StreamModel? = if (owner != null) {
            streams.firstOrNull {
                it.first.channelId == owner
            }?.first
        } else {
            null
        }

        return MultiStreamModel(
            streamModel = chanletStream.first,
            chanletIndex = chanletStream.second,
            squadStreams = streams.map { it.first },
            other = ownerStream
        )
    }
}
