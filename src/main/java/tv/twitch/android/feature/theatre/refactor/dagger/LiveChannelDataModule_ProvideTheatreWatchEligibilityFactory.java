/*
 * Provides a DataProvider of TheatreWatchEligibility. It resolves a RefactorExperimentProvider
 * that wraps WatchEligibilityRepository and passes it to
 * LiveChannelDataModule.provideTheatreWatchEligibility. The updater factory for watch eligibility
 * takes the same wrapper type but writes TheatreWatchEligibilityUpdate values, while this side
 * yields TheatreWatchEligibility.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.datasource.WatchEligibilityRepository;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreWatchEligibilityFactory implements Factory<DataProvider<TheatreWatchEligibility>> {
  private final LiveChannelDataModule module;

  /**
   * The repository wrapper is requested from this Provider on every get() call, not held by the
   * factory.
   */
  private final Provider<RefactorExperimentProvider<WatchEligibilityRepository>> providerProvider;

  public LiveChannelDataModule_ProvideTheatreWatchEligibilityFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<WatchEligibilityRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<TheatreWatchEligibility> get() {
    // Each invocation goes through the Provider and the module again, with no instance kept
    // between calls.
    return provideTheatreWatchEligibility(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreWatchEligibilityFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<WatchEligibilityRepository>> providerProvider) {
    return new LiveChannelDataModule_ProvideTheatreWatchEligibilityFactory(module, providerProvider);
  }

  public static DataProvider<TheatreWatchEligibility> provideTheatreWatchEligibility(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<WatchEligibilityRepository> provider) {
    // A null result from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreWatchEligibility(provider));
  }
}
