/*
 * Supplies the screen name String from SquadTheatreFragmentModule; get() and the static
 * provideScreenName both end in one module call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquadTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final SquadTheatreFragmentModule module;

  public SquadTheatreFragmentModule_ProvideScreenNameFactory(SquadTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static SquadTheatreFragmentModule_ProvideScreenNameFactory create(
      SquadTheatreFragmentModule module) {
    return new SquadTheatreFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(SquadTheatreFragmentModule instance) {
    // The String is null-checked, so a null name fails at injection time, while an empty string is
    // not rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
