package tv.twitch.android.shared.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import tv.twitch.android.preferences.SharedPreferencesFile;

/**
 * Channel points settings delivered by the server settings fetch, kept so the next launch has
 * them before the fetch returns.
 */
public class CommunityPointsPreferencesFile extends SharedPreferencesFile {
    private static final String FILE_NAME = "community_points";
    private static final String ENABLED_REWARDS_KEY = "enabled_rewards";
    private static final String APRIL_FOOLS_ENABLED_KEY = "april_fools_enabled";

    @Inject
    public CommunityPointsPreferencesFile(@NonNull Context context) {
        super(context, context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    /**
     * The enabled rewards as the server sent them; null until the first fetch stores a value.
     */
    @Nullable
    public String getEnabledRewards() {
        return getString(ENABLED_REWARDS_KEY, null);
    }

    public void setEnabledRewards(@Nullable String enabledRewards) {
        updateString(ENABLED_REWARDS_KEY, enabledRewards);
    }

    public boolean isAprilFoolsEnabled() {
        return getBoolean(APRIL_FOOLS_ENABLED_KEY, false);
    }

    public void setAprilFoolsEnabled(boolean enabled) {
        updateBoolean(APRIL_FOOLS_ENABLED_KEY, enabled);
    }
}
