/*
 * Supplies VodManifestFetcher objects whose only dependency is an IManifestApi. get reads that
 * value from the stored provider and passes it to newInstance.
 */
package tv.twitch.android.shared.manifest.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.manifest.fetcher.pub.IManifestApi;

public final class VodManifestFetcher_Factory implements Factory<VodManifestFetcher> {
  private final Provider<IManifestApi> manifestApiProvider;

  public VodManifestFetcher_Factory(Provider<IManifestApi> manifestApiProvider) {
    this.manifestApiProvider = manifestApiProvider;
  }

  @Override
  public VodManifestFetcher get() {
    return newInstance(manifestApiProvider.get());
  }

  /**
   * Returns a new factory on each call. The provider passed in is the only state that factory
   * holds.
   */
  public static VodManifestFetcher_Factory create(Provider<IManifestApi> manifestApiProvider) {
    return new VodManifestFetcher_Factory(manifestApiProvider);
  }

  public static VodManifestFetcher newInstance(IManifestApi manifestApi) {
    return new VodManifestFetcher(manifestApi);
  }
}
