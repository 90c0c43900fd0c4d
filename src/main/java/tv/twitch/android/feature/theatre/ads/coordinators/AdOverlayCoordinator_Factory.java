/*
 * Builds AdOverlayCoordinator instances for the Dagger graph by asking a held provider for a
 * VideoAdOverlayPresenter each time get() runs and passing it to the constructor. Callers that
 * already hold a presenter can use newInstance() directly.
 */
package tv.twitch.android.feature.theatre.ads.coordinators;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.ads.VideoAdOverlayPresenter;

public final class AdOverlayCoordinator_Factory implements Factory<AdOverlayCoordinator> {
  private final Provider<VideoAdOverlayPresenter> adOverlayPresenterProvider;

  public AdOverlayCoordinator_Factory(Provider<VideoAdOverlayPresenter> adOverlayPresenterProvider) {
    this.adOverlayPresenterProvider = adOverlayPresenterProvider;
  }

  @Override
  public AdOverlayCoordinator get() {
    // The presenter is looked up at call time rather than when the factory is built, so each get()
    // uses whatever the provider returns at that moment.
    return newInstance(adOverlayPresenterProvider.get());
  }

  public static AdOverlayCoordinator_Factory create(
      Provider<VideoAdOverlayPresenter> adOverlayPresenterProvider) {
    return new AdOverlayCoordinator_Factory(adOverlayPresenterProvider);
  }

  public static AdOverlayCoordinator newInstance(VideoAdOverlayPresenter adOverlayPresenter) {
    return new AdOverlayCoordinator(adOverlayPresenter);
  }
}
