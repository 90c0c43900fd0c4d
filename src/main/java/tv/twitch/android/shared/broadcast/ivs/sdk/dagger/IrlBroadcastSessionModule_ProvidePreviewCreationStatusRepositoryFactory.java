/*
 * Supplies the StateObserverRepository<PreviewCreationStatus> type that the preview status
 * provider and updater factories consume. It gets it by calling IrlBroadcastSessionModule with no
 * other inputs, and each get() delegates to the static helper.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class IrlBroadcastSessionModule_ProvidePreviewCreationStatusRepositoryFactory implements Factory<StateObserverRepository<PreviewCreationStatus>> {
  private final IrlBroadcastSessionModule module;

  public IrlBroadcastSessionModule_ProvidePreviewCreationStatusRepositoryFactory(
      IrlBroadcastSessionModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<PreviewCreationStatus> get() {
    return providePreviewCreationStatusRepository(module);
  }

  public static IrlBroadcastSessionModule_ProvidePreviewCreationStatusRepositoryFactory create(
      IrlBroadcastSessionModule module) {
    return new IrlBroadcastSessionModule_ProvidePreviewCreationStatusRepositoryFactory(module);
  }

  public static StateObserverRepository<PreviewCreationStatus> providePreviewCreationStatusRepository(
      IrlBroadcastSessionModule instance) {
    // A null from the module becomes a NullPointerException here instead of a null injected
    // downstream. Whether repeated calls return one repository is up to the module method.
    return Preconditions.checkNotNullFromProvides(instance.providePreviewCreationStatusRepository());
  }
}
