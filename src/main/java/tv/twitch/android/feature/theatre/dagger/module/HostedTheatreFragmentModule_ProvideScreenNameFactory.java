/*
 * Supplies the screen name String from the module's provideScreenName and calls it again on each
 * get.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostedTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideScreenNameFactory(HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static HostedTheatreFragmentModule_ProvideScreenNameFactory create(
      HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideScreenNameFactory(module);
  }

  /**
   * A null String is rejected with NullPointerException, so consumers always receive a value.
   */
  public static String provideScreenName(HostedTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
