/*
 * Builds StreamManifestProvider objects from four dependencies: an FmpTracker, a
 * StreamManifestFetcher, a ManifestRepository and a ManifestPropertiesFactory. get reads each
 * provider once per call and passes the results to newInstance, which calls the constructor. The
 * fetcher and repository types also have factories in this document, and because each Factory is a
 * Provider, those factories fit these provider slots directly.
 */
package tv.twitch.android.shared.manifest.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.manifest.fetcher.model.ManifestPropertiesFactory;

public final class StreamManifestProvider_Factory implements Factory<StreamManifestProvider> {
  private final Provider<FmpTracker> fmpTrackerProvider;

  /**
   * If a StreamManifestFetcher_Factory is passed here, each get of this factory also builds a new
   * fetcher. That in turn reads the fetcher's own three providers.
   */
  private final Provider<StreamManifestFetcher> manifestFetcherProvider;

  private final Provider<ManifestRepository> manifestRepositoryProvider;

  private final Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider;

  public StreamManifestProvider_Factory(Provider<FmpTracker> fmpTrackerProvider,
      Provider<StreamManifestFetcher> manifestFetcherProvider,
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider) {
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.manifestFetcherProvider = manifestFetcherProvider;
    this.manifestRepositoryProvider = manifestRepositoryProvider;
    this.manifestPropertiesFactoryProvider = manifestPropertiesFactoryProvider;
  }

  @Override
  public StreamManifestProvider get() {
    // Reads the providers in the constructor's parameter order: tracker, fetcher, repository,
    // properties factory. An exception from any one of them stops the build before the later
    // providers run.
    return newInstance(fmpTrackerProvider.get(), manifestFetcherProvider.get(), manifestRepositoryProvider.get(), manifestPropertiesFactoryProvider.get());
  }

  public static StreamManifestProvider_Factory create(
      Provider<FmpTracker> fmpTrackerProvider,
      Provider<StreamManifestFetcher> manifestFetcherProvider,
      Provider<ManifestRepository> manifestRepositoryProvider,
      Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider) {
    return new StreamManifestProvider_Factory(fmpTrackerProvider, manifestFetcherProvider, manifestRepositoryProvider, manifestPropertiesFactoryProvider);
  }

  /**
   * Builds the provider from four resolved values without consulting any provider, and get relies
   * on it for construction.
   */
  public static StreamManifestProvider newInstance(FmpTracker fmpTracker,
      StreamManifestFetcher manifestFetcher, ManifestRepository manifestRepository,
      ManifestPropertiesFactory manifestPropertiesFactory) {
    return new StreamManifestProvider(fmpTracker, manifestFetcher, manifestRepository, manifestPropertiesFactory);
  }
}
