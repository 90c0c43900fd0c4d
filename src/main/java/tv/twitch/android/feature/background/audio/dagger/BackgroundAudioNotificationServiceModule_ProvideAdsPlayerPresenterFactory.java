/*
 * Exposes an AdsPlayerPresenter by passing an AdsPlayerPresenter obtained from another Provider
 * through BackgroundAudioNotificationServiceModule, which returns the instance to bind. The
 * presenter it yields is the input of the stream player presenter factory, which in turn feeds the
 * IAdPlayerPresenter factory.
 */
package tv.twitch.android.feature.background.audio.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.AdsPlayerPresenter;

public final class BackgroundAudioNotificationServiceModule_ProvideAdsPlayerPresenterFactory implements Factory<AdsPlayerPresenter> {
  private final BackgroundAudioNotificationServiceModule module;

  /**
   * Supplies the implementation argument; it is read on each get() call, never in the constructor.
   */
  private final Provider<AdsPlayerPresenter> adsPlayerPresenterProvider;

  public BackgroundAudioNotificationServiceModule_ProvideAdsPlayerPresenterFactory(
      BackgroundAudioNotificationServiceModule module,
      Provider<AdsPlayerPresenter> adsPlayerPresenterProvider) {
    this.module = module;
    this.adsPlayerPresenterProvider = adsPlayerPresenterProvider;
  }

  @Override
  public AdsPlayerPresenter get() {
    return provideAdsPlayerPresenter(module, adsPlayerPresenterProvider.get());
  }

  public static BackgroundAudioNotificationServiceModule_ProvideAdsPlayerPresenterFactory create(
      BackgroundAudioNotificationServiceModule module,
      Provider<AdsPlayerPresenter> adsPlayerPresenterProvider) {
    return new BackgroundAudioNotificationServiceModule_ProvideAdsPlayerPresenterFactory(module, adsPlayerPresenterProvider);
  }

  public static AdsPlayerPresenter provideAdsPlayerPresenter(BackgroundAudioNotificationServiceModule instance,
      AdsPlayerPresenter adsPlayerPresenterImpl) {
    // The module decides what to bind from the given implementation; a null from it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsPlayerPresenter(adsPlayerPresenterImpl));
  }
}
