/*
 * Binds StreamPlayerPresenter to the result of the module's provideSingleStreamPlayerPresenter for
 * an AdsPlayerPresenter. get asks the provider for the AdsPlayerPresenter and hands it to the
 * module on each call, keeping no instance between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.AdsPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class HostedTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory implements Factory<StreamPlayerPresenter> {
  private final HostedTheatreFragmentModule module;

  /**
   * Supplies the AdsPlayerPresenter argument and is resolved only when get runs.
   */
  private final Provider<AdsPlayerPresenter> presenterProvider;

  public HostedTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory(
      HostedTheatreFragmentModule module, Provider<AdsPlayerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StreamPlayerPresenter get() {
    return provideSingleStreamPlayerPresenter(module, presenterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory create(
      HostedTheatreFragmentModule module, Provider<AdsPlayerPresenter> presenterProvider) {
    return new HostedTheatreFragmentModule_ProvideSingleStreamPlayerPresenterFactory(module, presenterProvider);
  }

  /**
   * A null return from the module raises NullPointerException through checkNotNullFromProvides.
   */
  public static StreamPlayerPresenter provideSingleStreamPlayerPresenter(
      HostedTheatreFragmentModule instance, AdsPlayerPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSingleStreamPlayerPresenter(presenter));
  }
}
