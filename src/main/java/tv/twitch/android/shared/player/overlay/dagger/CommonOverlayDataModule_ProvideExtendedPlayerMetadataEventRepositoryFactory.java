/*
 * Exposes the StateObserverRepository for ExtendedPlayerMetadataState to the Dagger graph, taking
 * it straight from CommonOverlayDataModule with no other inputs. The provider and updater
 * factories for this state take a repository of this type as their input.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.StateObserverRepository;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;

public final class CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventRepositoryFactory implements Factory<StateObserverRepository<ExtendedPlayerMetadataState>> {
  private final CommonOverlayDataModule module;

  public CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventRepositoryFactory(
      CommonOverlayDataModule module) {
    this.module = module;
  }

  @Override
  public StateObserverRepository<ExtendedPlayerMetadataState> get() {
    // Each call asks the module again. Any sharing of one repository across callers comes from
    // scoping in the graph, not from this factory.
    return provideExtendedPlayerMetadataEventRepository(module);
  }

  public static CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventRepositoryFactory create(
      CommonOverlayDataModule module) {
    return new CommonOverlayDataModule_ProvideExtendedPlayerMetadataEventRepositoryFactory(module);
  }

  public static StateObserverRepository<ExtendedPlayerMetadataState> provideExtendedPlayerMetadataEventRepository(
      CommonOverlayDataModule module) {
    // A null repository from the module fails here with a NullPointerException instead of later,
    // inside a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideExtendedPlayerMetadataEventRepository());
  }
}
