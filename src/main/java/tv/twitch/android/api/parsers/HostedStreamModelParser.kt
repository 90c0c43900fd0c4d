package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreHostedStreamModelParser
import tv.twitch.android.shared.api.pub.HostedStreamResponse
import tv.twitch.gql.HostedStreamByIdQuery

class HostedStreamModelParser @Inject constructor(
    private val coreHostedStreamModelParser: CoreHostedStreamModelParser
) {
    /**
     * A missing user, or a user who hosts no one, gives a response with no hosted stream.
     */
    fun parseHostedStreamResponse(data: HostedStreamByIdQuery.Data): HostedStreamResponse =
        HostedStreamResponse(
            coreHostedStreamModelParser.parseHostedStreamModel(data.user?.hostedStreamModelFragment)
        )
}
