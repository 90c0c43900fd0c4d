/*
 * Gives Dagger the DashboardFragment's argument Bundle. Each get asks the fragment provider for
 * the fragment and passes it to the companion's provideArgs. The static provideArgs accepts a
 * fragment directly, with no provider involved.
 */
package tv.twitch.android.dashboard.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.dashboard.DashboardFragment;

public final class DashboardFragmentModule_Companion_ProvideArgsFactory implements Factory<Bundle> {
  private final Provider<DashboardFragment> fragmentProvider;

  public DashboardFragmentModule_Companion_ProvideArgsFactory(
      Provider<DashboardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched per call, so the Bundle always belongs to whichever fragment the
    // provider currently returns.
    return provideArgs(fragmentProvider.get());
  }

  public static DashboardFragmentModule_Companion_ProvideArgsFactory create(
      Provider<DashboardFragment> fragmentProvider) {
    return new DashboardFragmentModule_Companion_ProvideArgsFactory(fragmentProvider);
  }

  public static Bundle provideArgs(DashboardFragment fragment) {
    // A null Bundle from the companion method fails here with NullPointerException, not later
    // inside a consumer.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideArgs(fragment));
  }
}
