/*
 * Exposes a PlayerPresenter derived from a StreamPlayerPresenter. get() resolves the stream player
 * presenter from its provider, hands it to LiveTheatreFragmentModule.providePlayerPresenter and
 * null-checks the result.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.PlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class LiveTheatreFragmentModule_ProvidePlayerPresenterFactory implements Factory<PlayerPresenter> {
  private final LiveTheatreFragmentModule module;

  /**
   * Queried on each get(); this factory keeps no presenter of its own.
   */
  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  /**
   * Usually reached through create(), which takes the same two arguments.
   */
  public LiveTheatreFragmentModule_ProvidePlayerPresenterFactory(LiveTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    this.module = module;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public PlayerPresenter get() {
    return providePlayerPresenter(module, streamPlayerPresenterProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvidePlayerPresenterFactory create(
      LiveTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    return new LiveTheatreFragmentModule_ProvidePlayerPresenterFactory(module, streamPlayerPresenterProvider);
  }

  /**
   * Lets callers that already hold a StreamPlayerPresenter get the PlayerPresenter without a
   * factory; a null from the module throws NullPointerException.
   */
  public static PlayerPresenter providePlayerPresenter(LiveTheatreFragmentModule module,
      StreamPlayerPresenter streamPlayerPresenter) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerPresenter(streamPlayerPresenter));
  }
}
