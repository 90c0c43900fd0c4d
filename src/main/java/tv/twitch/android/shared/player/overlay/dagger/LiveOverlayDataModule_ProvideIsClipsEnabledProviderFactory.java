/*
 * Supplies a DataProvider of Boolean, named for whether clips are enabled, for live overlays. get
 * resolves a RefactorExperimentProvider wrapping LiveOverlayClipsEnabledProvider and passes it to
 * LiveOverlayDataModule, which returns the Boolean DataProvider. The result is null-checked before
 * it is returned.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.datasource.LiveOverlayClipsEnabledProvider;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveOverlayDataModule_ProvideIsClipsEnabledProviderFactory implements Factory<DataProvider<Boolean>> {
  private final LiveOverlayDataModule module;

  /**
   * Stores the provider of the experiment wrapper, so the wrapper is looked up lazily on each get
   * call rather than at construction.
   */
  private final Provider<RefactorExperimentProvider<LiveOverlayClipsEnabledProvider>> experimentProviderProvider;

  public LiveOverlayDataModule_ProvideIsClipsEnabledProviderFactory(
      LiveOverlayDataModule module,
      Provider<RefactorExperimentProvider<LiveOverlayClipsEnabledProvider>> experimentProviderProvider) {
    this.module = module;
    this.experimentProviderProvider = experimentProviderProvider;
  }

  @Override
  public DataProvider<Boolean> get() {
    // Resolves the experiment wrapper on each call, then delegates to the static provide method.
    return provideIsClipsEnabledProvider(module, experimentProviderProvider.get());
  }

  public static LiveOverlayDataModule_ProvideIsClipsEnabledProviderFactory create(
      LiveOverlayDataModule module,
      Provider<RefactorExperimentProvider<LiveOverlayClipsEnabledProvider>> experimentProviderProvider) {
    return new LiveOverlayDataModule_ProvideIsClipsEnabledProviderFactory(module, experimentProviderProvider);
  }

  public static DataProvider<Boolean> provideIsClipsEnabledProvider(LiveOverlayDataModule module,
      RefactorExperimentProvider<LiveOverlayClipsEnabledProvider> experimentProvider) {
    // A null DataProvider from the module fails here with a NullPointerException, so consumers
    // never receive one.
    return Preconditions.checkNotNullFromProvides(module.provideIsClipsEnabledProvider(experimentProvider));
  }
}
