/*
 * Supplies a StateObserverRepository of StreamModel to a Dagger graph by calling
 * LiveChannelDataModule.provideStreamModelRepository, which takes no other input.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveChannelDataModule_ProvideStreamModelRepositoryFactory implements Factory<StateObserverRepository<StreamModel>> {
  private final LiveChannelDataModule module;

  public LiveChannelDataModule_ProvideStreamModelRepositoryFactory(LiveChannelDataModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<StreamModel> get() {
    // Each call asks the module again, and nothing in this class keeps the returned repository, so
    // whether callers share one instance depends on the module method.
    return provideStreamModelRepository(module);
  }

  public static LiveChannelDataModule_ProvideStreamModelRepositoryFactory create(
      LiveChannelDataModule module) {
    return new LiveChannelDataModule_ProvideStreamModelRepositoryFactory(module);
  }

  public static StateObserverRepository<StreamModel> provideStreamModelRepository(
      LiveChannelDataModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamModelRepository());
  }
}
