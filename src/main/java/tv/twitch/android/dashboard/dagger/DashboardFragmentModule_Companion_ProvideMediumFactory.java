/*
 * Produces a medium String from the argument Bundle through the companion's provideMedium. Unlike
 * its sibling factories, it has no static create, so it can only be built through its constructor.
 */
package tv.twitch.android.dashboard.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardFragmentModule_Companion_ProvideMediumFactory implements Factory<String> {
  private final Provider<Bundle> argsProvider;

  public DashboardFragmentModule_Companion_ProvideMediumFactory(Provider<Bundle> argsProvider) {
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideMedium(argsProvider.get());
  }

  public static String provideMedium(Bundle args) {
    // A null medium is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideMedium(args));
  }
}
