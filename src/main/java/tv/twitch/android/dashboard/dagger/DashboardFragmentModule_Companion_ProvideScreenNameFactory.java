/*
 * Supplies the dashboard's screen name String from the companion's no-argument method. One lazily
 * built factory instance is reused for every request.
 */
package tv.twitch.android.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardFragmentModule_Companion_ProvideScreenNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideScreenName();
  }

  public static DashboardFragmentModule_Companion_ProvideScreenNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideScreenName() {
    // Rejects a null screen name with NullPointerException so consumers never see null.
    return Preconditions.checkNotNullFromProvides(DashboardFragmentModule.Companion.provideScreenName());
  }

  private static final class InstanceHolder {
    private static final DashboardFragmentModule_Companion_ProvideScreenNameFactory INSTANCE = new DashboardFragmentModule_Companion_ProvideScreenNameFactory();
  }
}
