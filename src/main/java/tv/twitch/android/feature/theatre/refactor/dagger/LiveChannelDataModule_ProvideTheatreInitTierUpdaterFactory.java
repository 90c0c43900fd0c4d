/*
 * Supplies a DataUpdater of TheatreInitializationTier. On get(), it takes a
 * RefactorExperimentProvider that wraps TheatreInitializationTierRepository from the injected
 * Provider and passes it to LiveChannelDataModule.provideTheatreInitTierUpdater. It is the write
 * side paired with the tier provider factory, which depends on the same wrapper type.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.refactor.datasource.TheatreInitializationTierRepository;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreInitTierUpdaterFactory implements Factory<DataUpdater<TheatreInitializationTier>> {
  private final LiveChannelDataModule module;

  /**
   * This is the same dependency type that the tier provider factory uses. It is fetched anew on
   * every get() call.
   */
  private final Provider<RefactorExperimentProvider<TheatreInitializationTierRepository>> repositoryProvider;

  public LiveChannelDataModule_ProvideTheatreInitTierUpdaterFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<TheatreInitializationTierRepository>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataUpdater<TheatreInitializationTier> get() {
    // Each invocation builds the updater through the module again; this class keeps no instance
    // between calls.
    return provideTheatreInitTierUpdater(module, repositoryProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreInitTierUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<TheatreInitializationTierRepository>> repositoryProvider) {
    return new LiveChannelDataModule_ProvideTheatreInitTierUpdaterFactory(module, repositoryProvider);
  }

  /**
   * The parameter is named provider, but it carries the repository wrapper that the instance
   * method receives. If the module returns null, a NullPointerException is thrown instead of null
   * being returned.
   */
  public static DataUpdater<TheatreInitializationTier> provideTheatreInitTierUpdater(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<TheatreInitializationTierRepository> provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreInitTierUpdater(provider));
  }
}
