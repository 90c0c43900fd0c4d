/*
 * Builds a DataUpdater of StreamModel by taking a StateObserverRepository from an injected
 * Provider and passing it to LiveChannelDataModule.provideStreamModelUpdater. The repository is
 * fetched only when get() runs, and the module then turns it into the updater.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveChannelDataModule_ProvideStreamModelUpdaterFactory implements Factory<DataUpdater<StreamModel>> {
  private final LiveChannelDataModule module;

  /**
   * The repository is looked up again on every get() call, not once when the factory is
   * constructed.
   */
  private final Provider<StateObserverRepository<StreamModel>> repositoryProvider;

  public LiveChannelDataModule_ProvideStreamModelUpdaterFactory(
      LiveChannelDataModule module,
      Provider<StateObserverRepository<StreamModel>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<StreamModel> get() {
    return provideStreamModelUpdater(module, repositoryProvider.get());
  }

  public static LiveChannelDataModule_ProvideStreamModelUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<StateObserverRepository<StreamModel>> repositoryProvider) {
    return new LiveChannelDataModule_ProvideStreamModelUpdaterFactory(module, repositoryProvider);
  }

  /**
   * Static form of the same step, which a caller can use without a factory instance when it
   * already holds the repository. A null result from the module raises a NullPointerException.
   */
  public static DataUpdater<StreamModel> provideStreamModelUpdater(LiveChannelDataModule instance,
      StateObserverRepository<StreamModel> repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamModelUpdater(repository));
  }
}
