/*
 * Supplies a DataProvider for ExtendedPlayerMetadataState to the Dagger graph by delegating to
 * CommonOverlayDataModule. get resolves the StateObserverRepository provider, and the static
 * provide method then asks the module to turn that repository into a DataProvider, rejecting a
 * null result. The updater factory for the same state takes a repository of the same type, so the
 * read and write sides are both built from the repository binding.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;

public final class CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventProviderFactory implements Factory<DataProvider<ExtendedPlayerMetadataState>> {
  /**
   * Holds the module whose provideExtendedPlayerMetadataEventProvider method contains the actual
   * binding logic. This factory only forwards to it.
   */
  private final CommonOverlayDataModule module;

  private final Provider<StateObserverRepository<ExtendedPlayerMetadataState>> repositoryProvider;

  public CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventProviderFactory(CommonOverlayDataModule module,
      Provider<StateObserverRepository<ExtendedPlayerMetadataState>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataProvider<ExtendedPlayerMetadataState> get() {
    return provideExtendedPlayerMetadataEventProvider(module, repositoryProvider.get());
  }

  public static CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventProviderFactory create(
      CommonOverlayDataModule module,
      Provider<StateObserverRepository<ExtendedPlayerMetadataState>> repositoryProvider) {
    return new CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventProviderFactory(module, repositoryProvider);
  }

  public static DataProvider<ExtendedPlayerMetadataState> provideExtendedPlayerMetadataEventProvider(
      CommonOverlayDataModule module,
      StateObserverRepository<ExtendedPlayerMetadataState> repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null DataProvider.
    return Preconditions.checkNotNullFromProvides(module.provideExtendedPlayerMetadataEventProvider(repository));
  }
}
