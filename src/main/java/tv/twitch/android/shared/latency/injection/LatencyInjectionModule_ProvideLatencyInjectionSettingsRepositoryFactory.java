/*
 * Dagger factory that supplies a LatencyInjectionSettingsRepository by asking the held
 * LatencyInjectionModule for one. get() and the static provide method follow the same path, and
 * the factory caches no result.
 */
package tv.twitch.android.shared.latency.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.latency.injection.LatencyInjectionSettingsRepository;

public final class LatencyInjectionModule_ProvideLatencyInjectionSettingsRepositoryFactory implements Factory<LatencyInjectionSettingsRepository> {
    private final LatencyInjectionModule module;

    public LatencyInjectionModule_ProvideLatencyInjectionSettingsRepositoryFactory(LatencyInjectionModule latencyInjectionModule) {
        this.module = latencyInjectionModule;
    }

    @Override // javax.inject.Provider
    public LatencyInjectionSettingsRepository get() {
        return provideLatencyInjectionSettingsRepository(this.module);
    }

    public static LatencyInjectionModule_ProvideLatencyInjectionSettingsRepositoryFactory create(LatencyInjectionModule latencyInjectionModule) {
        return new LatencyInjectionModule_ProvideLatencyInjectionSettingsRepositoryFactory(latencyInjectionModule);
    }

    /**
     * Delegates to the module and passes the result through checkNotNullFromProvides, which throws
     * a NullPointerException if the module returns null. Every call asks the module again.
     */
    public static LatencyInjectionSettingsRepository provideLatencyInjectionSettingsRepository(LatencyInjectionModule latencyInjectionModule) {
        return Preconditions.checkNotNullFromProvides(latencyInjectionModule.provideLatencyInjectionSettingsRepository());
    }
}
