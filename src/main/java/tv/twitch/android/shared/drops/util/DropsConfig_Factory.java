/*
 * Builds DropsConfig from a BuildConfigUtil and a SharedPreferences instance. get() resolves both
 * and calls newInstance, which runs the constructor.
 */
package tv.twitch.android.shared.drops.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;

public final class DropsConfig_Factory implements Factory<DropsConfig> {
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    /**
     * This factory passes the SharedPreferences through without reading it. Which preferences it
     * holds depends on the binding that supplies this provider.
     */
    private final Provider<SharedPreferences> debugPrefsProvider;

    public DropsConfig_Factory(Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<SharedPreferences> debugPrefsProvider) {
        this.buildConfigUtilProvider = buildConfigUtilProvider;
        this.debugPrefsProvider = debugPrefsProvider;
    }

    @Override
    public DropsConfig get() {
        return newInstance(this.buildConfigUtilProvider.get(), this.debugPrefsProvider.get());
    }

    public static DropsConfig_Factory create(Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<SharedPreferences> debugPrefsProvider) {
        return new DropsConfig_Factory(buildConfigUtilProvider, debugPrefsProvider);
    }

    /**
     * Argument order follows the DropsConfig constructor: build config utility first, preferences
     * second.
     */
    public static DropsConfig newInstance(BuildConfigUtil buildConfigUtil, SharedPreferences debugPrefs) {
        return new DropsConfig(buildConfigUtil, debugPrefs);
    }
}
