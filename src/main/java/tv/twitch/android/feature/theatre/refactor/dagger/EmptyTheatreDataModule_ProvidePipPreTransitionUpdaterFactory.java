/*
 * Supplies the DataUpdater<Unit> from EmptyTheatreDataModule.providePipPreTransitionUpdater,
 * calling the module on every get() with no caching.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

import tv.twitch.android.core.data.source.DataUpdater;

/**
 * With Unit as the type argument, any value handed to this updater is the single Unit value, so it
 * carries no data.
 */
public final class EmptyTheatreDataModule_ProvidePipPreTransitionUpdaterFactory implements Factory<DataUpdater<Unit>> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvidePipPreTransitionUpdaterFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<Unit> get() {
    return providePipPreTransitionUpdater(module);
  }

  public static EmptyTheatreDataModule_ProvidePipPreTransitionUpdaterFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvidePipPreTransitionUpdaterFactory(module);
  }

  public static DataUpdater<Unit> providePipPreTransitionUpdater(
      EmptyTheatreDataModule module) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePipPreTransitionUpdater());
  }
}
