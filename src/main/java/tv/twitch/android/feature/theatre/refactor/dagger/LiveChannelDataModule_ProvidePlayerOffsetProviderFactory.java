/*
 * Supplies a PlayableTimeOffsetProvider by passing an experiment-gated RxStreamPlayerPresenter
 * provider to LiveChannelDataModule.providePlayerOffsetProvider. It depends on the same
 * RefactorExperimentProvider type as the manifest factory, so both can draw on one presenter
 * provider. get() resolves the dependency and calls the module each time.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.refactor.RxStreamPlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChannelDataModule_ProvidePlayerOffsetProviderFactory implements Factory<PlayableTimeOffsetProvider> {
  private final LiveChannelDataModule module;

  private final Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider;

  public LiveChannelDataModule_ProvidePlayerOffsetProviderFactory(LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayableTimeOffsetProvider get() {
    // providerProvider.get() unwraps the Provider; the module receives the
    // RefactorExperimentProvider itself.
    return providePlayerOffsetProvider(module, providerProvider.get());
  }

  public static LiveChannelDataModule_ProvidePlayerOffsetProviderFactory create(
      LiveChannelDataModule module,
      Provider<RefactorExperimentProvider<RxStreamPlayerPresenter>> providerProvider) {
    return new LiveChannelDataModule_ProvidePlayerOffsetProviderFactory(module, providerProvider);
  }

  /**
   * Despite its name, this method's providerProvider parameter is the already-resolved
   * RefactorExperimentProvider, not a Provider.
   */
  public static PlayableTimeOffsetProvider providePlayerOffsetProvider(LiveChannelDataModule instance,
      RefactorExperimentProvider<RxStreamPlayerPresenter> providerProvider) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOffsetProvider(providerProvider));
  }
}
