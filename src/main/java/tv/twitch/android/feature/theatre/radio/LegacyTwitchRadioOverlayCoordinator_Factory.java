/*
 * Dagger factory for LegacyTwitchRadioOverlayCoordinator with a single dependency. get() resolves
 * the stream overlay presenter provider and passes the result to newInstance, which calls the
 * constructor, so each get() builds a new coordinator. create wraps the constructor, and
 * newInstance lets callers supply the overlay presenter directly without a provider.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter;

public final class LegacyTwitchRadioOverlayCoordinator_Factory implements Factory<LegacyTwitchRadioOverlayCoordinator> {
  private final Provider<StreamOverlayPresenter> streamOverlayPresenterProvider;

  public LegacyTwitchRadioOverlayCoordinator_Factory(
      Provider<StreamOverlayPresenter> streamOverlayPresenterProvider) {
    this.streamOverlayPresenterProvider = streamOverlayPresenterProvider;
  }

  @Override
  public LegacyTwitchRadioOverlayCoordinator get() {
    return newInstance(streamOverlayPresenterProvider.get());
  }

  public static LegacyTwitchRadioOverlayCoordinator_Factory create(
      Provider<StreamOverlayPresenter> streamOverlayPresenterProvider) {
    return new LegacyTwitchRadioOverlayCoordinator_Factory(streamOverlayPresenterProvider);
  }

  public static LegacyTwitchRadioOverlayCoordinator newInstance(
      StreamOverlayPresenter streamOverlayPresenter) {
    return new LegacyTwitchRadioOverlayCoordinator(streamOverlayPresenter);
  }
}
