/*
 * Binds a DataProvider of PlayerOverlayVideoControlsViewModel from EmptyOverlayDataModule, with no
 * dependencies passed in. Note that the module method is named
 * provideOverlayPlayControlsViewModelProvider even though the type it returns is the
 * video-controls view model.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.PlayerOverlayVideoControlsViewModel;

public final class EmptyOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory implements Factory<DataProvider<PlayerOverlayVideoControlsViewModel>> {
  private final EmptyOverlayDataModule module;

  public EmptyOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory(
      EmptyOverlayDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<PlayerOverlayVideoControlsViewModel> get() {
    // Forwards on every call, so instance reuse depends only on the binding's scope.
    return provideOverlayPlayControlsViewModelProvider(module);
  }

  public static EmptyOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory create(
      EmptyOverlayDataModule module) {
    return new EmptyOverlayDataModule_ProvideOverlayPlayControlsViewModelProviderFactory(module);
  }

  public static DataProvider<PlayerOverlayVideoControlsViewModel> provideOverlayPlayControlsViewModelProvider(
      EmptyOverlayDataModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideOverlayPlayControlsViewModelProvider());
  }
}
