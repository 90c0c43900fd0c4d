/*
 * Produces a DataProvider of PlayerPresenterState. On get(), it takes a RefactorExperimentProvider
 * that wraps RxStreamPlayerPresenter from the injected Provider and hands it to
 * LiveChannelDataModule.provideStreamPlayerStateProvider. The module's result is returned after a
 * null check.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.RxStreamPlayerPresenter;
import tv.twitch.android.shared.player.models.PlayerPresenterState;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvideStreamPlayerStateProviderFactory implements Factory<DataProvider<PlayerPresenterState>> {
  private final LiveChannelDataModule module;

  /**
   * There are two layers here: this javax.inject Provider yields a RefactorExperimentProvider, and
   * get() unwraps only the outer one. The inner wrapper reaches the module unchanged.
   */
  private final Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider;

  public LiveChannelDataModule_ProvideStreamPlayerStateProviderFactory(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<PlayerPresenterState> get() {
    // The dependency is fetched before the module method runs, so a failure while creating it
    // surfaces first.
    return provideStreamPlayerStateProvider(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvideStreamPlayerStateProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider) {
    return new LiveChannelDataModule_ProvideStreamPlayerStateProviderFactory(module, providerProvider);
  }

  public static DataProvider<PlayerPresenterState> provideStreamPlayerStateProvider(
      LiveChannelDataModule instance,
      RefactorExperimentProvider<RxStreamPlayerPresenter> provider) {
    // A null return from the module method is rejected with a NullPointerException, not passed on
    // to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamPlayerStateProvider(provider));
  }
}
