/*
 * Provides the screen name String for the watch party screen, asking the module on every get() and
 * rejecting null. The binding is an unqualified String.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchPartyTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final WatchPartyTheatreFragmentModule module;

  public WatchPartyTheatreFragmentModule_ProvideScreenNameFactory(
      WatchPartyTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static WatchPartyTheatreFragmentModule_ProvideScreenNameFactory create(
      WatchPartyTheatreFragmentModule module) {
    return new WatchPartyTheatreFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(WatchPartyTheatreFragmentModule instance) {
    // An empty string would pass this check, and only null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
