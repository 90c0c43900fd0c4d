/*
 * Binds PlayerPresenter by passing the StreamPlayerPresenter from its provider to the module's
 * providePlayerPresenter. Each get resolves the stream presenter first and then calls the module,
 * with no caching here.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.PlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class HostedTheatreFragmentModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenter> {
  private final HostedTheatreFragmentModule module;

  /**
   * Resolved lazily, so constructing this factory does not build a StreamPlayerPresenter.
   */
  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  public HostedTheatreFragmentModule_ProvidePlayerPresenterFactory(
      HostedTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    this.module = module;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public PlayerPresenter get() {
    return providePlayerPresenter(module, streamPlayerPresenterProvider.get());
  }

  public static HostedTheatreFragmentModule_ProvidePlayerPresenterFactory create(
      HostedTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    return new HostedTheatreFragmentModule_ProvidePlayerPresenterFactory(module, streamPlayerPresenterProvider);
  }

  /**
   * Static entry point callable without a factory instance. A null from the module throws
   * NullPointerException.
   */
  public static PlayerPresenter providePlayerPresenter(HostedTheatreFragmentModule instance,
      StreamPlayerPresenter streamPlayerPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPresenter(streamPlayerPresenter));
  }
}
