/*
 * Exposes PbypTheatreState as a read-only DataProvider by passing a StateObserverRepository to
 * LiveChannelDataModule.providePbypTheatreStateProvider. The same repository type feeds the
 * updater factory, so reads and writes meet only when the graph hands both factories the same
 * repository instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;

public final class LiveChannelDataModule_ProvidePbypTheatreStateProviderFactory implements Factory<DataProvider<PbypTheatreState>> {
  private final LiveChannelDataModule module;

  /**
   * Called dispatcher after the module parameter; it supplies the state repository that backs the
   * returned provider.
   */
  private final Provider<StateObserverRepository<PbypTheatreState>> dispatcherProvider;

  public LiveChannelDataModule_ProvidePbypTheatreStateProviderFactory(LiveChannelDataModule module,
      Provider<StateObserverRepository<PbypTheatreState>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<PbypTheatreState> get() {
    // The repository is fetched on every call, so two get() calls can wrap different repositories
    // if that binding is unscoped.
    return providePbypTheatreStateProvider(module, dispatcherProvider.get());
  }

  public static LiveChannelDataModule_ProvidePbypTheatreStateProviderFactory create(
      LiveChannelDataModule module,
      Provider<StateObserverRepository<PbypTheatreState>> dispatcherProvider) {
    return new LiveChannelDataModule_ProvidePbypTheatreStateProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<PbypTheatreState> providePbypTheatreStateProvider(
      LiveChannelDataModule instance, StateObserverRepository<PbypTheatreState> dispatcher) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePbypTheatreStateProvider(dispatcher));
  }
}
