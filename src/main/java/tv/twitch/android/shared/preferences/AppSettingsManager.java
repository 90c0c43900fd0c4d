/*
 * Each setting is one key in the app settings file, read with a fixed default through the base
 * class getters and written with the matching update call. The background audio choice and the
 * clip quality are stored as strings and mapped back to their types on read. The constructor
 * stores the new instance in a static field, which is what getInstance returns, so that method
 * works only after a constructor has run.
 */
package tv.twitch.android.shared.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import tv.twitch.android.models.clips.ClipQuality;
import tv.twitch.android.preferences.SharedPreferencesFile;

/**
 * The user's app-wide settings, kept in one preferences file. The instance made for the app graph
 * is also reachable through getInstance() for code that is not injected.
 */
@Singleton
public class AppSettingsManager extends SharedPreferencesFile {
    /**
     * Public so other classes can open this same file, as AutoPlaySettingProvider does for its
     * autoplay key; a different name here would read a different file, and saved settings would
     * fall back to their defaults.
     */
    public static final String APP_SETTINGS_FILE_NAME = "app_settings";

    /**
     * These strings are the stored key names, so changing one makes that setting read as its
     * default for existing users.
     */
    private static final String AD_TRACKING_ENABLED_KEY = "ad_tracking_enabled";
    private static final String BACKGROUND_AUDIO_SETTING_KEY = "background_audio_setting";
    private static final String BLOCK_GIFTED_SUB_ENABLED_KEY = "block_gifted_sub_enabled";
    private static final String BLOCK_WHISPERS_FROM_STRANGERS_KEY = "block_whispers_from_strangers";
    private static final String CLIP_QUALITY_KEY = "clip_quality";
    private static final String DO_NOT_DISTURB_ENABLED_KEY = "do_not_disturb_enabled";
    private static final String HIDE_GIFTED_SUB_COUNT_ENABLED_KEY = "hide_gifted_sub_count_enabled";
    private static final String SHOW_ALL_INAPP_NOTIFICATIONS_KEY = "show_all_inapp_notifications";
    private static final String SHOW_STREAM_STATS_HEADER_KEY = "show_stream_stats_header";
    private static final String SOUNDTRACK_UPDATES_ENABLED_KEY = "soundtrack_updates_enabled";

    /**
     * Volatile so a manager built on one thread is visible to getInstance on another; if several
     * are built, the last one wins.
     */
    private static volatile AppSettingsManager instance;

    @Inject
    public AppSettingsManager(@NonNull Context context) {
        super(context, context.getSharedPreferences(APP_SETTINGS_FILE_NAME, Context.MODE_PRIVATE));
        // Set after super() has opened the file, so the published instance can already read and
        // write settings.
        instance = this;
    }

    /**
     * The most recently created manager; every instance reads and writes the same file.
     *
     * @throws IllegalStateException when no manager has been created yet
     */
    @NonNull
    public static AppSettingsManager getInstance() {
        // Reading the volatile field once means the null check and the return see the same value.
        AppSettingsManager current = instance;
        if (current == null) {
            throw new IllegalStateException("AppSettingsManager has not been created yet");
        }
        return current;
    }

    public boolean getAdTrackingEnabled() {
        // Ad tracking, in-app notifications, the stream stats header and soundtrack updates
        // default to on; the other boolean settings default to off.
        return getBoolean(AD_TRACKING_ENABLED_KEY, true);
    }

    public void setAdTrackingEnabled(boolean enabled) {
        updateBoolean(AD_TRACKING_ENABLED_KEY, enabled);
    }

    /**
     * Headphones or speaker until the user picks another; an unknown stored name reads the same.
     */
    @NonNull
    public BackgroundAudioSetting getBackgroundAudioSetting() {
        // A null stored value goes through fromName as well and comes back null; a stored "Never",
        // for example, maps to Never.
        BackgroundAudioSetting setting =
                BackgroundAudioSetting.fromName(getString(BACKGROUND_AUDIO_SETTING_KEY, null));
        return setting != null ? setting : BackgroundAudioSetting.HeadphonesSpeaker;
    }

    public void setBackgroundAudioSetting(@NonNull BackgroundAudioSetting setting) {
        // name() is what fromName matches on, so writer and reader stay in step as long as
        // constant names are unchanged.
        updateString(BACKGROUND_AUDIO_SETTING_KEY, setting.name());
    }

    public boolean getBlockGiftedSubEnabled() {
        return getBoolean(BLOCK_GIFTED_SUB_ENABLED_KEY, false);
    }

    public void setBlockGiftedSubEnabled(boolean enabled) {
        updateBoolean(BLOCK_GIFTED_SUB_ENABLED_KEY, enabled);
    }

    public boolean getBlockWhispersFromStrangersEnabled() {
        return getBoolean(BLOCK_WHISPERS_FROM_STRANGERS_KEY, false);
    }

    public void setBlockWhispersFromStrangersEnabled(boolean enabled) {
        updateBoolean(BLOCK_WHISPERS_FROM_STRANGERS_KEY, enabled);
    }

    /**
     * Null until a quality is chosen; the quality is stored as its string form.
     */
    @Nullable
    public ClipQuality getClipQuality() {
        String stored = getString(CLIP_QUALITY_KEY, null);
        // The stored form comes from toString in setClipQuality, so fromString has to accept
        // exactly that form.
        return stored != null ? ClipQuality.Companion.fromString(stored) : null;
    }

    public void setClipQuality(@Nullable ClipQuality quality) {
        // A null quality is passed to updateString as null rather than written as text.
        updateString(CLIP_QUALITY_KEY, quality != null ? quality.toString() : null);
    }

    public boolean getDoNotDisturbEnabled() {
        return getBoolean(DO_NOT_DISTURB_ENABLED_KEY, false);
    }

    public void setDoNotDisturbEnabled(boolean enabled) {
        updateBoolean(DO_NOT_DISTURB_ENABLED_KEY, enabled);
    }

    public boolean getHideGiftedSubCountEnabled() {
        return getBoolean(HIDE_GIFTED_SUB_COUNT_ENABLED_KEY, false);
    }

    public void setHideGiftedSubCountEnabled(boolean enabled) {
        updateBoolean(HIDE_GIFTED_SUB_COUNT_ENABLED_KEY, enabled);
    }

    public boolean getShowAllInappNotifications() {
        return getBoolean(SHOW_ALL_INAPP_NOTIFICATIONS_KEY, true);
    }

    public void setShowAllInappNotifications(boolean show) {
        updateBoolean(SHOW_ALL_INAPP_NOTIFICATIONS_KEY, show);
    }

    public boolean getShowStreamStatsHeader() {
        return getBoolean(SHOW_STREAM_STATS_HEADER_KEY, true);
    }

    public void setShowStreamStatsHeader(boolean show) {
        updateBoolean(SHOW_STREAM_STATS_HEADER_KEY, show);
    }

    public boolean getSoundtrackUpdatesEnabled() {
        return getBoolean(SOUNDTRACK_UPDATES_ENABLED_KEY, true);
    }

    public void setSoundtrackUpdatesEnabled(boolean enabled) {
        updateBoolean(SOUNDTRACK_UPDATES_ENABLED_KEY, enabled);
    }
}
