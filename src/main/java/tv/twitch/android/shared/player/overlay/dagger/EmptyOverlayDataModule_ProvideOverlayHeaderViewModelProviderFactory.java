/*
 * Binds a DataProvider of PlayerOverlayHeaderViewModel from EmptyOverlayDataModule, with no
 * dependencies passed in. get simply forwards to the static provide method.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.PlayerOverlayHeaderViewModel;

public final class EmptyOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory implements Factory<DataProvider<PlayerOverlayHeaderViewModel>> {
  private final EmptyOverlayDataModule module;

  public EmptyOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory(
      EmptyOverlayDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<PlayerOverlayHeaderViewModel> get() {
    // Each get call asks the module again, so whether callers share one instance depends on the
    // binding's scope.
    return provideOverlayHeaderViewModelProvider(module);
  }

  public static EmptyOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory create(
      EmptyOverlayDataModule module) {
    return new EmptyOverlayDataModule_ProvideOverlayHeaderViewModelProviderFactory(module);
  }

  public static DataProvider<PlayerOverlayHeaderViewModel> provideOverlayHeaderViewModelProvider(
      EmptyOverlayDataModule module) {
    // A null result from the module method fails here with a NullPointerException rather than
    // later in a presenter.
    return Preconditions.checkNotNullFromProvides(module.provideOverlayHeaderViewModelProvider());
  }
}
