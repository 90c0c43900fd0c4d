/*
 * Builds the StreamPlayerPresenter from an AdsPlayerPresenter through
 * BackgroundAudioNotificationServiceModule. get() resolves the ads presenter first, then hands it
 * to the module. The AdsPlayerPresenter factory yields that input and the IAdPlayerPresenter
 * factory consumes this one's output, so this class sits in the middle of that chain.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.AdsPlayerPresenter;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;

public final class BackgroundAudioNotificationServiceModule_ProvideStreamPlayerPresenterFactory implements Factory<StreamPlayerPresenter> {
  private final BackgroundAudioNotificationServiceModule module;

  /**
   * Consulted on every get(); the constructor only stores it, so nothing is resolved until first
   * use.
   */
  private final Provider<AdsPlayerPresenter> adsPlayerPresenterProvider;

  public BackgroundAudioNotificationServiceModule_ProvideStreamPlayerPresenterFactory(
      BackgroundAudioNotificationServiceModule module,
      Provider<AdsPlayerPresenter> adsPlayerPresenterProvider) {
    this.module = module;
    this.adsPlayerPresenterProvider = adsPlayerPresenterProvider;
  }

  @Override
  public StreamPlayerPresenter get() {
    return provideStreamPlayerPresenter(module, adsPlayerPresenterProvider.get());
  }

  public static BackgroundAudioNotificationServiceModule_ProvideStreamPlayerPresenterFactory create(
      BackgroundAudioNotificationServiceModule module,
      Provider<AdsPlayerPresenter> adsPlayerPresenterProvider) {
    return new BackgroundAudioNotificationServiceModule_ProvideStreamPlayerPresenterFactory(module, adsPlayerPresenterProvider);
  }

  public static StreamPlayerPresenter provideStreamPlayerPresenter(BackgroundAudioNotificationServiceModule instance,
      AdsPlayerPresenter adsPlayerPresenterImpl) {
    // A null stream presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamPlayerPresenter(adsPlayerPresenterImpl));
  }
}
