/*
 * Builds a CastAvailabilityRepository for dependency injection from a DataProvider of Integer cast
 * states obtained through a Provider.
 */
package tv.twitch.android.shared.chromecast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;

public final class CastAvailabilityRepository_Factory implements Factory<CastAvailabilityRepository> {
  private final Provider<DataProvider<Integer>> castStateProvider;

  public CastAvailabilityRepository_Factory(Provider<DataProvider<Integer>> castStateProvider) {
    this.castStateProvider = castStateProvider;
  }

  @Override
  public CastAvailabilityRepository get() {
    // Resolves the state source on each call, so every call constructs a new repository.
    return newInstance(castStateProvider.get());
  }

  public static CastAvailabilityRepository_Factory create(
      Provider<DataProvider<Integer>> castStateProvider) {
    return new CastAvailabilityRepository_Factory(castStateProvider);
  }

  /**
   * Skips the Provider when the state source is already at hand.
   */
  public static CastAvailabilityRepository newInstance(DataProvider<Integer> castStateProvider) {
    return new CastAvailabilityRepository(castStateProvider);
  }
}
