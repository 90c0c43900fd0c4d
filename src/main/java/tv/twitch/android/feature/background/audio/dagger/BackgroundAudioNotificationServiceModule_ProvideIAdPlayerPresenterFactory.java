/*
 * Derives an IAdPlayerPresenter from a StreamPlayerPresenter through
 * BackgroundAudioNotificationServiceModule. On get(), the StreamPlayerPresenter is resolved first.
 * That presenter is itself built from an AdsPlayerPresenter by the stream player presenter
 * factory, so the chain runs from ads presenter to stream presenter to this ad player interface.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class BackgroundAudioNotificationServiceModule_ProvideIAdPlayerPresenterFactory implements Factory<IAdPlayerPresenter> {
  private final BackgroundAudioNotificationServiceModule module;

  /**
   * Read only inside get(); each call resolves the stream presenter again from this Provider.
   */
  private final Provider<StreamPlayerPresenter> streamPlayerPresenterProvider;

  public BackgroundAudioNotificationServiceModule_ProvideIAdPlayerPresenterFactory(
      BackgroundAudioNotificationServiceModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    this.module = module;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public IAdPlayerPresenter get() {
    return provideIAdPlayerPresenter(module, streamPlayerPresenterProvider.get());
  }

  public static BackgroundAudioNotificationServiceModule_ProvideIAdPlayerPresenterFactory create(
      BackgroundAudioNotificationServiceModule module,
      Provider<StreamPlayerPresenter> streamPlayerPresenterProvider) {
    return new BackgroundAudioNotificationServiceModule_ProvideIAdPlayerPresenterFactory(module, streamPlayerPresenterProvider);
  }

  public static IAdPlayerPresenter provideIAdPlayerPresenter(BackgroundAudioNotificationServiceModule instance,
      StreamPlayerPresenter streamPlayerPresenter) {
    // The module decides how the stream presenter maps to the interface; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIAdPlayerPresenter(streamPlayerPresenter));
  }
}
