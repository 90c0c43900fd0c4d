/*
 * An active stream is either a plain stream model or a hosted stream model, each wrapped in its
 * own subclass.
 */
package tv.twitch.android.models

import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel

sealed class ActiveStreamResponse {
    data class ActiveStream(val streamModel: StreamModel) : ActiveStreamResponse()
    data class ActiveHostedStream(val hostedStreamModel: HostedStreamModel) : ActiveStreamResponse()
}
