// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. This player renders nothing: it keeps the loaded source, walks the
// player states (READY on load, PLAYING on play, IDLE, the SDK's idle or paused state, on pause
// and on release) and reports them to its listeners on the main thread, so the app's player
// screens run without video.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import com.amazonaws.ivs.experiments.ExperimentData;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayer implements Player {
    private static final String VERSION = "stand-in";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> experiments = new HashMap<>();
    private final Set<Quality> qualities = new LinkedHashSet<>();

    private Uri source;
    private Surface surface;
    private State state = State.IDLE;
    private Quality quality = new Quality("auto", "", 0, 0f, 0, 0);
    private boolean autoQualityMode = true;
    private int autoMaxBitrate = 0;
    private float volume = 1f;
    private long position = 0L;
    private String configuration;
    private String userAgent;
    private LogLevel logLevel = LogLevel.ERROR;
    private boolean released = false;

    public MediaPlayer(Context context) {
        qualities.add(quality);
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void load(Uri uri, String mediaType) {
        checkNotReleased();
        source = uri;
        position = 0L;
        moveTo(State.READY);
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void play() {
        checkNotReleased();
        if (source != null) {
            moveTo(State.PLAYING);
        }
    }

    public void pause() {
        checkNotReleased();
        if (state == State.PLAYING) {
            moveTo(State.IDLE);
        }
    }

    public void seekTo(long position) {
        checkNotReleased();
        this.position = Math.max(0L, position);
        final long seekedTo = this.position;
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onSeekCompleted(seekedTo * 1000L);
            }
        });
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    public float getVolume() {
        return volume;
    }

    public void setAutoQualityMode(boolean enable) {
        autoQualityMode = enable;
    }

    public boolean isAutoQualityMode() {
        return autoQualityMode;
    }

    public void setQuality(Quality quality) {
        setQuality(quality, false);
    }

    public void setQuality(Quality quality, boolean adaptive) {
        if (quality != null) {
            this.quality = quality;
        }
    }

    public Quality getQuality() {
        return quality;
    }

    public Set<Quality> getQualities() {
        return Collections.unmodifiableSet(qualities);
    }

    public void setConfiguration(String json) {
        configuration = json;
    }

    public void setAutoMaxBitrate(int bitrate) {
        autoMaxBitrate = bitrate;
    }

    public void setExperiment(ExperimentData data) {
        experiments.put(data.getId(), data.getAssignment());
    }

    public Map<String, String> getExperiments() {
        return Collections.unmodifiableMap(experiments);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public long getBandwidthEstimate() {
        return 0L;
    }

    public long getBufferedPosition() {
        return position;
    }

    public long getPosition() {
        return position;
    }

    /** Live sources have no duration: -1, as the player reports for them. */
    public long getDuration() {
        return -1L;
    }

    public Statistics getStatistics() {
        return new Statistics(0, 0, 0, 0, 0);
    }

    public long getAverageBitrate() {
        return 0L;
    }

    public long getLiveLatency() {
        return 0L;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getProtocol() {
        return source != null ? source.getScheme() : "";
    }

    public State getState() {
        return state;
    }

    public void release() {
        released = true;
        source = null;
        surface = null;
        state = State.IDLE;
        listeners.clear();
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("player released");
        }
    }

    private void moveTo(final State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onStateChanged(newState);
            }
        });
    }
}
