/*
 * Resolves a host string for the graph by handing a BuildConfigUtil and a SharedPreferences to the
 * module's provideUsherHost. get() reads both providers, calls the static method, and that method
 * rejects a null host. The class keeps no copy of the string, so every get() asks the module
 * again.
 */
package tv.twitch.android.network.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;

public final class CoreNetworkModule_ProvideUsherHostFactory implements Factory<String> {
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    /**
     * This is the only SharedPreferences the module receives when it chooses the host.
     */
    private final Provider<SharedPreferences> debugPrefsProvider;
    private final CoreNetworkModule module;

    public CoreNetworkModule_ProvideUsherHostFactory(CoreNetworkModule coreNetworkModule, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<SharedPreferences> debugPrefsProvider) {
        this.module = coreNetworkModule;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
        this.debugPrefsProvider = debugPrefsProvider;
    }

    @Override
    public String get() {
        CoreNetworkModule coreNetworkModule = this.module;
        BuildConfigUtil buildConfigUtil = this.buildConfigUtilProvider.get();
        // The preferences are requested after the BuildConfigUtil, and both are requested before
        // the module is called.
        SharedPreferences sharedPreferences = this.debugPrefsProvider.get();
        return CoreNetworkModule_ProvideUsherHostFactory.provideUsherHost(coreNetworkModule, buildConfigUtil, sharedPreferences);
    }

    public static CoreNetworkModule_ProvideUsherHostFactory create(CoreNetworkModule coreNetworkModule, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<SharedPreferences> debugPrefsProvider) {
        return new CoreNetworkModule_ProvideUsherHostFactory(coreNetworkModule, buildConfigUtilProvider, debugPrefsProvider);
    }

    public static String provideUsherHost(CoreNetworkModule coreNetworkModule, BuildConfigUtil buildConfigUtil, SharedPreferences sharedPreferences) {
        String provideUsherHost = coreNetworkModule.provideUsherHost(buildConfigUtil, sharedPreferences);
        // A null host throws a NullPointerException here, so anything reading this String never
        // sees null; an empty string still passes.
        Preconditions.checkNotNullFromProvides(provideUsherHost);
        return provideUsherHost;
    }
}
