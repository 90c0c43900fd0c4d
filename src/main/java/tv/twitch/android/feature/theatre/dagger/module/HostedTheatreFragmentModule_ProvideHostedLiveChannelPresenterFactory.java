/*
 * Binds TheatreCoordinator to the value the module returns from provideHostedLiveChannelPresenter
 * for a LiveChannelPresenter. get resolves that presenter from its provider and passes it along,
 * so asking for the coordinator also builds the presenter through that provider. No instance is
 * held here.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator;
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter;

public final class HostedTheatreFragmentModule_ProvideHostedLiveChannelPresenterFactory implements Factory<TheatreCoordinator> {
  private final HostedTheatreFragmentModule module;

  /**
   * Resolved only when get is called, so creating this factory does not construct a presenter.
   */
  private final Provider<LiveChannelPresenter> presenterProvider;

  public HostedTheatreFragmentModule_ProvideHostedLiveChannelPresenterFactory(
      HostedTheatreFragmentModule module, Provider<LiveChannelPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TheatreCoordinator get() {
    return provideHostedLiveChannelPresenter(module, presenterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvideHostedLiveChannelPresenterFactory create(
      HostedTheatreFragmentModule module, Provider<LiveChannelPresenter> presenterProvider) {
    return new HostedTheatreFragmentModule_ProvideHostedLiveChannelPresenterFactory(module, presenterProvider);
  }

  /**
   * The module's result must be non-null, or checkNotNullFromProvides throws NullPointerException.
   */
  public static TheatreCoordinator provideHostedLiveChannelPresenter(
      HostedTheatreFragmentModule instance, LiveChannelPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideHostedLiveChannelPresenter(presenter));
  }
}
