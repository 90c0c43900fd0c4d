package tv.twitch.android.shared.chromecast;

import com.google.android.gms.cast.framework.CastStateListener;

/**
 * What the player overlays and trackers ask of casting: whether a receiver is there, connected
 * and playing, and where its playback stands.
 */
public interface IChromecastHelper {
    boolean showChromecastUi();

    boolean isCastDeviceAvailable();

    boolean isConnected();

    boolean isPlaying();

    /** One of MediaStatus.PLAYER_STATE_*; PLAYER_STATE_UNKNOWN without a session. */
    int getPlayerState();

    /** The receiver's media duration in milliseconds. */
    long getMediaDuration();

    /** The receiver's approximate playback position in milliseconds. */
    long getCurrentPosition();

    void addCastStateListener(CastStateListener listener);

    void removeCastStateListener(CastStateListener listener);
}
