/*
 * Builds MiniExperimentAccessor objects from seven providers: the FirebaseRemoteConfigWrapper, the
 * experiment cache and store, the bucketer, the tracker, the logger and the locale-restricted
 * cache. get resolves every provider in constructor order and hands the values to newInstance,
 * which calls the constructor. The factory keeps only provider references, so a new accessor is
 * made on each get. Whether the cache and store it receives are shared with other objects depends
 * on how those providers are bound.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.LoggerUtil;

public final class MiniExperimentAccessor_Factory implements Factory<MiniExperimentAccessor> {
  /**
   * The field is named configProvider but holds the FirebaseRemoteConfigWrapper provider, matching
   * the constructor parameter config.
   */
  private final Provider<FirebaseRemoteConfigWrapper> configProvider;

  private final Provider<ExperimentCache> experimentCacheProvider;

  private final Provider<ExperimentStore> experimentStoreProvider;

  private final Provider<MiniExperimentBucketer> experimentBucketerProvider;

  private final Provider<MiniExperimentTracker> trackerProvider;

  private final Provider<LoggerUtil> loggerProvider;

  private final Provider<LocaleRestrictedExperimentCache> localeRestrictedExperimentCacheProvider;

  public MiniExperimentAccessor_Factory(Provider<FirebaseRemoteConfigWrapper> configProvider, Provider<ExperimentCache> experimentCacheProvider, Provider<ExperimentStore> experimentStoreProvider, Provider<MiniExperimentBucketer> experimentBucketerProvider, Provider<MiniExperimentTracker> trackerProvider, Provider<LoggerUtil> loggerProvider, Provider<LocaleRestrictedExperimentCache> localeRestrictedExperimentCacheProvider) {
    this.configProvider = configProvider;
    this.experimentCacheProvider = experimentCacheProvider;
    this.experimentStoreProvider = experimentStoreProvider;
    this.experimentBucketerProvider = experimentBucketerProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
    this.localeRestrictedExperimentCacheProvider = localeRestrictedExperimentCacheProvider;
  }

  @Override
  public MiniExperimentAccessor get() {
    // All seven providers are queried on every call, even if the accessor never uses some of them.
    // A provider that throws stops construction before the constructor runs.
    return newInstance(configProvider.get(), experimentCacheProvider.get(), experimentStoreProvider.get(), experimentBucketerProvider.get(), trackerProvider.get(), loggerProvider.get(), localeRestrictedExperimentCacheProvider.get());
  }

  public static MiniExperimentAccessor_Factory create(
      Provider<FirebaseRemoteConfigWrapper> configProvider,
      Provider<ExperimentCache> experimentCacheProvider,
      Provider<ExperimentStore> experimentStoreProvider,
      Provider<MiniExperimentBucketer> experimentBucketerProvider,
      Provider<MiniExperimentTracker> trackerProvider,
      Provider<LoggerUtil> loggerProvider,
      Provider<LocaleRestrictedExperimentCache> localeRestrictedExperimentCacheProvider) {
    return new MiniExperimentAccessor_Factory(configProvider, experimentCacheProvider, experimentStoreProvider, experimentBucketerProvider, trackerProvider, loggerProvider, localeRestrictedExperimentCacheProvider);
  }

  /**
   * The parameter order mirrors the constructor, so get and any direct caller must pass values in
   * this order.
   */
  public static MiniExperimentAccessor newInstance(FirebaseRemoteConfigWrapper config,
      ExperimentCache experimentCache, ExperimentStore experimentStore,
      MiniExperimentBucketer experimentBucketer, MiniExperimentTracker tracker, LoggerUtil logger,
      LocaleRestrictedExperimentCache localeRestrictedExperimentCache) {
    return new MiniExperimentAccessor(config, experimentCache, experimentStore, experimentBucketer, tracker, logger, localeRestrictedExperimentCache);
  }
}
