/*
 * Obtains the StateObserverRepository<PbypTheatreState> that the PbypTheatreState provider and
 * updater factories wrap. The module method takes no arguments, so the factory needs only the
 * module, and each get() calls the module again.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState;

public final class LiveChannelDataModule_ProvidePbypTheatreStateRepositoryFactory implements Factory<StateObserverRepository<PbypTheatreState>> {
  private final LiveChannelDataModule module;

  public LiveChannelDataModule_ProvidePbypTheatreStateRepositoryFactory(
      LiveChannelDataModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<PbypTheatreState> get() {
    // Whether repeated calls return one shared repository is decided by the module or by scoping
    // around this factory, not here.
    return providePbypTheatreStateRepository(module);
  }

  public static LiveChannelDataModule_ProvidePbypTheatreStateRepositoryFactory create(
      LiveChannelDataModule module) {
    return new LiveChannelDataModule_ProvidePbypTheatreStateRepositoryFactory(module);
  }

  public static StateObserverRepository<PbypTheatreState> providePbypTheatreStateRepository(
      LiveChannelDataModule instance) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePbypTheatreStateRepository());
  }
}
