/*
 * Exposes the PreviewLifecycleRequest repository to writers as a DataUpdater. Each get() resolves
 * the StateObserverRepository and hands it to the module's providePreviewLifecycleRequestUpdater,
 * which returns the write-side view. The provider factory for the same type takes the same
 * repository type. Requests pushed through this updater reach readers only when both resolve to
 * the same repository instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.preview.PreviewLifecycleRequest;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class GameBroadcastServiceModule_ProvidePreviewLifecycleRequestUpdaterFactory implements Factory<DataUpdater<PreviewLifecycleRequest>> {
  private final GameBroadcastServiceModule module;

  private final Provider<StateObserverRepository<PreviewLifecycleRequest>> repositoryProvider;

  public GameBroadcastServiceModule_ProvidePreviewLifecycleRequestUpdaterFactory(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewLifecycleRequest>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<PreviewLifecycleRequest> get() {
    // The repository is resolved per call, so the updater writes into whichever instance the
    // provider returns at that moment.
    return providePreviewLifecycleRequestUpdater(module, repositoryProvider.get());
  }

  public static GameBroadcastServiceModule_ProvidePreviewLifecycleRequestUpdaterFactory create(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewLifecycleRequest>> repositoryProvider) {
    return new GameBroadcastServiceModule_ProvidePreviewLifecycleRequestUpdaterFactory(module, repositoryProvider);
  }

  public static DataUpdater<PreviewLifecycleRequest> providePreviewLifecycleRequestUpdater(
      GameBroadcastServiceModule module,
      StateObserverRepository<PreviewLifecycleRequest> repository) {
    // Dagger's check throws a NullPointerException if the module yields a null updater.
    return Preconditions.checkNotNullFromProvides(module.providePreviewLifecycleRequestUpdater(repository));
  }
}
