/*
 * Exposes the PreviewCreationStatus repository to writers as a DataUpdater. On each get() the
 * StateObserverRepository is resolved and passed to the module's
 * providePreviewCreationStatusUpdater, which returns the write-side view. The matching provider
 * factory takes the same repository type. Updates pushed here reach readers only when both resolve
 * to the same repository instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class GameBroadcastServiceModule_ProvidePreviewCreationStatusUpdaterFactory implements Factory<DataUpdater<PreviewCreationStatus>> {
  private final GameBroadcastServiceModule module;

  private final Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider;

  public GameBroadcastServiceModule_ProvidePreviewCreationStatusUpdaterFactory(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<PreviewCreationStatus> get() {
    // The repository is resolved per call, so the updater writes into whichever instance the
    // provider supplies at that time.
    return providePreviewCreationStatusUpdater(module, repositoryProvider.get());
  }

  public static GameBroadcastServiceModule_ProvidePreviewCreationStatusUpdaterFactory create(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    return new GameBroadcastServiceModule_ProvidePreviewCreationStatusUpdaterFactory(module, repositoryProvider);
  }

  public static DataUpdater<PreviewCreationStatus> providePreviewCreationStatusUpdater(
      GameBroadcastServiceModule module,
      StateObserverRepository<PreviewCreationStatus> repository) {
    // Dagger's check throws a NullPointerException if the module returns a null updater.
    return Preconditions.checkNotNullFromProvides(module.providePreviewCreationStatusUpdater(repository));
  }
}
