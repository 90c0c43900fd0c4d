/*
 * Dagger factory that builds CommunityHighlightConfig from two providers. The shared preferences
 * dependency is passed as a Lazy, so it is resolved only when the config first asks for it, while
 * BuildConfigUtil is fetched from its provider on each get call. The static create method stores
 * the providers, and get builds a new config on every call by delegating to newInstance.
 */
package tv.twitch.android.shared.community.highlights.debug;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;

public final class CommunityHighlightConfig_Factory implements Factory<CommunityHighlightConfig> {
    private final Provider<CommunityDebugSharedPreferences> communitySharedPrefsProvider;
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;

    public CommunityHighlightConfig_Factory(Provider<CommunityDebugSharedPreferences> communitySharedPrefsProvider, Provider<BuildConfigUtil> buildConfigUtilProvider) {
        this.communitySharedPrefsProvider = communitySharedPrefsProvider;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
    }

    @Override
    public CommunityHighlightConfig get() {
        // DoubleCheck.lazy wraps the provider so each Lazy obtains the preferences object at most
        // once, on its first get.
        return newInstance(DoubleCheck.lazy(this.communitySharedPrefsProvider), this.buildConfigUtilProvider.get());
    }

    public static CommunityHighlightConfig_Factory create(Provider<CommunityDebugSharedPreferences> communitySharedPrefsProvider, Provider<BuildConfigUtil> buildConfigUtilProvider) {
        return new CommunityHighlightConfig_Factory(communitySharedPrefsProvider, buildConfigUtilProvider);
    }

    /**
     * Builds the config directly from dependencies that are already resolved, bypassing the
     * providers.
     */
    public static CommunityHighlightConfig newInstance(Lazy<CommunityDebugSharedPreferences> communitySharedPrefs, BuildConfigUtil buildConfigUtil) {
        return new CommunityHighlightConfig(communitySharedPrefs, buildConfigUtil);
    }
}
