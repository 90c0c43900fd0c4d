package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Whether a cast session is connected, and then its session, media client and device name.
 */
sealed class CastSessionStatus {
    data class Connected(val castSession: CastSession) : CastSessionStatus() {
        val remoteMediaClient: RemoteMediaClient?
            get() = castSession.remoteMediaClient

        val castDeviceName: String?
            get() = castSession.castDevice?.friendlyName
    }

    object Disconnected : CastSessionStatus()
}
