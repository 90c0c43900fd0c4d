/*
 * Supplies a DataUpdater for ExtendedPlayerMetadataState to the Dagger graph, mirroring the
 * provider factory for the same state. get resolves the StateObserverRepository provider and
 * passes the repository to the module, whose provideExtendedPlayerMetadataEventUpdater returns the
 * write-side view. A null result is rejected, so injection fails at the point of provision rather
 * than at first use.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;

public final class CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventUpdaterFactory implements Factory<DataUpdater<ExtendedPlayerMetadataState>> {
  private final CommonOverlayDataModule module;

  /**
   * Repository input, of the same type the DataProvider factory for this state consumes, so both
   * sides are derived from the same binding.
   */
  private final Provider<StateObserverRepository<ExtendedPlayerMetadataState>> repositoryProvider;

  public CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventUpdaterFactory(
      CommonOverlayDataModule module,
      Provider<StateObserverRepository<ExtendedPlayerMetadataState>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<ExtendedPlayerMetadataState> get() {
    // The repository is resolved on each get call, not when the factory is constructed.
    return provideExtendedPlayerMetadataEventUpdater(module, repositoryProvider.get());
  }

  public static CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventUpdaterFactory create(
      CommonOverlayDataModule module,
      Provider<StateObserverRepository<ExtendedPlayerMetadataState>> repositoryProvider) {
    return new CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventUpdaterFactory(module, repositoryProvider);
  }

  public static DataUpdater<ExtendedPlayerMetadataState> provideExtendedPlayerMetadataEventUpdater(
      CommonOverlayDataModule module,
      StateObserverRepository<ExtendedPlayerMetadataState> repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideExtendedPlayerMetadataEventUpdater(repository));
  }
}
