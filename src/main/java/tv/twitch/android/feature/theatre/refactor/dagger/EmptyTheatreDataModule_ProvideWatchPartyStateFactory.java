/*
 * Supplies DataProvider<WatchPartyCoordinatorState> by calling
 * EmptyTheatreDataModule.provideWatchPartyState, whose name drops the Provider suffix though it
 * still returns a DataProvider.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState;

public final class EmptyTheatreDataModule_ProvideWatchPartyStateFactory implements Factory<DataProvider<WatchPartyCoordinatorState>> {
  /**
   * The only state; the factory needs nothing beyond the module.
   */
  private final EmptyTheatreDataModule module;

  public EmptyTheatreDataModule_ProvideWatchPartyStateFactory(EmptyTheatreDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<WatchPartyCoordinatorState> get() {
    // Every call goes to the module afresh, so any reuse depends on what the module returns.
    return provideWatchPartyState(module);
  }

  public static EmptyTheatreDataModule_ProvideWatchPartyStateFactory create(
      EmptyTheatreDataModule module) {
    return new EmptyTheatreDataModule_ProvideWatchPartyStateFactory(module);
  }

  public static DataProvider<WatchPartyCoordinatorState> provideWatchPartyState(
      EmptyTheatreDataModule module) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWatchPartyState());
  }
}
