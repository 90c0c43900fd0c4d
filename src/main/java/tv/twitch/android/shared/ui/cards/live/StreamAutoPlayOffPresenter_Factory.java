/*
 * Dagger factory that builds a StreamAutoPlayOffPresenter from a provided
 * StreamAutoPlayOverlayPresenter. create wraps a provider into a factory, get pulls the overlay
 * presenter from it, and newInstance does the construction, so code outside the graph can also
 * build one directly.
 */
package tv.twitch.android.shared.ui.cards.live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamAutoPlayOffPresenter_Factory implements Factory<StreamAutoPlayOffPresenter> {
  private final Provider<StreamAutoPlayOverlayPresenter> streamAutoPlayOverlayPresenterProvider;

  public StreamAutoPlayOffPresenter_Factory(
      Provider<StreamAutoPlayOverlayPresenter> streamAutoPlayOverlayPresenterProvider) {
    this.streamAutoPlayOverlayPresenterProvider = streamAutoPlayOverlayPresenterProvider;
  }

  @Override
  public StreamAutoPlayOffPresenter get() {
    // No instance is kept here: every get asks the provider again and returns a new presenter.
    return newInstance(streamAutoPlayOverlayPresenterProvider.get());
  }

  public static StreamAutoPlayOffPresenter_Factory create(
      Provider<StreamAutoPlayOverlayPresenter> streamAutoPlayOverlayPresenterProvider) {
    return new StreamAutoPlayOffPresenter_Factory(streamAutoPlayOverlayPresenterProvider);
  }

  public static StreamAutoPlayOffPresenter newInstance(
      StreamAutoPlayOverlayPresenter streamAutoPlayOverlayPresenter) {
    return new StreamAutoPlayOffPresenter(streamAutoPlayOverlayPresenter);
  }
}
