/*
 * Supplies a Playable for Dagger by passing the Bundle from argsProvider to
 * BaseLiveTheatreModeModule.providePlayableModel(). The Bundle is fetched again on each get().
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;

public final class BaseLiveTheatreModeModule_ProvidePlayableModelFactory implements Factory<Playable> {
  private final BaseLiveTheatreModeModule module;

  private final Provider<Bundle> argsProvider;

  public BaseLiveTheatreModeModule_ProvidePlayableModelFactory(BaseLiveTheatreModeModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Playable get() {
    return providePlayableModel(module, argsProvider.get());
  }

  public static BaseLiveTheatreModeModule_ProvidePlayableModelFactory create(
      BaseLiveTheatreModeModule module, Provider<Bundle> argsProvider) {
    return new BaseLiveTheatreModeModule_ProvidePlayableModelFactory(module, argsProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
   * missing Playable fails here, where it is provided, and not later inside whatever uses it.
   */
  public static Playable providePlayableModel(BaseLiveTheatreModeModule instance,
      Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayableModel(args));
  }
}
