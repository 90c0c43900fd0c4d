/*
 * Provides a TheatreInitializationTierProvider. It resolves a RefactorExperimentProvider that
 * wraps TheatreInitializationTierRepository and lets
 * LiveChannelDataModule.provideTheatreInitTierProvider derive the provider from it. The updater
 * factory for the same tier takes the same dependency type, so the reading and writing sides can
 * both rest on one repository wrapper if the graph binds a single instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.refactor.datasource.TheatreInitializationTierRepository;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreInitTierProviderFactory implements Factory<TheatreInitializationTierProvider> {
  private final LiveChannelDataModule module;

  /**
   * The repository wrapper is requested here on each get() call; the factory holds only the
   * Provider, not the repository itself.
   */
  private final Provider<RefactorExperimentProvider<TheatreInitializationTierRepository>> repositoryProvider;

  public LiveChannelDataModule_ProvideTheatreInitTierProviderFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<TheatreInitializationTierRepository>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TheatreInitializationTierProvider get() {
    // The dependency is resolved first and handed straight to the static provision method, so both
    // routes go through the same null check.
    return provideTheatreInitTierProvider(module, repositoryProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreInitTierProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<TheatreInitializationTierRepository>> repositoryProvider) {
    return new LiveChannelDataModule_ProvideTheatreInitTierProviderFactory(module, repositoryProvider);
  }

  public static TheatreInitializationTierProvider provideTheatreInitTierProvider(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<TheatreInitializationTierRepository> repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreInitTierProvider(repository));
  }
}
