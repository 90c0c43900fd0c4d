/*
 * Builds an ActiveStreamResponse from an active-stream fragment. It parses both the live stream
 * and the hosted stream, attaches channel metadata to whichever one will be returned, and prefers
 * the live stream over the hosted one. The actual parsing is delegated to the three injected
 * parsers, and this class only combines their results.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.ChannelMetadataParser
import tv.twitch.android.core.apollo.schema.CoreHostedStreamModelParser
import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment

class ActiveStreamParser @Inject constructor(
    private val streamModelParser: StreamModelParser,
    private val hostedStreamModelParser: CoreHostedStreamModelParser,
    private val channelMetadataParser: ChannelMetadataParser
) {

    fun parseActiveStreamResponse(
        activeStreamResponse: ActiveStreamResponseModelFragment?,
        adPropertiesFragment: AdPropertiesFragment?
    ): Optional<ActiveStreamResponse> {
        val streamModelFragment = activeStreamResponse?.stream?.streamModelFragment
        val streamModel = streamModelParser.parseStreamModel(streamModelFragment)

        val hostedStreamModelFragment = activeStreamResponse?.hostedStreamModelFragment
        val hostedStreamModel =
            hostedStreamModelParser.parseHostedStreamModel(hostedStreamModelFragment)

        // Metadata is parsed before knowing which model wins, because it is attached to that
        // model's channel next.
        val channelMetadata = channelMetadataParser.parseChannelMetadata(
            fragment = activeStreamResponse,
            adPropertiesFragment = adPropertiesFragment
        )
        // The live stream's channel takes precedence. The metadata reaches the hosted stream's
        // channel only when no live stream was parsed. The channel object is mutated in place, so
        // the returned model carries it.
        val channelItem = streamModel ?: hostedStreamModel?.hostedStream
        channelItem?.channel?.let {
            it.channelMetadata = channelMetadata
        }

        // Example: with both models parsed the result is ActiveStream, and the hosted stream is
        // dropped. With neither parsed the value is null.
        val parsedResponse = when {
            streamModel != null -> {
                ActiveStreamResponse.ActiveStream(streamModel)
            }
            hostedStreamModel != null -> {
                ActiveStreamResponse.ActiveHostedStream(hostedStreamModel)
            }
            else -> {
                null
            }
        }

        return parsedResponse.toOptional()
    }
}
