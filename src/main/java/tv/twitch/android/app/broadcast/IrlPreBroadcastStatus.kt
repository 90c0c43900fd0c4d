package tv.twitch.android.app.broadcast

/**
 * Where an IRL start request stands once paired with the latest stream key response.
 */
sealed class IrlPreBroadcastStatus {
    data class StreamKeyMissing(val errorType: StreamKeyErrorType) : IrlPreBroadcastStatus()

    data class StartStreamPending(val startData: IrlBroadcastParams, val streamKey: String) : IrlPreBroadcastStatus()
}
