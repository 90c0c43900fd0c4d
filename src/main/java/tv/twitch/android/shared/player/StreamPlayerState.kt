package tv.twitch.android.shared.player

import tv.twitch.android.models.streams.StreamModel

/**
 * Where loading a stream into a stream player stands: not loaded yet, loaded with its stream
 * model (and ready to play), or failed.
 */
sealed class StreamPlayerState {
    object Init : StreamPlayerState()

    data class Loaded(val streamModel: StreamModel) : StreamPlayerState()

    data class Error(val error: Throwable) : StreamPlayerState()
}
