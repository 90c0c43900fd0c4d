/*
 * Builds StreamManifestFetcher objects from a manifest API, a playback access token repository and
 * an FmpTracker. The three providers are stored at construction. Each get call reads all three in
 * constructor order and passes them to newInstance, which calls the fetcher constructor. create
 * returns a new factory on each call rather than a shared one.
 */
package tv.twitch.android.shared.manifest.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.manifest.fetcher.pub.IManifestApi;
import tv.twitch.android.shared.manifest.fetcher.pub.PlaybackAccessTokenRepository;

public final class StreamManifestFetcher_Factory implements Factory<StreamManifestFetcher> {
  private final Provider<IManifestApi> manifestApiProvider;

  private final Provider<PlaybackAccessTokenRepository> accessTokenRepositoryProvider;

  /**
   * StreamManifestProvider_Factory also takes an FmpTracker provider. Each object receives
   * whatever its own provider yields.
   */
  private final Provider<FmpTracker> fmpTrackerProvider;

  public StreamManifestFetcher_Factory(Provider<IManifestApi> manifestApiProvider,
      Provider<PlaybackAccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FmpTracker> fmpTrackerProvider) {
    this.manifestApiProvider = manifestApiProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
  }

  @Override
  public StreamManifestFetcher get() {
    return newInstance(manifestApiProvider.get(), accessTokenRepositoryProvider.get(), fmpTrackerProvider.get());
  }

  public static StreamManifestFetcher_Factory create(
      Provider<IManifestApi> manifestApiProvider,
      Provider<PlaybackAccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FmpTracker> fmpTrackerProvider) {
    return new StreamManifestFetcher_Factory(manifestApiProvider, accessTokenRepositoryProvider, fmpTrackerProvider);
  }

  /**
   * Builds a fetcher from values that are already resolved. get uses this method too, so both
   * paths stay identical.
   */
  public static StreamManifestFetcher newInstance(IManifestApi manifestApi,
      PlaybackAccessTokenRepository accessTokenRepository, FmpTracker fmpTracker) {
    return new StreamManifestFetcher(manifestApi, accessTokenRepository, fmpTracker);
  }
}
