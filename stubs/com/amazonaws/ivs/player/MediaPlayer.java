// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. This player renders nothing: it keeps the loaded source, walks the
// player states (READY on load, PLAYING on play, IDLE, the SDK's idle or paused state, on pause
// and on release) and reports them to its listeners on the main thread, so the app's player
// screens run without video. Its qualities are those of the master playlist it loads (the app
// hands it the playlist's text), one for each variant: named as the variant's video group is, with
// its size, bitrate, frame rate and codecs; any other source has only "auto". The quality set on
// it is kept. A media file plays out: READY waits for the duration that the file at the source's
// address (or a master playlist's first variant) gives, an MP4's movie header or the segments of a
// media playlist that ends; while PLAYING the position moves on with the main looper's clock, and
// at the duration the player reports ENDED. A live source has no duration (-1) and no end.
// The media playlist's timed metadata, its EXT-X-DATERANGE tags, is reported to the listeners'
// onMetadata as the JSON of each tag's attributes ("text/json") when playback reaches the tag's
// START-DATE, counted from the playlist's first EXT-X-PROGRAM-DATE-TIME; each tag once.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import com.amazonaws.ivs.experiments.ExperimentData;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class MediaPlayer implements Player {
    private static final String VERSION = "stand-in";
    /** An attribute of a playlist tag: NAME=value or NAME="value". */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(?:\"([^\"]*)\"|([^,]*))");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> experiments = new HashMap<>();
    private final Set<Quality> qualities = new LinkedHashSet<>();

    private Uri source;
    private Surface surface;
    private State state = State.IDLE;
    private final Quality auto = new Quality("auto", "", 0, 0f, 0, 0);
    private Quality quality = auto;
    private boolean autoQualityMode = true;
    private int autoMaxBitrate = 0;
    private float volume = 1f;
    private long position = 0L;
    private long duration = -1L;
    /** The main looper's clock when PLAYING began or the player last sought; the position moves on from it. */
    private long playingSince;
    private final Runnable end = () -> moveTo(State.ENDED);
    /** The media playlist's EXT-X-DATERANGE tags by their start in it (milliseconds), and those to report as playback reaches them. */
    private List<Map.Entry<Long, Map<String, String>>> dateRanges = Collections.emptyList();
    private final List<Runnable> metadataReports = new ArrayList<>();
    private String configuration;
    private String userAgent;
    private LogLevel logLevel = LogLevel.ERROR;
    private boolean released = false;

    public MediaPlayer(Context context) {
        qualities.add(auto);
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
        duration = -1L;
        mainHandler.removeCallbacks(end);
        dateRanges = Collections.emptyList();
        Set<Quality> variants = variantsOf(uri.toString());
        qualities.clear();
        qualities.addAll(variants.isEmpty() ? Collections.singleton(auto) : variants);
        String address = uri.toString().startsWith("#EXTM3U") ? firstAddressIn(uri.toString()) : uri.toString();
        if (address == null) {
            moveTo(State.READY);
            return;
        }
        new Thread(() -> {
            byte[] media = bytesAt(address);
            long measured = durationOf(media);
            List<Map.Entry<Long, Map<String, String>>> ranges = dateRangesOf(media);
            mainHandler.post(() -> {
                if (source != uri) {
                    return;
                }
                duration = measured;
                dateRanges = ranges;
                for (Listener listener : listeners) {
                    listener.onDurationChanged(measured);
                }
                moveTo(State.READY);
            });
        }).start();
    }

    private static String firstAddressIn(String playlist) {
        for (String line : playlist.split("\n")) {
            if (line.trim().startsWith("http")) {
                return line.trim();
            }
        }
        return null;
    }

    /** The media at the address; none where it cannot be read. */
    private static byte[] bytesAt(String address) {
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * The EXT-X-DATERANGE tags of a media playlist, each with its start in the playlist (its
     * START-DATE after the first EXT-X-PROGRAM-DATE-TIME, in milliseconds) and its attributes.
     */
    private static List<Map.Entry<Long, Map<String, String>>> dateRangesOf(byte[] bytes) {
        List<Map.Entry<Long, Map<String, String>>> ranges = new ArrayList<>();
        Instant programStart = null;
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME:") && programStart == null) {
                programStart = Instant.parse(line.substring(line.indexOf(':') + 1));
            } else if (line.startsWith("#EXT-X-DATERANGE:")) {
                Map<String, String> range = attributes(line);
                long start = programStart == null ? 0L
                        : Math.max(0L, Instant.parse(range.get("START-DATE")).toEpochMilli() - programStart.toEpochMilli());
                ranges.add(new AbstractMap.SimpleEntry<>(start, range));
            }
        }
        return ranges;
    }

    /**
     * The duration in milliseconds of the media: an MP4's movie header ('mvhd') gives it, a media
     * playlist that ends (#EXT-X-ENDLIST) its segments' lengths; -1 for any other.
     */
    private static long durationOf(byte[] bytes) {
        try {
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (text.startsWith("#EXTM3U")) {
                if (!text.contains("#EXT-X-ENDLIST")) {
                    return -1L;
                }
                double seconds = 0;
                for (String line : text.split("\n")) {
                    if (line.startsWith("#EXTINF:")) {
                        seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                    }
                }
                return Math.round(seconds * 1000);
            }
            int box = text.indexOf("mvhd");
            if (box < 0) {
                return -1L;
            }
            // Version 1 headers hold 64-bit times; the timescale follows the creation and modification times.
            ByteBuffer header = ByteBuffer.wrap(bytes);
            boolean wide = bytes[box + 4] == 1;
            long timescale = header.getInt(box + (wide ? 24 : 16)) & 0xffffffffL;
            long units = wide ? header.getLong(box + 28) : header.getInt(box + 20) & 0xffffffffL;
            return units * 1000 / timescale;
        } catch (Exception e) {
            return -1L;
        }
    }

    /** The variants of a master playlist's text (none for any other source). */
    private static Set<Quality> variantsOf(String playlist) {
        Set<Quality> variants = new LinkedHashSet<>();
        Map<String, String> groupNames = new HashMap<>();
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-MEDIA:")) {
                Map<String, String> media = attributes(line);
                groupNames.put(media.get("GROUP-ID"), media.get("NAME"));
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> stream = attributes(line);
                String group = stream.getOrDefault("VIDEO", "");
                String[] size = stream.getOrDefault("RESOLUTION", "0x0").split("x");
                variants.add(new Quality(
                        groupNames.getOrDefault(group, group),
                        stream.getOrDefault("CODECS", ""),
                        Long.parseLong(stream.getOrDefault("BANDWIDTH", "0")),
                        Float.parseFloat(stream.getOrDefault("FRAME-RATE", "0")),
                        Integer.parseInt(size[0]),
                        Integer.parseInt(size[1])));
            }
        }
        return variants;
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(tag.substring(tag.indexOf(':') + 1));
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2) != null ? matcher.group(2) : matcher.group(3));
        }
        return attributes;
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
        playingSince = SystemClock.uptimeMillis();
        if (state == State.PLAYING && duration > 0) {
            mainHandler.removeCallbacks(end);
            mainHandler.postDelayed(end, duration - this.position);
        }
        reportMetadataAhead();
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
        return getPosition();
    }

    public long getPosition() {
        return state == State.PLAYING && duration > 0
                ? Math.min(duration, position + SystemClock.uptimeMillis() - playingSince) : position;
    }

    /** Live sources have no duration: -1, as the player reports for them. */
    public long getDuration() {
        return duration;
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
        return source == null ? "" : source.toString().startsWith("#EXTM3U") ? "HLS" : source.getScheme();
    }

    public State getState() {
        return state;
    }

    public void release() {
        released = true;
        mainHandler.removeCallbacks(end);
        source = null;
        surface = null;
        state = State.IDLE;
        reportMetadataAhead();
        listeners.clear();
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("player released");
        }
    }

    /**
     * While PLAYING, the tags not yet reported that lie ahead of the position are reported as playback
     * reaches them; otherwise none is due.
     */
    private void reportMetadataAhead() {
        for (Runnable report : metadataReports) {
            mainHandler.removeCallbacks(report);
        }
        metadataReports.clear();
        if (state != State.PLAYING) {
            return;
        }
        long now = getPosition();
        for (Map.Entry<Long, Map<String, String>> range : dateRanges) {
            if (range.getKey() < now) {
                continue;
            }
            Runnable report = () -> {
                dateRanges.remove(range);
                ByteBuffer data = ByteBuffer.wrap(new JSONObject(range.getValue()).toString().getBytes(StandardCharsets.UTF_8));
                for (Listener listener : listeners) {
                    listener.onMetadata("text/json", data.duplicate());
                }
            };
            metadataReports.add(report);
            mainHandler.postDelayed(report, range.getKey() - now);
        }
    }

    private void moveTo(final State newState) {
        if (state == newState) {
            return;
        }
        if (state == State.PLAYING) {
            position = getPosition();
            mainHandler.removeCallbacks(end);
        }
        state = newState;
        if (newState == State.PLAYING && duration > 0) {
            playingSince = SystemClock.uptimeMillis();
            mainHandler.postDelayed(end, duration - position);
        }
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onStateChanged(newState);
            }
        });
        reportMetadataAhead();
    }
}
