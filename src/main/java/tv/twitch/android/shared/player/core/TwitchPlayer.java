package tv.twitch.android.shared.player.core;

import com.amazonaws.ivs.player.Quality;
import java.util.Map;
import java.util.Set;
import tv.twitch.android.models.manifest.ManifestModel;
import tv.twitch.android.models.player.PlayerImplementation;

/**
 * One video player implementation (the core player or the fallback one): it opens a URL or a
 * manifest, plays it on an attached playback view and reports to one listener.
 */
public interface TwitchPlayer {

    enum PlaybackState {
        IDLE,
        PREPARING,
        PLAYING,
        PAUSED,
        STOPPED,
        PLAYBACK_COMPLETE,
        ERROR
    }

    /** What a URL points at: an HLS playlist, or an MP4 file (a clip or an ad). */
    enum UrlSourceType {
        HLS,
        MP4,
        AD
    }

    void attachListener(TwitchPlayerListener twitchPlayerListener);

    void teardownTwitchPlayer();

    void attachPlaybackView(PlaybackView playbackView);

    void detachPlaybackView();

    void open(String url, UrlSourceType sourceType);

    /** Opens the manifest at the requested quality; false when it could not be opened. */
    boolean open(ManifestModel manifestModel, UrlSourceType sourceType, String requestedQuality);

    void start();

    void stop();

    void pause();

    /** Milliseconds; -1 when unknown. */
    int getDuration();

    /** Milliseconds. */
    int getCurrentPosition();

    void seekTo(int positionMs);

    PlaybackState getState();

    void muteAudio();

    void unmuteAudio();

    void setAudioLevel(float level);

    float getAudioLevel();

    void setAudioOnlyMode(boolean audioOnlyMode);

    void setConfiguration(String configuration);

    void setShouldLoadInBackground(boolean shouldLoadInBackground);

    int getVideoHeight();

    int getVideoWidth();

    int getTotalDroppedFrames();

    int getTotalDecodedFrames();

    PlayerImplementation getPlayerImplementation();

    long getManifestBitrate();

    long getCurrentBufferSizeInSeconds();

    long getCurrentBitrateEstimate();

    long getCurrentBandwidthEstimate();

    String getCdmValue();

    void setAutoMaxBitrate(int bitrate);

    long getAverageBitrate();

    long getHandwaveLatencyMs();

    Set<Quality> getQualities();

    Quality getQuality();

    Map<String, String> getExperimentIds();

    void setExperiment(String id, String assignment, int variant, String type);

    String getVersion();

    String getProtocol();

    Float getStreamLoudness();
}
