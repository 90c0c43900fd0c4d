/*
 * Supplies DataUpdater<PreviewCreationStatus> for injection, as the counterpart of the
 * DataProvider factory built from the same repository type. It takes a
 * StateObserverRepository<PreviewCreationStatus> from its provider and asks
 * IrlBroadcastSessionModule to expose it as an updater. IvsSessionRxWrapper_Factory consumes this
 * updater type.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class IrlBroadcastSessionModule_ProvidePreviewCreationStatusUpdaterFactory implements Factory<DataUpdater<PreviewCreationStatus>> {
  private final IrlBroadcastSessionModule module;

  private final Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider;

  public IrlBroadcastSessionModule_ProvidePreviewCreationStatusUpdaterFactory(
      IrlBroadcastSessionModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<PreviewCreationStatus> get() {
    // The repository is resolved on each call before delegating, so repeated get() calls are not
    // cached here.
    return providePreviewCreationStatusUpdater(module, repositoryProvider.get());
  }

  public static IrlBroadcastSessionModule_ProvidePreviewCreationStatusUpdaterFactory create(
      IrlBroadcastSessionModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    return new IrlBroadcastSessionModule_ProvidePreviewCreationStatusUpdaterFactory(module, repositoryProvider);
  }

  public static DataUpdater<PreviewCreationStatus> providePreviewCreationStatusUpdater(
      IrlBroadcastSessionModule instance, StateObserverRepository<PreviewCreationStatus> repository) {
    // A null from the module's providePreviewCreationStatusUpdater is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreviewCreationStatusUpdater(repository));
  }
}
