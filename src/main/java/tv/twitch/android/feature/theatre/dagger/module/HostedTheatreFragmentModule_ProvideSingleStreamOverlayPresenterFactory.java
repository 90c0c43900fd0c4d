/*
 * Binds StreamOverlayPresenter to what the module's provideSingleStreamOverlayPresenter returns
 * for a SingleStreamOverlayPresenter. get resolves that presenter from its provider and then calls
 * the module, so the overlay binding depends on how the provider supplies
 * SingleStreamOverlayPresenter. Nothing is cached here.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter;
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter;

public final class HostedTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory implements Factory<StreamOverlayPresenter> {
  private final HostedTheatreFragmentModule module;

  /**
   * Looked up only in get, so constructing the factory builds no presenter.
   */
  private final Provider<SingleStreamOverlayPresenter> presenterProvider;

  public HostedTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory(
      HostedTheatreFragmentModule module,
      Provider<SingleStreamOverlayPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StreamOverlayPresenter get() {
    return provideSingleStreamOverlayPresenter(module, presenterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory create(
      HostedTheatreFragmentModule module,
      Provider<SingleStreamOverlayPresenter> presenterProvider) {
    return new HostedTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from the module throws NullPointerException instead of being injected.
   */
  public static StreamOverlayPresenter provideSingleStreamOverlayPresenter(
      HostedTheatreFragmentModule instance, SingleStreamOverlayPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSingleStreamOverlayPresenter(presenter));
  }
}
