package tv.twitch.android.models.multistream

import tv.twitch.android.models.streams.StreamModel

/**
 * One stream of a multi-stream: [streamModel] at [chanletIndex] among [squadStreams]; [other] is
 * the stream it pairs with (the owner's or the one asked for), when known.
 */
data class MultiStreamModel(
    val streamModel: StreamModel,
    val chanletIndex: Int,
    val squadStreams: List<StreamModel>,
    val other: StreamModel?
)
