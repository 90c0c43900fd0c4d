/*
 * Supplies a DataUpdater of TheatreWatchEligibilityUpdate. It takes a RefactorExperimentProvider
 * that wraps WatchEligibilityRepository from the injected Provider and passes it to
 * LiveChannelDataModule.provideTheatreWatchEligibilityUpdater. The updater accepts
 * TheatreWatchEligibilityUpdate values, while the matching provider factory exposes
 * TheatreWatchEligibility from the same wrapper type.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.refactor.datasource.WatchEligibilityRepository;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibilityUpdate;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreWatchEligibilityUpdaterFactory implements Factory<DataUpdater<TheatreWatchEligibilityUpdate>> {
  private final LiveChannelDataModule module;

  /**
   * This is the same dependency type that the watch eligibility provider factory uses; it is
   * fetched anew on each get() call.
   */
  private final Provider<RefactorExperimentProvider<WatchEligibilityRepository>> providerProvider;

  public LiveChannelDataModule_ProvideTheatreWatchEligibilityUpdaterFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<WatchEligibilityRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataUpdater<TheatreWatchEligibilityUpdate> get() {
    // The dependency is resolved before the module method runs, so an error while creating it
    // appears first.
    return provideTheatreWatchEligibilityUpdater(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreWatchEligibilityUpdaterFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<WatchEligibilityRepository>> providerProvider) {
    return new LiveChannelDataModule_ProvideTheatreWatchEligibilityUpdaterFactory(module, providerProvider);
  }

  /**
   * Callers holding the wrapper can use this static method without a factory instance. A null from
   * the module causes a NullPointerException.
   */
  public static DataUpdater<TheatreWatchEligibilityUpdate> provideTheatreWatchEligibilityUpdater(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<WatchEligibilityRepository> provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreWatchEligibilityUpdater(provider));
  }
}
