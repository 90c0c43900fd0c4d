/*
 * Provides the DataProvider<Unit> returned by
 * EmptyTheatreDataModule.providePipPreTransitionProvider, fetched anew on every get().
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

import tv.twitch.android.core.data.source.DataProvider;

/**
 * The element type Unit has exactly one value, so items of this provider carry no data of their
 * own.
 */
public final class EmptyTheatreDataModule_ProvidePipPreTransitionProviderFactory implements Factory<DataProvider<Unit>> {
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvidePipPreTransitionProviderFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<Unit> get() {
    return providePipPreTransitionProvider(module);
  }

  /**
   * Static counterpart of the constructor; it produces the same factory as calling the constructor
   * directly.
   */
  public static EmptyTheatreDataModule_ProvidePipPreTransitionProviderFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvidePipPreTransitionProviderFactory(module);
  }

  public static DataProvider<Unit> providePipPreTransitionProvider(
      EmptyTheatreDataModule module) {
    // A null from the module raises NullPointerException through Dagger's @Provides null check.
    return Preconditions.checkNotNullFromProvides(module.providePipPreTransitionProvider());
  }
}
