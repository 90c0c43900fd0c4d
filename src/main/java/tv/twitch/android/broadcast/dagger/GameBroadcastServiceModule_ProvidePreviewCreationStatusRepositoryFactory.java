/*
 * Supplies the StateObserverRepository for PreviewCreationStatus with no inputs; get() simply
 * calls the module's providePreviewCreationStatusRepository. Whether the provider view and the
 * updater view share one repository depends on the binding's scope or on the module returning the
 * same object, not on this factory.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class GameBroadcastServiceModule_ProvidePreviewCreationStatusRepositoryFactory implements Factory<StateObserverRepository<PreviewCreationStatus>> {
  private final GameBroadcastServiceModule module;

  public GameBroadcastServiceModule_ProvidePreviewCreationStatusRepositoryFactory(
      GameBroadcastServiceModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<PreviewCreationStatus> get() {
    return providePreviewCreationStatusRepository(module);
  }

  public static GameBroadcastServiceModule_ProvidePreviewCreationStatusRepositoryFactory create(
      GameBroadcastServiceModule module) {
    return new GameBroadcastServiceModule_ProvidePreviewCreationStatusRepositoryFactory(module);
  }

  public static StateObserverRepository<PreviewCreationStatus> providePreviewCreationStatusRepository(
      GameBroadcastServiceModule module) {
    // A null repository from the module throws here, before any reader or writer is built on it.
    return Preconditions.checkNotNullFromProvides(module.providePreviewCreationStatusRepository());
  }
}
