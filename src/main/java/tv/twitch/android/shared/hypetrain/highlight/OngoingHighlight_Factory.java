/*
 * Supplies OngoingHighlight objects for Dagger by pairing the ongoing hype train banner presenter
 * with its expanded presenter. Both are resolved from providers each time get() runs. newInstance
 * performs the single constructor call.
 */
package tv.twitch.android.shared.hypetrain.highlight;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.hypetrain.ongoing.banner.HypeTrainBannerPresenter;
import tv.twitch.android.shared.hypetrain.ongoing.expanded.HypeTrainExpandedPresenter;

public final class OngoingHighlight_Factory implements Factory<OngoingHighlight> {
  private final Provider<HypeTrainBannerPresenter> bannerPresenterProvider;

  private final Provider<HypeTrainExpandedPresenter> expandedPresenterProvider;

  public OngoingHighlight_Factory(Provider<HypeTrainBannerPresenter> bannerPresenterProvider,
      Provider<HypeTrainExpandedPresenter> expandedPresenterProvider) {
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.expandedPresenterProvider = expandedPresenterProvider;
  }

  /**
   * Resolves the banner presenter first and the expanded presenter second. Each call yields a new
   * OngoingHighlight, even if the providers hand back shared presenters.
   */
  @Override
  public OngoingHighlight get() {
    return newInstance(bannerPresenterProvider.get(), expandedPresenterProvider.get());
  }

  public static OngoingHighlight_Factory create(
      Provider<HypeTrainBannerPresenter> bannerPresenterProvider,
      Provider<HypeTrainExpandedPresenter> expandedPresenterProvider) {
    return new OngoingHighlight_Factory(bannerPresenterProvider, expandedPresenterProvider);
  }

  public static OngoingHighlight newInstance(HypeTrainBannerPresenter bannerPresenter,
      HypeTrainExpandedPresenter expandedPresenter) {
    return new OngoingHighlight(bannerPresenter, expandedPresenter);
  }
}
