/*
 * Dagger factory that supplies the API domain string. It feeds the build configuration and a debug
 * SharedPreferences instance into CoreNetworkModule.provideApiDomain.
 */
package tv.twitch.android.network.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;

public final class CoreNetworkModule_ProvideApiDomainFactory implements Factory<String> {
    private final CoreNetworkModule module;

    private final Provider<BuildConfigUtil> buildConfigUtilProvider;

    private final Provider<SharedPreferences> debugPrefsProvider;

    public CoreNetworkModule_ProvideApiDomainFactory(CoreNetworkModule module,
                                                     Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<SharedPreferences> debugPrefsProvider) {
        this.module = module;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
        this.debugPrefsProvider = debugPrefsProvider;
    }

    @Override
    public String get() {
        // Both providers are resolved on every get(), so a changed debug preference is picked up
        // whenever the graph asks for this binding again.
        return provideApiDomain(module, buildConfigUtilProvider.get(), debugPrefsProvider.get());
    }

    public static CoreNetworkModule_ProvideApiDomainFactory create(CoreNetworkModule module,
                                                                   Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<SharedPreferences> debugPrefsProvider) {
        return new CoreNetworkModule_ProvideApiDomainFactory(module, buildConfigUtilProvider, debugPrefsProvider);
    }

    public static String provideApiDomain(CoreNetworkModule instance, BuildConfigUtil buildConfigUtil, SharedPreferences debugPrefs) {
        // The static form lets generated component code call the module directly without a factory
        // instance. A null domain throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideApiDomain(buildConfigUtil, debugPrefs));
    }
}
