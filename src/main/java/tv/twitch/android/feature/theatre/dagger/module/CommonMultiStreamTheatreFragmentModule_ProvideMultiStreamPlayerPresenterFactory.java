/*
 * Binds a MultiStreamPlayerPresenter as the general StreamPlayerPresenter by passing it through
 * the module's provideMultiStreamPlayerPresenter. It reads the same presenter type as the ad
 * player factory, so both bindings start from a MultiStreamPlayerPresenter. Whether the two
 * bindings share one instance depends on the provider each factory receives.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamPlayerPresenterFactory implements Factory<StreamPlayerPresenter> {
  private final CommonMultiStreamTheatreFragmentModule module;

  private final Provider<MultiStreamPlayerPresenter> presenterProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamPlayerPresenterFactory(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamPlayerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StreamPlayerPresenter get() {
    // No result is cached here, so each get() repeats the provider lookup and the module call.
    return provideMultiStreamPlayerPresenter(module, presenterProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamPlayerPresenterFactory create(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamPlayerPresenter> presenterProvider) {
    return new CommonMultiStreamTheatreFragmentModule_ProvideMultiStreamPlayerPresenterFactory(module, presenterProvider);
  }

  public static StreamPlayerPresenter provideMultiStreamPlayerPresenter(
      CommonMultiStreamTheatreFragmentModule module, MultiStreamPlayerPresenter presenter) {
    // A null returned by the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMultiStreamPlayerPresenter(presenter));
  }
}
