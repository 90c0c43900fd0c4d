/*
 * Exposes the write side of PbypTheatreState: get() resolves a StateObserverRepository and passes
 * it to LiveChannelDataModule.providePbypTheatreStateUpdater. Values pushed through the returned
 * DataUpdater reach readers of the matching DataProvider only if both were built over the same
 * repository instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;

public final class LiveChannelDataModule_ProvidePbypTheatreStateUpdaterFactory implements Factory<DataUpdater<PbypTheatreState>> {
  private final LiveChannelDataModule module;

  /**
   * Supplies the repository the updater writes into, the same binding type the PbypTheatreState
   * provider factory reads from.
   */
  private final Provider<StateObserverRepository<PbypTheatreState>> dispatcherProvider;

  public LiveChannelDataModule_ProvidePbypTheatreStateUpdaterFactory(
      LiveChannelDataModule module,
      Provider<StateObserverRepository<PbypTheatreState>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<PbypTheatreState> get() {
    // The repository is resolved per call, so the shared-instance requirement rests on how that
    // binding is scoped.
    return providePbypTheatreStateUpdater(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvidePbypTheatreStateUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<StateObserverRepository<PbypTheatreState>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvidePbypTheatreStateUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<PbypTheatreState> providePbypTheatreStateUpdater(
      LiveChannelDataModule instance, StateObserverRepository<PbypTheatreState> dispatcher) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePbypTheatreStateUpdater(dispatcher));
  }
}
