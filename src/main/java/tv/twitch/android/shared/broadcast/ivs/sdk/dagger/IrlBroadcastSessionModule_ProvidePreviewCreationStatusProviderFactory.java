/*
 * Supplies DataProvider<PreviewCreationStatus> for injection by asking IrlBroadcastSessionModule
 * to wrap a StateObserverRepository of the same status type. The module and the repository
 * provider are fixed at construction. Each get() fetches a repository and passes it to the
 * module's providePreviewCreationStatusProvider.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.broadcast.ivs.sdk.preview.PreviewCreationStatus;

public final class IrlBroadcastSessionModule_ProvidePreviewCreationStatusProviderFactory implements Factory<DataProvider<PreviewCreationStatus>> {
  private final IrlBroadcastSessionModule module;

  private final Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider;

  public IrlBroadcastSessionModule_ProvidePreviewCreationStatusProviderFactory(IrlBroadcastSessionModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<PreviewCreationStatus> get() {
    // The repository is fetched on every call, so the scope of that binding decides whether
    // repeated get() calls see the same repository.
    return providePreviewCreationStatusProvider(module, repositoryProvider.get());
  }

  public static IrlBroadcastSessionModule_ProvidePreviewCreationStatusProviderFactory create(IrlBroadcastSessionModule module,
      Provider<StateObserverRepository<PreviewCreationStatus>> repositoryProvider) {
    return new IrlBroadcastSessionModule_ProvidePreviewCreationStatusProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<PreviewCreationStatus> providePreviewCreationStatusProvider(
      IrlBroadcastSessionModule instance,
      StateObserverRepository<PreviewCreationStatus> repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePreviewCreationStatusProvider(repository));
  }
}
