package tv.twitch.android.app.broadcast

import android.media.projection.MediaProjection
import android.view.Surface
import com.amazonaws.ivs.broadcast.BroadcastSession

/**
 * What an ingest session needs to start: the stream key, the server it is sent to and the
 * query values (sdk version, broadcaster software, archive choice) sent beside the key.
 */
sealed class BroadcastStartData {
    abstract val streamKey: String
    abstract val serverUrlWithoutStreamKey: String?
    abstract val broadcaster: String
    abstract val shouldForceArchive: Boolean?

    val version: String
        get() = BroadcastSession.getVersion()
}

/**
 * A game broadcast: the screen is captured through [systemMediaProjection] into [surface].
 */
data class GameBroadcastStartData(
    override val streamKey: String,
    val surface: Surface,
    val screenCaptureParams: ScreenCaptureParams,
    val systemMediaProjection: MediaProjection,
) : BroadcastStartData() {
    override val serverUrlWithoutStreamKey: String?
        get() = screenCaptureParams.selectedIngestServer?.serverUrlWithoutStreamKey

    override val broadcaster: String
        get() = BroadcastingConstants.GAME_BROADCASTER_SOFTWARE

    override val shouldForceArchive: Boolean?
        get() = screenCaptureParams.broadcastingParams.shouldArchiveVods
}

/**
 * A camera (IRL) broadcast to the ingest server chosen in [startData].
 */
data class IrlBroadcastStartData(
    override val streamKey: String,
    override val broadcaster: String,
    val startData: IrlBroadcastParams,
) : BroadcastStartData() {
    override val serverUrlWithoutStreamKey: String
        get() = startData.ingestServerModel.serverUrlWithoutStreamKey

    override val shouldForceArchive: Boolean?
        get() = startData.startBroadcastParams.shouldArchiveVods
}
