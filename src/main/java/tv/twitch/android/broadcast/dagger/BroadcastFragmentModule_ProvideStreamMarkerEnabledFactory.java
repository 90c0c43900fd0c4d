/*
 * Dagger factory for the fragment module's stream-marker flag; each get() calls the module again
 * through the static provideStreamMarkerEnabled, so no value is held between calls.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

/**
 * Stream markers are off on the IRL broadcast screen.
 */
public final class BroadcastFragmentModule_ProvideStreamMarkerEnabledFactory implements Factory<Boolean> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideStreamMarkerEnabledFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideStreamMarkerEnabled(module);
  }

  public static BroadcastFragmentModule_ProvideStreamMarkerEnabledFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideStreamMarkerEnabledFactory(module);
  }

  /**
   * The static form takes the module as an argument, so it works without a factory instance; get()
   * boxes its boolean.
   */
  public static boolean provideStreamMarkerEnabled(BroadcastFragmentModule instance) {
    return instance.provideStreamMarkerEnabled();
  }
}
