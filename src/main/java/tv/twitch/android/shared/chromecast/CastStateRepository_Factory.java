/*
 * Builds a CastStateRepository for dependency injection from a CastContextProvider obtained
 * through a Provider.
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastStateRepository_Factory implements Factory<CastStateRepository> {
  private final Provider<CastContextProvider> castContextProvider;

  public CastStateRepository_Factory(Provider<CastContextProvider> castContextProvider) {
    this.castContextProvider = castContextProvider;
  }

  @Override
  public CastStateRepository get() {
    // Each call resolves the context provider and constructs a new repository; this factory caches
    // nothing.
    return newInstance(castContextProvider.get());
  }

  public static CastStateRepository_Factory create(
      Provider<CastContextProvider> castContextProvider) {
    return new CastStateRepository_Factory(castContextProvider);
  }

  public static CastStateRepository newInstance(CastContextProvider castContextProvider) {
    return new CastStateRepository(castContextProvider);
  }
}
