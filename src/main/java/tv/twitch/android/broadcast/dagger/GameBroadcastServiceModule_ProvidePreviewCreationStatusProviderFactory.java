/*
 * Exposes the PreviewCreationStatus repository to readers as a DataProvider. On each get() the
 * StateObserverRepository is resolved and passed to the module's
 * providePreviewCreationStatusProvider, which returns the read-side view. The updater factory
 * consumes the same repository type. Readers and writers therefore observe the same state only
 * when that repository binding yields one shared instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class GameBroadcastServiceModule_ProvidePreviewCreationStatusProviderFactory implements Factory<DataProvider<PreviewCreationStatus>> {
  private final GameBroadcastServiceModule module;

  private final Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider;

  public GameBroadcastServiceModule_ProvidePreviewCreationStatusProviderFactory(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<PreviewCreationStatus> get() {
    // The repository is fetched per call, so each DataProvider reflects whichever repository
    // instance the provider hands out.
    return providePreviewCreationStatusProvider(module, repositoryProvider.get());
  }

  public static GameBroadcastServiceModule_ProvidePreviewCreationStatusProviderFactory create(
      GameBroadcastServiceModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    return new GameBroadcastServiceModule_ProvidePreviewCreationStatusProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<PreviewCreationStatus> providePreviewCreationStatusProvider(
      GameBroadcastServiceModule module,
      StateObserverRepository<PreviewCreationStatus> repository) {
    // Dagger's check rejects a null DataProvider from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePreviewCreationStatusProvider(repository));
  }
}
