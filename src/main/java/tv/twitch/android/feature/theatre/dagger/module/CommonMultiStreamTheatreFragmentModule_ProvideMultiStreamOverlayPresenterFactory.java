/*
 * Exposes a MultiStreamOverlayPresenter under the StreamOverlayPresenter type by routing it
 * through the module's provideMultiStreamOverlayPresenter. On each call, get() resolves the
 * overlay presenter from its provider. It then passes that presenter, together with the module, to
 * the static method.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamOverlayPresenter;
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter;

public final class CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamOverlayPresenterFactory implements Factory<StreamOverlayPresenter> {
  private final CommonMultiStreamTheatreFragmentModule module;

  private final Provider<MultiStreamOverlayPresenter> presenterProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamOverlayPresenterFactory(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamOverlayPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StreamOverlayPresenter get() {
    // Going through the static helper gives this instance and callers that already hold a
    // presenter the same code path.
    return provideMultiStreamOverlayPresenter(module, presenterProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamOverlayPresenterFactory create(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamOverlayPresenter> presenterProvider) {
    return new CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamOverlayPresenterFactory(module, presenterProvider);
  }

  public static StreamOverlayPresenter provideMultiStreamOverlayPresenter(
      CommonMultiStreamTheatreFragmentModule module, MultiStreamOverlayPresenter presenter) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMultiStreamOverlayPresenter(presenter));
  }
}
