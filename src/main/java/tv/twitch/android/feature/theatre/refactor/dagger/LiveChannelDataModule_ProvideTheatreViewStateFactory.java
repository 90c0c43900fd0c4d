/*
 * Supplies a DataProvider of TheatreViewState. On each get(), it takes a
 * RefactorExperimentProvider that wraps TheatreViewCoordinatorPresenter from the injected Provider
 * and hands it to LiveChannelDataModule.provideTheatreViewState. The returned DataProvider is
 * null-checked and then passed back.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.TheatreViewCoordinatorPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideTheatreViewStateFactory implements Factory<DataProvider<TheatreViewState>> {
  private final LiveChannelDataModule module;

  /**
   * The presenter wrapper is looked up lazily, only when get() runs, and again on each call.
   */
  private final Provider<RefactorExperimentProvider<TheatreViewCoordinatorPresenter>> providerProvider;

  public LiveChannelDataModule_ProvideTheatreViewStateFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<TheatreViewCoordinatorPresenter>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<TheatreViewState> get() {
    // The dependency is fetched first and handed to the static method, so the factory path and
    // direct callers share one null check.
    return provideTheatreViewState(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvideTheatreViewStateFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<TheatreViewCoordinatorPresenter>> providerProvider) {
    return new LiveChannelDataModule_ProvideTheatreViewStateFactory(module, providerProvider);
  }

  public static DataProvider<TheatreViewState> provideTheatreViewState(LiveChannelDataModule instance,
      RefactorExperimentProvider<TheatreViewCoordinatorPresenter> provider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreViewState(provider));
  }
}
