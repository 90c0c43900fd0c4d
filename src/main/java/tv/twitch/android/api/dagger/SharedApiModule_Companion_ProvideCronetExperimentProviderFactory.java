/*
 * Supplies the CronetExperimentProvider binding for Dagger by adapting a
 * TwitchCronetExperimentProvider. get() resolves the Twitch provider from its injected Provider,
 * then routes it through SharedApiModule.Companion, and the result is checked for null before it
 * is returned.
 */
package tv.twitch.android.api.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.graphql.TwitchCronetExperimentProvider;
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider;

public final class SharedApiModule_Companion_ProvideCronetExperimentProviderFactory implements Factory<CronetExperimentProvider> {
    private final Provider<TwitchCronetExperimentProvider> cronetExperimentProvider;

    public SharedApiModule_Companion_ProvideCronetExperimentProviderFactory(Provider<TwitchCronetExperimentProvider> provider) {
        this.cronetExperimentProvider = provider;
    }

    @Override // javax.inject.Provider
    public CronetExperimentProvider get() {
        // No caching happens here: each get() call resolves the dependency again and calls the
        // module method again.
        return provideCronetExperimentProvider(this.cronetExperimentProvider.get());
    }

    public static SharedApiModule_Companion_ProvideCronetExperimentProviderFactory create(Provider<TwitchCronetExperimentProvider> provider) {
        return new SharedApiModule_Companion_ProvideCronetExperimentProviderFactory(provider);
    }

    public static CronetExperimentProvider provideCronetExperimentProvider(TwitchCronetExperimentProvider twitchCronetExperimentProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null from this binding.
        return Preconditions.checkNotNullFromProvides(SharedApiModule.Companion.provideCronetExperimentProvider(twitchCronetExperimentProvider));
    }
}
