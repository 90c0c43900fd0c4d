/*
 * Supplies the screen-name String for injection by asking the held LiveTheatreFragmentModule on
 * every get() call, with no caching in this class.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideScreenNameFactory(LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static LiveTheatreFragmentModule_ProvideScreenNameFactory create(
      LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideScreenNameFactory(module);
  }

  /**
   * Used by get() and open to callers that hold only the module; a null from the module becomes a
   * NullPointerException here instead of reaching consumers.
   */
  public static String provideScreenName(LiveTheatreFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
