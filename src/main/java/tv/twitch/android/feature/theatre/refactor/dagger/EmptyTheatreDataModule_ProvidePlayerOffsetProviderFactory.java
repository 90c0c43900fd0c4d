/*
 * Supplies a PlayableTimeOffsetProvider by calling
 * EmptyTheatreDataModule.providePlayerOffsetProvider each time get() runs.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider;

public final class EmptyTheatreDataModule_ProvidePlayerOffsetProviderFactory implements Factory<PlayableTimeOffsetProvider> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvidePlayerOffsetProviderFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public PlayableTimeOffsetProvider get() {
    // No memoization: two get() calls make two module calls, and the module decides whether they
    // return the same object.
    return providePlayerOffsetProvider(module);
  }

  /**
   * Static factory that mirrors the constructor.
   */
  public static EmptyTheatreDataModule_ProvidePlayerOffsetProviderFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvidePlayerOffsetProviderFactory(module);
  }

  public static PlayableTimeOffsetProvider providePlayerOffsetProvider(EmptyTheatreDataModule module) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePlayerOffsetProvider());
  }
}
