package tv.twitch.android.app.broadcast.quality;

import androidx.annotation.StringRes;

import tv.twitch.android.core.strings.R;
import tv.twitch.android.util.Size;

/**
 * The output resolutions a broadcast can be sent in, lowest first (callers compare them by
 * order). A Java enum, so Kotlin callers may read {@code dimensions} or call
 * {@code getDimensions()}.
 */
public enum VideoResolution {
    RESOLUTION_360P(new Size(640, 360), R.string.video_resolution_360p, "360p"),
    RESOLUTION_480P(new Size(854, 480), R.string.video_resolution_480p, "480p"),
    RESOLUTION_720P(new Size(1280, 720), R.string.video_resolution_720p, "720p"),
    RESOLUTION_1080P(new Size(1920, 1080), R.string.video_resolution_1080p, "1080p");

    private static final float FULL_HD_HEIGHT = 1080f;

    private final Size dimensions;
    @StringRes
    private final int displayName;
    private final String analyticsName;

    VideoResolution(Size dimensions, @StringRes int displayName, String analyticsName) {
        this.dimensions = dimensions;
        this.displayName = displayName;
        this.analyticsName = analyticsName;
    }

    public Size getDimensions() {
        return dimensions;
    }

    @StringRes
    public int getDisplayName() {
        return displayName;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    /**
     * The size of this resolution against 1080p, for scaling overlays drawn on the stream: 1 at
     * 1080p, 2/3 at 720p.
     */
    public float toScaleFactor() {
        return dimensions.getHeight() / FULL_HD_HEIGHT;
    }
}
