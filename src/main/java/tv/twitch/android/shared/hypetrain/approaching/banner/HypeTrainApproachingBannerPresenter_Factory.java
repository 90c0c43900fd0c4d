/*
 * Supplies HypeTrainApproachingBannerPresenter objects by resolving seven collaborators from
 * Providers, covering view creation, highlight events, account state, highlight updates, countdown
 * progress, date handling and tracking. The Providers are held unchanged from construction. get()
 * reads each one and passes the values to newInstance, which calls the presenter constructor
 * directly. create() is the static entry point that wraps a set of Providers in a factory.
 * newInstance lets callers build a presenter from already-resolved objects without going through
 * any Provider.
 */
package tv.twitch.android.shared.hypetrain.approaching.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent;
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainTracker;
import tv.twitch.android.shared.hypetrain.approaching.HypeTrainApproachingProgressPresenter;
import tv.twitch.android.util.CoreDateUtil;

public final class HypeTrainApproachingBannerPresenter_Factory implements Factory<HypeTrainApproachingBannerPresenter> {
  private final Provider<HypeTrainApproachingBannerViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<EventDispatcher<HypeTrainHighlightViewEvent>> highlightEventDispatcherProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

  /**
   * The progress presenter arrives through its own Provider. Whether the banner shares that
   * presenter with other presenters depends on how this Provider is bound, not on this class.
   */
  private final Provider<HypeTrainApproachingProgressPresenter> progressPresenterProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<HypeTrainTracker> hypeTrainTrackerProvider;

  public HypeTrainApproachingBannerPresenter_Factory(
      Provider<HypeTrainApproachingBannerViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<EventDispatcher<HypeTrainHighlightViewEvent>> highlightEventDispatcherProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<HypeTrainApproachingProgressPresenter> progressPresenterProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<HypeTrainTracker> hypeTrainTrackerProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.highlightEventDispatcherProvider = highlightEventDispatcherProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
    this.progressPresenterProvider = progressPresenterProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.hypeTrainTrackerProvider = hypeTrainTrackerProvider;
  }

  @Override
  public HypeTrainApproachingBannerPresenter get() {
    // Resolves the seven Providers in constructor-parameter order, left to right, and returns a
    // new presenter on every call. If any Provider throws, the exception propagates and no
    // presenter is built.
    return newInstance(viewDelegateFactoryProvider.get(), highlightEventDispatcherProvider.get(), twitchAccountManagerProvider.get(), communityHighlightUpdaterProvider.get(), progressPresenterProvider.get(), coreDateUtilProvider.get(), hypeTrainTrackerProvider.get());
  }

  /**
   * Static alternative to the constructor. The Providers are stored as given and are neither
   * resolved nor checked here, so a null Provider only fails later when get() dereferences it.
   */
  public static HypeTrainApproachingBannerPresenter_Factory create(
      Provider<HypeTrainApproachingBannerViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<EventDispatcher<HypeTrainHighlightViewEvent>> highlightEventDispatcherProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<HypeTrainApproachingProgressPresenter> progressPresenterProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<HypeTrainTracker> hypeTrainTrackerProvider) {
    return new HypeTrainApproachingBannerPresenter_Factory(viewDelegateFactoryProvider, highlightEventDispatcherProvider, twitchAccountManagerProvider, communityHighlightUpdaterProvider, progressPresenterProvider, coreDateUtilProvider, hypeTrainTrackerProvider);
  }

  /**
   * Passes its arguments straight to the presenter constructor in the same order, with no checks
   * of its own. This makes it the path for building the presenter from objects already in hand.
   */
  public static HypeTrainApproachingBannerPresenter newInstance(
      HypeTrainApproachingBannerViewDelegateFactory viewDelegateFactory,
      EventDispatcher<HypeTrainHighlightViewEvent> highlightEventDispatcher,
      TwitchAccountManager twitchAccountManager, CommunityHighlightUpdater communityHighlightUpdater,
      HypeTrainApproachingProgressPresenter progressPresenter, CoreDateUtil coreDateUtil,
      HypeTrainTracker hypeTrainTracker) {
    return new HypeTrainApproachingBannerPresenter(viewDelegateFactory, highlightEventDispatcher, twitchAccountManager, communityHighlightUpdater, progressPresenter, coreDateUtil, hypeTrainTracker);
  }
}
