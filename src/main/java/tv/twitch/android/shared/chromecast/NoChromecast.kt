package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastStateListener

/**
 * The Chromecast helper of screens that never cast (the clip editor): no cast UI, no device, no
 * session, so listeners are never called.
 */
class NoChromecast : IChromecastHelper {
    override fun showChromecastUi(): Boolean = false

    override fun isCastDeviceAvailable(): Boolean = false

    override fun isConnected(): Boolean = false

    override fun isPlaying(): Boolean = false

    override fun getPlayerState(): Int = MediaStatus.PLAYER_STATE_UNKNOWN

    override fun getMediaDuration(): Long = 0L

    override fun getCurrentPosition(): Long = 0L

    override fun addCastStateListener(listener: CastStateListener) = Unit

    override fun removeCastStateListener(listener: CastStateListener) = Unit
}
