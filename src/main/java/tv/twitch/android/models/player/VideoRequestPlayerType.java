/*
 * Enumerates the player contexts a video request can come from. Each constant carries the tracking
 * string that toString returns, and valueFromString maps such a string back to its constant.
 */
package tv.twitch.android.models.player;

import tv.twitch.android.util.StringUtils;

public enum VideoRequestPlayerType {
    NORMAL("mobile_player"),
    PIP("android_pip"),
    PBYP("picture-by-picture"),
    BACKGROUND_AUDIO("background_audio"),
    CLIPS_PULSE("clips_pulse"),
    CLIPS_CHANNEL("channel_clips"),
    CLIPS_GAME("clips_game"),
    CLIPS_DEEP_LINK("clips_deeplink"),
    CLIPFINITY("clipfinity"),
    CLIP("clips"),
    AUTOPLAY("autoplay"),
    MOBILE_BROADCAST_PREVIEW("mobile_broadcast_preview"),
    PREVIEW_THEATRE_MODE("preview_theatre_mode"),
    PRIME_VIDEO_PLAYER("prime_video_on_twitch_mobile"),
    PRIME_VIDEO_PLAYER_MINIMIZED("prime_video_on_twitch_mobile_minimized"),
    SQUAD_PRIMARY("squad_primary"),
    SQUAD_SECONDARY("squad_secondary"),
    MULTIVIEW("multiview-primary"),
    WATCH_PARTY_HOST("watch_party_host_mobile"),
    CREATOR_MODE_PREVIEW("creator_mode_preview");

    private String mTrackingString;

    VideoRequestPlayerType(String trackingString) {
        mTrackingString = trackingString;
    }

    /**
     * toString returns the tracking string, not the constant name, so code that needs the Java
     * name must call name().
     */
    @Override
    public String toString() {
        return mTrackingString;
    }

    /**
     * Linear search over the tracking strings, not the constant names. "android_pip" yields PIP,
     * while "PIP" or any unknown string yields null.
     */
    public static VideoRequestPlayerType valueFromString(String trackingString) {
        for (VideoRequestPlayerType type : values()) {
            if (StringUtils.equals(type.toString(), trackingString)) {
                return type;
            }
        }
        return null;
    }
}
