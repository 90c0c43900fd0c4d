/*
 * Exposes the PreviewLifecycleRequest repository to readers as a DataProvider. Each get() resolves
 * the StateObserverRepository and passes it to the module's
 * providePreviewLifecycleRequestProvider, which returns the read-side view. The updater factory
 * for the same request type takes the same repository type. Readers see the requests that writers
 * post only when both views resolve to one shared repository instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.preview.PreviewLifecycleRequest;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class GameBroadcastServiceModule_ProvidePreviewLifecycleRequestProviderFactory implements Factory<DataProvider<PreviewLifecycleRequest>> {
  private final GameBroadcastServiceModule module;

  private final Provider<StateObserverRepository<PreviewLifecycleRequest>> repositoryProvider;

  public GameBroadcastServiceModule_ProvidePreviewLifecycleRequestProviderFactory(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewLifecycleRequest>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<PreviewLifecycleRequest> get() {
    // The repository is fetched again on each call, so the provider follows whatever instance the
    // repository binding supplies.
    return providePreviewLifecycleRequestProvider(module, repositoryProvider.get());
  }

  public static GameBroadcastServiceModule_ProvidePreviewLifecycleRequestProviderFactory create(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewLifecycleRequest>> repositoryProvider) {
    return new GameBroadcastServiceModule_ProvidePreviewLifecycleRequestProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<PreviewLifecycleRequest> providePreviewLifecycleRequestProvider(
      GameBroadcastServiceModule module,
      StateObserverRepository<PreviewLifecycleRequest> repository) {
    // A null DataProvider from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePreviewLifecycleRequestProvider(repository));
  }
}
