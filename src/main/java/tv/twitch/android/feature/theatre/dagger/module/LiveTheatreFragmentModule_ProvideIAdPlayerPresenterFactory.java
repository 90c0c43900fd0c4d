/*
 * Exposes an IAdPlayerPresenter built from a StreamPlayerPresenter. get() fetches the stream
 * player presenter and returns whatever IAdPlayerPresenter
 * LiveTheatreFragmentModule.provideIAdPlayerPresenter derives from it, after a null check.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class LiveTheatreFragmentModule_ProvideIAdPlayerPresenterFactory implements Factory<IAdPlayerPresenter> {
  private final LiveTheatreFragmentModule module;

  /**
   * Resolved on each get(); the stream player presenter is obtained before the module is called.
   */
  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  public LiveTheatreFragmentModule_ProvideIAdPlayerPresenterFactory(LiveTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    this.module = module;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public IAdPlayerPresenter get() {
    return provideIAdPlayerPresenter(module, streamPlayerPresenterProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideIAdPlayerPresenterFactory create(
      LiveTheatreFragmentModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    return new LiveTheatreFragmentModule_ProvideIAdPlayerPresenterFactory(module, streamPlayerPresenterProvider);
  }

  /**
   * Throws NullPointerException when the module maps the stream player presenter to null.
   */
  public static IAdPlayerPresenter provideIAdPlayerPresenter(LiveTheatreFragmentModule module,
      StreamPlayerPresenter streamPlayerPresenter) {
    return Preconditions.checkNotNullFromProvides(module.provideIAdPlayerPresenter(streamPlayerPresenter));
  }
}
