/*
 * Binds a DataProvider of BottomPlayerOverlayViewModel from EmptyOverlayDataModule, which takes no
 * inputs. The LiveOverlayDataModule factory produces the same DataProvider type from an experiment
 * provider instead.
 */
package tv.twitch.android.shared.player.overlay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.overlay.BottomPlayerOverlayViewModel;

public final class EmptyOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory implements Factory<DataProvider<BottomPlayerOverlayViewModel>> {
  private final EmptyOverlayDataModule module;

  public EmptyOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory(
      EmptyOverlayDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<BottomPlayerOverlayViewModel> get() {
    // Delegates on every call. Any reuse of one instance comes from the binding's scope.
    return provideBottomPlayerOverlayViewModel(module);
  }

  public static EmptyOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory create(
      EmptyOverlayDataModule module) {
    return new EmptyOverlayDataModule_ProvideBottomPlayerOverlayViewModelFactory(module);
  }

  public static DataProvider<BottomPlayerOverlayViewModel> provideBottomPlayerOverlayViewModel(
      EmptyOverlayDataModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBottomPlayerOverlayViewModel());
  }
}
