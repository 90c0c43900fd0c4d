/*
 * Supplies a DataProvider of BottomPlayerOverlayViewModel for live overlays. get resolves a
 * RefactorExperimentProvider wrapping LiveOverlayBottomPlayerViewModelProvider and passes it to
 * LiveOverlayDataModule, which returns the DataProvider. Whatever choice or adaptation the
 * experiment wrapper implies is made inside the module method, not here. The Empty module's
 * factory yields the same DataProvider type without any input.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayViewModel;
import tv.twitch.android.shared.player.overlay.datasource.LiveOverlayBottomPlayerViewModelProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory implements Factory<DataProvider<BottomPlayerOverlayViewModel>> {
  private final LiveOverlayDataModule module;

  /**
   * Stores the provider of the experiment wrapper, not the wrapper itself, so the wrapper is
   * resolved only when get runs.
   */
  private final Provider<RefactorExperimentProvider<LiveOverlayBottomPlayerViewModelProvider>> experimentProviderProvider;

  public LiveOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory(
      LiveOverlayDataModule module,
      Provider<RefactorExperimentProvider<LiveOverlayBottomPlayerViewModelProvider>> experimentProviderProvider) {
    this.module = module;
    this.experimentProviderProvider = experimentProviderProvider;
  }

  @Override
  public DataProvider<BottomPlayerOverlayViewModel> get() {
    // Resolves the experiment wrapper on each call before delegating, so every call builds its
    // result from a fresh lookup.
    return provideBottomPlayerOverlayViewModel(module, experimentProviderProvider.get());
  }

  public static LiveOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory create(
      LiveOverlayDataModule module,
      Provider<RefactorExperimentProvider<LiveOverlayBottomPlayerViewModelProvider>> experimentProviderProvider) {
    return new LiveOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory(module, experimentProviderProvider);
  }

  public static DataProvider<BottomPlayerOverlayViewModel> provideBottomPlayerOverlayViewModel(
      LiveOverlayDataModule module,
      RefactorExperimentProvider<LiveOverlayBottomPlayerViewModelProvider> experimentProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null DataProvider.
    return Preconditions.checkNotNullFromProvides(module.provideBottomPlayerOverlayViewModel(experimentProvider));
  }
}
