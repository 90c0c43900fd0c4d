/*
 * Supplies ManifestPropertiesFactory objects to Dagger. The six collaborator Providers are stored
 * at construction, and each get() call pulls one value from every Provider in a fixed order and
 * passes them to newInstance. Because newInstance calls the constructor directly, every get()
 * yields a new ManifestPropertiesFactory. Whether the dependencies inside it are shared depends
 * only on what each Provider returns.
 */
package tv.twitch.android.shared.manifest.fetcher.model;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider;

public final class ManifestPropertiesFactory_Factory implements Factory<ManifestPropertiesFactory> {
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;
    /**
     * The SharedPreferences binding is named for debug preferences here, but which preferences
     * file it resolves to is decided by the Provider bound for it, not by this class.
     */
    private final Provider<SharedPreferences> debugPrefsProvider;
    private final Provider<TargetingParamsProvider> targetingParamsProvider;
    private final Provider<IBuildConfig> buildConfigProvider;

    /**
     * Parameters are positional and stored as given without checks; nothing is read from them
     * until get() runs.
     */
    public ManifestPropertiesFactory_Factory(Provider<ExperimentHelper> provider, Provider<BuildConfigUtil> provider2, Provider<TwitchAccountManager> provider3, Provider<SharedPreferences> provider4, Provider<TargetingParamsProvider> provider5, Provider<IBuildConfig> provider6) {
        this.experimentHelperProvider = provider;
        this.buildConfigUtilProvider = provider2;
        this.twitchAccountManagerProvider = provider3;
        this.debugPrefsProvider = provider4;
        this.targetingParamsProvider = provider5;
        this.buildConfigProvider = provider6;
    }

    public ManifestPropertiesFactory get() {
        // Values are fetched fresh on each call, in the order the ManifestPropertiesFactory
        // constructor expects: experiment helper, build config util, account manager, preferences,
        // targeting params, build config.
        return newInstance(this.experimentHelperProvider.get(), this.buildConfigUtilProvider.get(), this.twitchAccountManagerProvider.get(), this.debugPrefsProvider.get(), this.targetingParamsProvider.get(), this.buildConfigProvider.get());
    }

    /**
     * Static entry point for wiring; it only forwards to the constructor, so each call builds a
     * separate factory.
     */
    public static ManifestPropertiesFactory_Factory create(Provider<ExperimentHelper> provider, Provider<BuildConfigUtil> provider2, Provider<TwitchAccountManager> provider3, Provider<SharedPreferences> provider4, Provider<TargetingParamsProvider> provider5, Provider<IBuildConfig> provider6) {
        return new ManifestPropertiesFactory_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds the object without Providers, for callers that already hold all six dependencies.
     */
    public static ManifestPropertiesFactory newInstance(ExperimentHelper experimentHelper, BuildConfigUtil buildConfigUtil, TwitchAccountManager twitchAccountManager, SharedPreferences sharedPreferences, TargetingParamsProvider targetingParamsProvider, IBuildConfig iBuildConfig) {
        return new ManifestPropertiesFactory(experimentHelper, buildConfigUtil, twitchAccountManager, sharedPreferences, targetingParamsProvider, iBuildConfig);
    }
}
