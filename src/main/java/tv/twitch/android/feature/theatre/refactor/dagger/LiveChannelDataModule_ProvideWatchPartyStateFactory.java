/*
 * Supplies a DataProvider of WatchPartyCoordinatorState by passing a
 * WatchPartyCoordinatorPresenter to LiveChannelDataModule.provideWatchPartyState. The other
 * factories that take a dependency receive it inside a RefactorExperimentProvider, but this one
 * receives the presenter itself from its Provider.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.watchparty.WatchPartyCoordinatorPresenter;
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState;

public final class LiveChannelDataModule_ProvideWatchPartyStateFactory implements Factory<DataProvider<WatchPartyCoordinatorState>> {
  private final LiveChannelDataModule module;

  /**
   * This yields the presenter directly, not a RefactorExperimentProvider around it, and it is
   * queried on each get() call.
   */
  private final Provider<WatchPartyCoordinatorPresenter> coordinatorProvider;

  public LiveChannelDataModule_ProvideWatchPartyStateFactory(LiveChannelDataModule module,
      Provider<WatchPartyCoordinatorPresenter> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public DataProvider<WatchPartyCoordinatorState> get() {
    // The presenter is obtained first and handed to the static method. No state from one call is
    // kept for the next.
    return provideWatchPartyState(module, coordinatorProvider.get());
  }

  public static LiveChannelDataModule_ProvideWatchPartyStateFactory create(
      LiveChannelDataModule module,
      Provider<WatchPartyCoordinatorPresenter> coordinatorProvider) {
    return new LiveChannelDataModule_ProvideWatchPartyStateFactory(module, coordinatorProvider);
  }

  public static DataProvider<WatchPartyCoordinatorState> provideWatchPartyState(
      LiveChannelDataModule instance, WatchPartyCoordinatorPresenter coordinator) {
    // A null DataProvider from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchPartyState(coordinator));
  }
}
