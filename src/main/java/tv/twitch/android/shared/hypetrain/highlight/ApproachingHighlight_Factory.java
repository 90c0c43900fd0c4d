/*
 * Supplies ApproachingHighlight objects for Dagger by pairing a banner presenter with an expanded
 * presenter for the approaching state. Both are read from their providers only when get() runs.
 * create() wraps the constructor, and newInstance holds the single ApproachingHighlight
 * constructor call that get() uses.
 */
package tv.twitch.android.shared.hypetrain.highlight;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.hypetrain.approaching.banner.HypeTrainApproachingBannerPresenter;
import tv.twitch.android.shared.hypetrain.approaching.expanded.HypeTrainApproachingExpandedPresenter;

public final class ApproachingHighlight_Factory implements Factory<ApproachingHighlight> {
  private final Provider<HypeTrainApproachingBannerPresenter> bannerPresenterProvider;

  private final Provider<HypeTrainApproachingExpandedPresenter> expandedPresenterProvider;

  public ApproachingHighlight_Factory(
      Provider<HypeTrainApproachingBannerPresenter> bannerPresenterProvider,
      Provider<HypeTrainApproachingExpandedPresenter> expandedPresenterProvider) {
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.expandedPresenterProvider = expandedPresenterProvider;
  }

  /**
   * The banner provider is asked before the expanded provider, because Java evaluates arguments
   * left to right. An exception from the banner provider leaves the expanded provider untouched.
   */
  @Override
  public ApproachingHighlight get() {
    return newInstance(bannerPresenterProvider.get(), expandedPresenterProvider.get());
  }

  public static ApproachingHighlight_Factory create(
      Provider<HypeTrainApproachingBannerPresenter> bannerPresenterProvider,
      Provider<HypeTrainApproachingExpandedPresenter> expandedPresenterProvider) {
    return new ApproachingHighlight_Factory(bannerPresenterProvider, expandedPresenterProvider);
  }

  public static ApproachingHighlight newInstance(
      HypeTrainApproachingBannerPresenter bannerPresenter,
      HypeTrainApproachingExpandedPresenter expandedPresenter) {
    return new ApproachingHighlight(bannerPresenter, expandedPresenter);
  }
}
