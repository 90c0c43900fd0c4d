/*
 * Builds DropsDataProvider instances from four providers: a drops fetcher, a drops mutator, a
 * pub-sub client and a crash-reporting utility. get() resolves each dependency and hands them to
 * newInstance, which calls the constructor directly, while create() only wraps the providers.
 * Nothing is cached here, so each get() returns a new object.
 */
package tv.twitch.android.shared.drops.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.api.pub.drops.DropsFetcher;
import tv.twitch.android.shared.api.pub.drops.DropsMutator;
import tv.twitch.android.shared.drops.network.DropsPubSubClient;

public final class DropsDataProvider_Factory implements Factory<DropsDataProvider> {
    private final Provider<CrashReporterUtil> crashReporterUtilProvider;
    private final Provider<DropsFetcher> dropsFetcherProvider;
    private final Provider<DropsMutator> dropsMutatorProvider;
    private final Provider<DropsPubSubClient> dropsPubSubClientProvider;

    /**
     * Parameters arrive in the order fetcher, mutator, pub-sub client, crash reporter, which
     * matches newInstance and the DropsDataProvider constructor. The fields are listed in a
     * different order.
     */
    public DropsDataProvider_Factory(Provider<DropsFetcher> dropsFetcherProvider, Provider<DropsMutator> dropsMutatorProvider, Provider<DropsPubSubClient> dropsPubSubClientProvider, Provider<CrashReporterUtil> crashReporterUtilProvider) {
        this.dropsFetcherProvider = dropsFetcherProvider;
        this.dropsMutatorProvider = dropsMutatorProvider;
        this.dropsPubSubClientProvider = dropsPubSubClientProvider;
        this.crashReporterUtilProvider = crashReporterUtilProvider;
    }

    @Override
    public DropsDataProvider get() {
        // The providers are resolved left to right on each call, so every new DropsDataProvider
        // gets whatever those providers return at that moment.
        return newInstance(this.dropsFetcherProvider.get(), this.dropsMutatorProvider.get(), this.dropsPubSubClientProvider.get(), this.crashReporterUtilProvider.get());
    }

    public static DropsDataProvider_Factory create(Provider<DropsFetcher> dropsFetcherProvider, Provider<DropsMutator> dropsMutatorProvider, Provider<DropsPubSubClient> dropsPubSubClientProvider, Provider<CrashReporterUtil> crashReporterUtilProvider) {
        return new DropsDataProvider_Factory(dropsFetcherProvider, dropsMutatorProvider, dropsPubSubClientProvider, crashReporterUtilProvider);
    }

    /**
     * There is no null check here, unlike the module-backed factories, so the constructor receives
     * the values exactly as the providers returned them.
     */
    public static DropsDataProvider newInstance(DropsFetcher dropsFetcher, DropsMutator dropsMutator, DropsPubSubClient dropsPubSubClient, CrashReporterUtil crashReporterUtil) {
        return new DropsDataProvider(dropsFetcher, dropsMutator, dropsPubSubClient, crashReporterUtil);
    }
}
