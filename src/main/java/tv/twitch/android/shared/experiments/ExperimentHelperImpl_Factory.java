/*
 * Builds ExperimentHelperImpl objects for Dagger from six providers: mini-experiment fetching and
 * access, remote config fetching and access, the experiment store and the parameter provider.
 * create wraps the providers in a factory, get asks each provider for a value and passes the
 * values to newInstance, and newInstance calls the constructor. The factory keeps nothing but the
 * provider references, so it does not cache its result and each get call builds a new helper.
 */
package tv.twitch.android.shared.experiments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentHelperImpl_Factory implements Factory<ExperimentHelperImpl> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<MiniExperimentFetcher> miniExperimentFetcherProvider;

  private final Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;

  private final Provider<ExperimentStore> experimentStoreProvider;

  private final Provider<MiniExperimentAccessor> miniExperimentAccessorProvider;

  private final Provider<RemoteConfigAccessor> remoteConfigAccessorProvider;

  private final Provider<MiniExperimentParamProvider> experimentParamProvider;

  public ExperimentHelperImpl_Factory(Provider<MiniExperimentFetcher> miniExperimentFetcherProvider, Provider<RemoteConfigFetcher> remoteConfigFetcherProvider, Provider<ExperimentStore> experimentStoreProvider, Provider<MiniExperimentAccessor> miniExperimentAccessorProvider, Provider<RemoteConfigAccessor> remoteConfigAccessorProvider, Provider<MiniExperimentParamProvider> experimentParamProvider) {
    this.miniExperimentFetcherProvider = miniExperimentFetcherProvider;
    this.remoteConfigFetcherProvider = remoteConfigFetcherProvider;
    this.experimentStoreProvider = experimentStoreProvider;
    this.miniExperimentAccessorProvider = miniExperimentAccessorProvider;
    this.remoteConfigAccessorProvider = remoteConfigAccessorProvider;
    this.experimentParamProvider = experimentParamProvider;
  }

  @Override
  public ExperimentHelperImpl get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order
    // on every call. A provider that returns fresh objects therefore yields fresh dependencies
    // each time.
    return newInstance(miniExperimentFetcherProvider.get(), remoteConfigFetcherProvider.get(), experimentStoreProvider.get(), miniExperimentAccessorProvider.get(), remoteConfigAccessorProvider.get(), experimentParamProvider.get());
  }

  public static ExperimentHelperImpl_Factory create(Provider<MiniExperimentFetcher> miniExperimentFetcherProvider, Provider<RemoteConfigFetcher> remoteConfigFetcherProvider, Provider<ExperimentStore> experimentStoreProvider, Provider<MiniExperimentAccessor> miniExperimentAccessorProvider, Provider<RemoteConfigAccessor> remoteConfigAccessorProvider, Provider<MiniExperimentParamProvider> experimentParamProvider) {
    return new ExperimentHelperImpl_Factory(miniExperimentFetcherProvider, remoteConfigFetcherProvider, experimentStoreProvider, miniExperimentAccessorProvider, remoteConfigAccessorProvider, experimentParamProvider);
  }

  /**
   * Builds the helper from values already in hand, without going through providers; get ends here
   * too, so both paths share one constructor call.
   */
  public static ExperimentHelperImpl newInstance(MiniExperimentFetcher miniExperimentFetcher,
      RemoteConfigFetcher remoteConfigFetcher, ExperimentStore experimentStore,
      MiniExperimentAccessor miniExperimentAccessor, RemoteConfigAccessor remoteConfigAccessor,
      MiniExperimentParamProvider experimentParamProvider) {
    return new ExperimentHelperImpl(miniExperimentFetcher, remoteConfigFetcher, experimentStore, miniExperimentAccessor, remoteConfigAccessor, experimentParamProvider);
  }
}
