/*
 * Wraps a StateObserverRepository<StreamModel> as a read-only DataProvider<StreamModel> through
 * LiveChannelDataModule.provideStreamModelProvider. Its output is the input of the stream channel
 * model factory, making this the first step of the chain from stream state to channel data. get()
 * resolves the repository and calls the module each time.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveChannelDataModule_ProvideStreamModelProviderFactory implements Factory<DataProvider<StreamModel>> {
  private final LiveChannelDataModule module;

  /**
   * Source of the stream state repository, fetched lazily per get().
   */
  private final Provider<StateObserverRepository<StreamModel>> repositoryProvider;

  public LiveChannelDataModule_ProvideStreamModelProviderFactory(LiveChannelDataModule module,
      Provider<StateObserverRepository<StreamModel>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<StreamModel> get() {
    // No caching here: a new provider is requested from the module on every call.
    return provideStreamModelProvider(module, repositoryProvider.get());
  }

  public static LiveChannelDataModule_ProvideStreamModelProviderFactory create(
      LiveChannelDataModule module, Provider<StateObserverRepository<StreamModel>> repositoryProvider) {
    return new LiveChannelDataModule_ProvideStreamModelProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<StreamModel> provideStreamModelProvider(LiveChannelDataModule instance,
      StateObserverRepository<StreamModel> repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamModelProvider(repository));
  }
}
