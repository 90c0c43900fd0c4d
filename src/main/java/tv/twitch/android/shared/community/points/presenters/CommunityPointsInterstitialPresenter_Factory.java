/*
 * Builds CommunityPointsInterstitialPresenter instances for Dagger by taking one value from each
 * of five Providers and passing them to the presenter's constructor. The constructor or create
 * stores the providers, and get() resolves them in field order and hands the results to
 * newInstance, which does the actual construction. Every get() call makes a new presenter. Whether
 * the context, API, observer, binder and tracker are shared between presenters depends on how each
 * Provider is bound.
 */
package tv.twitch.android.shared.community.points.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver;
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker;
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi;
import tv.twitch.android.shared.community.points.ui.ModificationsListAdapterBinder;

public final class CommunityPointsInterstitialPresenter_Factory implements Factory<CommunityPointsInterstitialPresenter> {
  /**
   * Read first in get(), because Java evaluates the arguments to newInstance left to right, so if
   * this provider throws, none of the other four is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommunityPointsApi> communityPointsApiProvider;

  private final Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider;

  private final Provider<ModificationsListAdapterBinder> modificationsListAdapterBinderProvider;

  private final Provider<CommunityPointsTracker> communityPointsTrackerProvider;

  public CommunityPointsInterstitialPresenter_Factory(Provider<Context> contextProvider,
      Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<ModificationsListAdapterBinder> modificationsListAdapterBinderProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.communityPointsApiProvider = communityPointsApiProvider;
    this.activeRewardStateObserverProvider = activeRewardStateObserverProvider;
    this.modificationsListAdapterBinderProvider = modificationsListAdapterBinderProvider;
    this.communityPointsTrackerProvider = communityPointsTrackerProvider;
  }

  /**
   * Calls each of the five providers exactly once per invocation, so two calls yield two distinct
   * presenters.
   */
  @Override
  public CommunityPointsInterstitialPresenter get() {
    return newInstance(contextProvider.get(), communityPointsApiProvider.get(), activeRewardStateObserverProvider.get(), modificationsListAdapterBinderProvider.get(), communityPointsTrackerProvider.get());
  }

  /**
   * Has the same effect as calling the constructor: the providers are kept as given and not
   * resolved, so no dependency is obtained until get() runs.
   */
  public static CommunityPointsInterstitialPresenter_Factory create(
      Provider<Context> contextProvider, Provider<CommunityPointsApi> communityPointsApiProvider,
      Provider<ActiveRewardStateObserver> activeRewardStateObserverProvider,
      Provider<ModificationsListAdapterBinder> modificationsListAdapterBinderProvider,
      Provider<CommunityPointsTracker> communityPointsTrackerProvider) {
    return new CommunityPointsInterstitialPresenter_Factory(contextProvider, communityPointsApiProvider, activeRewardStateObserverProvider, modificationsListAdapterBinderProvider, communityPointsTrackerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a presenter without providers; the
   * parameter order must stay the same as the presenter constructor's.
   */
  public static CommunityPointsInterstitialPresenter newInstance(Context context,
      CommunityPointsApi communityPointsApi, ActiveRewardStateObserver activeRewardStateObserver,
      ModificationsListAdapterBinder modificationsListAdapterBinder,
      CommunityPointsTracker communityPointsTracker) {
    return new CommunityPointsInterstitialPresenter(context, communityPointsApi, activeRewardStateObserver, modificationsListAdapterBinder, communityPointsTracker);
  }
}
