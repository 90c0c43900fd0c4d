/*
 * Dagger factory for the DataProvider<PbypTheatreState> binding; get() forwards to the static
 * providePbypTheatreStateProvider, which calls the matching method on the held
 * EmptyTheatreDataModule.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;

public final class EmptyTheatreDataModule_ProvidePbypTheatreStateProviderFactory implements Factory<DataProvider<PbypTheatreState>> {
  /**
   * The module is captured at construction; it is the only state and every get() reuses it.
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvidePbypTheatreStateProviderFactory(
      EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<PbypTheatreState> get() {
    return providePbypTheatreStateProvider(module);
  }

  public static EmptyTheatreDataModule_ProvidePbypTheatreStateProviderFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvidePbypTheatreStateProviderFactory(module);
  }

  public static DataProvider<PbypTheatreState> providePbypTheatreStateProvider(
      EmptyTheatreDataModule module) {
    // A null result from the module fails fast here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.providePbypTheatreStateProvider());
  }
}
