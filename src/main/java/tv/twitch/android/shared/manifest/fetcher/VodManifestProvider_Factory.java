/*
 * Builds VodManifestProvider objects from a VodManifestFetcher and a ManifestRepository. get reads
 * one value from each provider per call, fetcher first, and passes them to newInstance, which
 * calls the constructor.
 */
package tv.twitch.android.shared.manifest.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodManifestProvider_Factory implements Factory<VodManifestProvider> {
  private final Provider<VodManifestFetcher> manifestFetcherProvider;

  /**
   * If a ManifestRepository_Factory is passed here, every get still yields a new repository. That
   * factory's shared instance only shares the factory, because its get calls the repository
   * constructor each time.
   */
  private final Provider<ManifestRepository> manifestRepositoryProvider;

  public VodManifestProvider_Factory(Provider<VodManifestFetcher> manifestFetcherProvider,
      Provider<ManifestRepository> manifestRepositoryProvider) {
    this.manifestFetcherProvider = manifestFetcherProvider;
    this.manifestRepositoryProvider = manifestRepositoryProvider;
  }

  @Override
  public VodManifestProvider get() {
    return newInstance(manifestFetcherProvider.get(), manifestRepositoryProvider.get());
  }

  public static VodManifestProvider_Factory create(Provider<VodManifestFetcher> manifestFetcherProvider,
      Provider<ManifestRepository> manifestRepositoryProvider) {
    return new VodManifestProvider_Factory(manifestFetcherProvider, manifestRepositoryProvider);
  }

  public static VodManifestProvider newInstance(VodManifestFetcher manifestFetcher,
      ManifestRepository manifestRepository) {
    return new VodManifestProvider(manifestFetcher, manifestRepository);
  }
}
