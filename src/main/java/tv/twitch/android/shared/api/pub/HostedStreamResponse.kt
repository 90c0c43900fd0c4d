/*
 * Wraps one hosted stream model, which may be null.
 */
package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.streams.HostedStreamModel

data class HostedStreamResponse(
    val hostedStream: HostedStreamModel?
)
