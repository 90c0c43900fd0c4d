/*
 * Binds TheatreAdsStateProvider for the dashboard. Each get takes an EmptyTheatreAdsStateProvider
 * from the stored provider and passes it to the companion's provideTheatreAdsState, which returns
 * it as the general TheatreAdsStateProvider type. Requests for the general type are therefore
 * served by the empty implementation.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;

public final class DashboardFragmentModule_Companion_ProvideTheatreAdsStateFactory implements Factory<TheatreAdsStateProvider> {
  /**
   * This field is a javax Provider of the empty implementation, not a TheatreAdsStateProvider
   * itself.
   */
  private final Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider;

  public DashboardFragmentModule_Companion_ProvideTheatreAdsStateFactory(
      Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
    this.theatreAdsStateProvider = theatreAdsStateProvider;
  }

  @Override
  public TheatreAdsStateProvider get() {
    return provideTheatreAdsState(theatreAdsStateProvider.get());
  }

  public static DashboardFragmentModule_Companion_ProvideTheatreAdsStateFactory create(
      Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
    return new DashboardFragmentModule_Companion_ProvideTheatreAdsStateFactory(theatreAdsStateProvider);
  }

  public static TheatreAdsStateProvider provideTheatreAdsState(
      EmptyTheatreAdsStateProvider theatreAdsStateProvider) {
    // checkNotNullFromProvides throws NullPointerException if the companion returns null.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideTheatreAdsState(theatreAdsStateProvider));
  }
}
