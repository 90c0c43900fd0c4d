package tv.twitch.android.shared.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Named;

import tv.twitch.android.preferences.SharedPreferencesFile;

/**
 * How the theatre lays out chat and video in landscape, and the Watch Party tracks last chosen.
 * Kept in the video quality preferences file.
 */
public class TheatreLayoutPreferences extends SharedPreferencesFile {
    private static final String CHAT_VISIBLE_KEY = "landscape_chat_visible";
    private static final String VIDEO_EXPANDED_KEY = "landscape_video_expanded";
    private static final String WATCH_PARTY_AUDIO_TRACK_KEY = "watch_party_audio_track";
    private static final String WATCH_PARTY_SUBTITLE_TRACK_KEY = "watch_party_subtitle_track";

    @Inject
    public TheatreLayoutPreferences(
            @NonNull Context context,
            @Named("VideoQualityPrefs") @NonNull SharedPreferences videoQualityPrefs) {
        super(context, videoQualityPrefs);
    }

    /**
     * Chat is shown beside the video in landscape until the user hides it.
     */
    public boolean isChatVisible() {
        return getBoolean(CHAT_VISIBLE_KEY, true);
    }

    public void setChatVisible(boolean visible) {
        updateBoolean(CHAT_VISIBLE_KEY, visible);
    }

    /**
     * False (letterboxed video beside chat) until the user expands the video.
     */
    public boolean isVideoExpanded() {
        return getBoolean(VIDEO_EXPANDED_KEY, false);
    }

    public void setVideoExpanded(boolean expanded) {
        updateBoolean(VIDEO_EXPANDED_KEY, expanded);
    }

    /**
     * A language code, or null when none has been chosen; setting null forgets the choice.
     */
    @Nullable
    public String getSelectedWatchPartyAudioTrack() {
        return getString(WATCH_PARTY_AUDIO_TRACK_KEY, null);
    }

    public void setSelectedWatchPartyAudioTrack(@Nullable String languageCode) {
        updateString(WATCH_PARTY_AUDIO_TRACK_KEY, languageCode);
    }

    /**
     * A language code, or null for subtitles off or never chosen.
     */
    @Nullable
    public String getSelectedWatchPartySubtitleTrack() {
        return getString(WATCH_PARTY_SUBTITLE_TRACK_KEY, null);
    }

    public void setSelectedWatchPartySubtitleTrack(@Nullable String languageCode) {
        updateString(WATCH_PARTY_SUBTITLE_TRACK_KEY, languageCode);
    }
}
