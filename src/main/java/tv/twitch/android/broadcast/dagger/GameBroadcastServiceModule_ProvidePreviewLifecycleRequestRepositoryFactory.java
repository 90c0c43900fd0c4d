/*
 * Supplies the StateObserverRepository for PreviewLifecycleRequest without any dependencies; get()
 * just calls the module's providePreviewLifecycleRequestRepository. Whether the provider and
 * updater views over it share one repository depends on the binding's scope or on the module
 * returning the same object, not on this factory.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.broadcast.gamebroadcast.preview.PreviewLifecycleRequest;
import tv.twitch.android.core.data.source.StateObserverRepository;

public final class GameBroadcastServiceModule_ProvidePreviewLifecycleRequestRepositoryFactory implements Factory<StateObserverRepository<PreviewLifecycleRequest>> {
  private final GameBroadcastServiceModule module;

  public GameBroadcastServiceModule_ProvidePreviewLifecycleRequestRepositoryFactory(
      GameBroadcastServiceModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<PreviewLifecycleRequest> get() {
    return providePreviewLifecycleRequestRepository(module);
  }

  public static GameBroadcastServiceModule_ProvidePreviewLifecycleRequestRepositoryFactory create(
      GameBroadcastServiceModule module) {
    return new GameBroadcastServiceModule_ProvidePreviewLifecycleRequestRepositoryFactory(module);
  }

  public static StateObserverRepository<PreviewLifecycleRequest> providePreviewLifecycleRequestRepository(
      GameBroadcastServiceModule module) {
    // If the module returns null, Dagger's check throws before any view is built over the
    // repository.
    return Preconditions.checkNotNullFromProvides(module.providePreviewLifecycleRequestRepository());
  }
}
